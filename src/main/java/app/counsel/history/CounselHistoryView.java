/*
 * View for paged counsel history. Each page arrives with flags saying whether more pages follow
 * and whether it is a refresh.
 */
package app.counsel.history;

import com.prinonia.pregnant.bean.CounselHistoryModel;

import app.base.FinishableView;

import java.util.List;

public interface CounselHistoryView extends FinishableView {

    void showHistory(List<CounselHistoryModel.CounselHistoryBean> list, boolean hasNext, boolean isRefresh);

}
