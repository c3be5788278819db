/*
 * Contract for a finishable baby list screen: it shows the baby name, the babies, their count and
 * dynamics, and hides loading.
 */
package app.baby.view;

import com.prinonia.base.db.bean.BabyBean;
import com.prinonia.dynamic.bean.DynamicModel;

import app.base.FinishableView;

import java.util.List;

public interface BabyListView extends FinishableView {

    void showBabyName(String name);

    void showBabies(List<BabyBean> beans);

    void showBabyCount(int babyCount);

    void hideLoading();

    void showDynamics(List<DynamicModel.DynamicBean> dynamics, boolean refresh, boolean hasDynamic);

}
