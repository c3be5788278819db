/*
 * Screen listing offline courses in a pull-to-refresh list driven by its presenter. Refresh and
 * load-more callbacks ask the presenter for the first or next page, and the presenter answers
 * through showCourses, which creates the adapter once, then swaps items and stops the matching
 * animation. Appoint icon clicks pass the tagged position to toggleAppoint, and refreshItem
 * rebinds just that row once the sign has changed.
 */
package com.prinonia.pregnant.mvp.school.offline;

import android.os.Handler;
import android.view.View;

import butterknife.BindView;

import com.hykj.pulltorefresh.XListView;
import com.prinonia.base.base.BaseActivity;
import com.prinonia.pregnant.R;
import com.prinonia.pregnant.bean.CourseModel;
import com.prinonia.pregnant.mvp.school.adapter.OfflineCourseAdapter;

import app.base.Marker;

import java.util.List;

public class OfflineCourseActivity extends BaseActivity<OfflineCourseView, OfflineCoursePresenter>
        implements OfflineCourseView, Marker, XListView.IXListViewListener, View.OnClickListener {

    public OfflineCourseAdapter adapter;

    @BindView(R.id.lv_offline_course)
    public XListView lvOffline;

    @Override
    public int getLayoutId() {
        return R.layout.pre_activity_offline_course;
    }

    @Override
    public void initView() {
        lvOffline.setXListViewListener(this);
        lvOffline.setAutoLoadEnable(true);
        lvOffline.setFooterDividersEnabled(false);
        // Posted to the current thread's looper so the first refresh runs 200 ms after initView
        // returns, not during setup.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                lvOffline.autoRefresh();
            }
        }, 200);
    }

    @Override
    public void onRefresh() {
        presenter.reloadFirstPage();
    }

    @Override
    public void onLoadMore() {
        presenter.loadNextPage();
    }

    @Override
    public void showCourses(List<CourseModel.CourseBean> courseBeenList, boolean hasNextPage, boolean isFirstPage) {
        // The first call builds the adapter and attaches this activity as the icon listener before
        // setAdapter, so bound rows get it; later calls only replace the items.
        if (null == adapter) {
            adapter = new OfflineCourseAdapter(this, courseBeenList);
            adapter.setAppointClickListener(this);
            lvOffline.setAdapter(adapter);
        } else {
            adapter.setItems(courseBeenList);
        }
        lvOffline.setPullLoadEnable(hasNextPage);
        // The presenter passes true for page 1, so a refresh stops the header animation and a
        // next-page load stops the footer.
        if (isFirstPage) {
            lvOffline.stopRefresh();
        } else {
            lvOffline.stopLoadMore();
        }

        // Shown only when there are rows and no next page; an empty list shows no marker.
        if (adapter.getCount() > 0 && !hasNextPage) {
            lvOffline.showNoMoreData();
        }
    }

    @Override
    public void refreshItem(int position) {
        if (null == adapter || position >= adapter.getCount()) return;
        // Rebind only the visible row for this position
        int offset = position - lvOffline.getFirstVisiblePosition() + lvOffline.getHeaderViewsCount();
        adapter.getView(position, lvOffline.getChildAt(offset), lvOffline);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_appoint) {
            // The tag is the Integer position set in bindViewHolder.
            presenter.toggleAppoint((int) v.getTag());
        }
    }

}
