/*
 * Contract for a finishable screen that shows a baby's name, the baby list and dynamics, with
 * flags named refresh and hasDynamic.
 */
package app.baby.dynamic.view;

import com.prinonia.base.db.bean.BabyBean;
import com.prinonia.dynamic.bean.DynamicModel;

import app.base.FinishableView;

import java.util.List;

public interface BabyDynamicView extends FinishableView {

    void showBabyName(String name);

    void showBabies(List<BabyBean> beans);

    void showDynamics(List<DynamicModel.DynamicBean> dynamics, boolean refresh, boolean hasDynamic);

}
