/*
 * View contract that receives a list of baby records to display and can also be finished.
 */
package app.baby.list.view;

import com.prinonia.base.db.bean.BabyBean;

import app.base.FinishableView;

import java.util.List;

public interface BabyListView extends FinishableView {
    /**
     * 显示宝宝列表
     *
     * @param list 宝宝列表
     */
    void showBabies(List<BabyBean> list);
}
