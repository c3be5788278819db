/*
 * View for a paged counsel service list. Each page says whether more pages exist and whether it is
 * a refresh.
 */
package app.counsel.list;

import com.prinonia.pregnant.bean.CounselServerListModel;

import app.base.FinishableView;

import java.util.List;

public interface CounselListView extends FinishableView {

    void showCounselList(List<CounselServerListModel.CounselServerListBean> list, boolean hasNext, boolean isRefresh);

}
