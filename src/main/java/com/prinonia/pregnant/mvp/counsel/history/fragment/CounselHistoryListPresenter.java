/*
 * Holds the paging state of the consultation history and fetches pages over the network. refresh
 * resets to page 1 and nextPage moves forward one page, and both go through loadHistory.
 * loadHistory queries with the cached mobile number, the page number and the optional filter. On
 * success, page 1 replaces the list and later pages append to it; on failure the page number is
 * rolled back.
 */
package com.prinonia.pregnant.mvp.counsel.history.fragment;

import com.prinonia.base.base.BaseNetPresenter;
import com.prinonia.base.net.BaseModel;
import com.prinonia.base.net.BaseObserver;
import com.prinonia.pregnant.api.PregnantApi;
import com.prinonia.pregnant.bean.CounselHistoryModel;

import app.network.ServiceFactory;
import app.counsel.history.CounselHistoryView;
import app.cache.StringCache;

import java.util.ArrayList;
import java.util.List;

public class CounselHistoryListPresenter extends BaseNetPresenter<CounselHistoryView> {

	/**
	 * Set to true on the first successful load and never reset here. The fragment checks it before
	 * auto-refreshing.
	 */
	public boolean loaded = false;
	public int pageNo = 1, pageCount = 1;
	public List<CounselHistoryModel.CounselHistoryBean> historyList;
	public String filter;

	public CounselHistoryListPresenter() {
		historyList = new ArrayList<>();
	}

	@Override
	public void handleArguments(Object arguments) {
		if (null != arguments) filter = (String) arguments;
		// Pushes the current list, empty on a new presenter, at once with hasNext false and
		// refresh true. This lets the view build its adapter before any network result arrives.
		view.showHistory(historyList, false, true);
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void refresh() {
		pageNo = 1;
		loadHistory();
	}

	public void nextPage() {
		pageNo += 1;
		loadHistory();
	}

	public final void loadHistory() {
		String mobile = StringCache.getInstance().get("mobile");

		subscribe(ServiceFactory.createService(PregnantApi.class).queryCounselHistory(mobile, pageNo, filter),
				new BaseObserver<CounselHistoryModel>(activity, false) {

					@Override
					public void onFailure(BaseModel model) {
						super.onFailure(model);
						boolean isRefresh = pageNo == 1;
						// Rolls the page back so the next nextPage asks for the same page again.
						// For example, a failed page 3 leaves pageNo at 2.
						if (pageNo > 1) pageNo -= 1;
						view.showHistory(historyList, (pageNo < pageCount), isRefresh);
					}

					@Override
					public void onSuccess(CounselHistoryModel model) {
						loaded = true;

						try {
							// An unparsable page count keeps the previous pageCount. Its starting
							// value of 1 means no further pages.
							pageCount = Integer.parseInt(model.getPagecount());
						} catch (NumberFormatException e) {
							e.printStackTrace();
						}

						boolean isRefresh = pageNo == 1;
						if (isRefresh) historyList.clear();
						historyList.addAll(model.getList());
						// More pages exist while pageNo is below pageCount, for example page 2 of
						// 5.
						view.showHistory(historyList, (pageNo < pageCount), isRefresh);
					}
				});
	}
}
