/*
 * Loads the counsel service list page by page and keeps one list that is handed to the view after
 * every reply. refreshData resets the page to 1 and loadNextPage advances it; both then call
 * loadData. A page 1 reply replaces the list and later pages append to it. The server's page count
 * decides whether a next page is offered.
 */
package com.prinonia.pregnant.mvp.counsel;

import com.prinonia.base.base.BaseNetPresenter;
import com.prinonia.base.net.BaseModel;
import com.prinonia.base.net.BaseObserver;
import com.prinonia.pregnant.api.PregnantApi;
import com.prinonia.pregnant.bean.CounselServerListModel;

import app.network.ServiceFactory;
import app.counsel.list.CounselListView;

import java.util.ArrayList;
import java.util.List;

/**
 * 咨询医生列表页面的Presenter，负责分页加载咨询服务列表
 */
public class CounselServerListPresenter extends BaseNetPresenter<CounselListView> {

    /**
     * pageIndex is the last page requested, starting at 1. pageCount keeps its previous value when
     * the reply's page count is not a number.
     */
    private int pageIndex = 1;
    private int pageCount = 1;

    private List<CounselServerListModel.CounselServerListBean> list;

    @Override
    public void handleArguments(Object data) {
        // An empty list is shown at once, with no next page and as a refresh.
        list = new ArrayList<>();
        view.showCounselList(list, false, true);
    }

    /**
     * 向服务端查询当前页的咨询服务列表
     */
    public final void loadData() {
        subscribe(ServiceFactory.createService(PregnantApi.class).queryCounselServerList(pageIndex),
                new BaseObserver<CounselServerListModel>(activity, false) {
                    @Override
                    public void onSuccess(CounselServerListModel response) {
                        try {
                            pageCount = Integer.parseInt(response.getPagecount());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        if (list == null) {
                            list = new ArrayList<>();
                        }
                        if (pageIndex == 1) {
                            list.clear();
                        }
                        list.addAll(response.getList());
                        // With 3 pages, page 2 reports a next page and page 3 does not.
                        view.showCounselList(list, pageIndex < pageCount, pageIndex == 1);
                    }

                    @Override
                    public void onFailure(BaseModel model) {
                        super.onFailure(model);
                        // refreshing is read before the decrement, so a failed page 2 stops the
                        // load-more footer rather than the refresh indicator.
                        boolean refreshing = pageIndex == 1;
                        // A failed next page is asked for again by the next load-more.
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        view.showCounselList(list, pageIndex < pageCount, refreshing);
                    }
                });
    }

    public void loadNextPage() {
        pageIndex++;
        loadData();
    }

    public void refreshData() {
        pageIndex = 1;
        loadData();
    }
}
