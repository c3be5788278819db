/*
 * Shows the paged consultation history in a pull-to-refresh list. Pulling calls presenter.refresh
 * and reaching the end calls presenter.nextPage. The presenter answers through showHistory with
 * the whole accumulated list, whether more pages exist and whether the answer belongs to a
 * refresh. That answer decides which loading indicator stops and whether loading more stays
 * enabled. Tapping a row opens the consulting screen for that item.
 */
package com.prinonia.pregnant.mvp.counsel.history.fragment;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.hykj.pulltorefresh.XListView;
import com.prinonia.pregnant.R;
import com.prinonia.pregnant.bean.CounselHistoryModel;
import com.prinonia.pregnant.mvp.counsel.online.ConsultingActivity;

import app.base.BaseFragment;
import app.base.navigation.ActivityNavigator;
import app.counsel.history.CounselHistoryView;

import java.util.List;

public class CounselHistoryListFragment extends BaseFragment<CounselHistoryView, CounselHistoryListPresenter>
		implements CounselHistoryView, XListView.OnXListViewListener, AdapterView.OnItemClickListener {

	@BindView(R.id.lv_history)
	public XListView lvHistory;

	public CounselHistoryAdapter historyAdapter;

	@Override
	public int getLayoutId() {
		return R.layout.pre_fragment_counsel_history;
	}

	@Override
	public void showHistory(List<CounselHistoryModel.CounselHistoryBean> history, boolean hasNext, boolean isRefresh) {
		// The adapter is created on the first result and reused after that. initViews attaches it
		// again if it exists but the list has none.
		if (null == historyAdapter) {
			historyAdapter = new CounselHistoryAdapter(activity, history);
			lvHistory.setAdapter(historyAdapter);
		}
		else {
			historyAdapter.setItems(history);
		}

		lvHistory.setPullLoadEnable(hasNext);
		// Stops the indicator that matches the request, the header for a refresh and the footer
		// for a page load.
		if (isRefresh) lvHistory.stopRefresh();
		else lvHistory.stopLoadMore();

		// The "no more data" footer appears only when rows exist, so an empty history does not
		// show it.
		if (!hasNext && historyAdapter.getCount() > 0) {
			lvHistory.showNoMoreData();
		}
	}

	@Override
	public void onRefresh() {
		presenter.refresh();
	}

	@Override
	public void onLoadMore() {
		presenter.nextPage();
	}

	@Override
	public void initViews() {
		lvHistory.setAutoLoadEnable(true);
		lvHistory.setXListViewListener(this);
		if (null != historyAdapter && null == lvHistory.getAdapter())
			lvHistory.setAdapter(historyAdapter);
		lvHistory.setOnItemClickListener(this);
	}

	@Override
	public void onUserVisible() {
		if (!presenter.isLoaded()) {
			// The refresh runs only until the presenter has one successful load. It is posted to
			// the main thread after 200 ms.
			new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
				@Override
				public void run() {
					lvHistory.autoRefresh();
				}
			}, 200);
		}
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Telephone-type rows (type "2") do nothing on tap. Other rows pass the item id to
		// ConsultingActivity.
		if ("2".equals(historyAdapter.getItem(position).getType()))
			return;
		ActivityNavigator.startWithArgument(activity, ConsultingActivity.class, historyAdapter.getItem(position).getId());
	}
}
