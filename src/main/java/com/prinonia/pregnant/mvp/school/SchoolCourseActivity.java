/*
 * Screen listing two course groups, offline and online, in one scroll view. The presenter loads
 * both lists and hands them to showCourses. Appoint taps on offline rows come back through onClick
 * to the presenter's toggleAppoint, which calls refreshItem to redraw that one row. Sign-status
 * events from the EventBus also go to the presenter, so the registration in initView must be
 * matched by the unregister in onDestroy. Tapping an online row opens its detail screen when the
 * row has a url.
 */
package com.prinonia.pregnant.mvp.school;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ScrollView;

import butterknife.BindView;
import butterknife.OnClick;

import com.prinonia.base.base.BaseActivity;
import com.prinonia.base.widget.NoScrollListView;
import com.prinonia.pregnant.R;
import com.prinonia.pregnant.R2;
import com.prinonia.pregnant.bean.CourseModel;
import com.prinonia.pregnant.eventbus.SignStatusChangeEvent;
import com.prinonia.pregnant.mvp.school.adapter.OfflineCourseAdapter;
import com.prinonia.pregnant.mvp.school.adapter.OnlineCourseAdapter;
import com.prinonia.pregnant.mvp.school.offline.OfflineCourseActivity;
import com.prinonia.pregnant.mvp.school.online.OnlineCourseActivity;
import com.prinonia.pregnant.mvp.school.online.detail.OnlineCourseDetailActivity;

import app.base.Marker;
import app.base.navigation.ActivityNavigator;
import shared.modules.pregnant.mvp.school.SchoolCourseView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

/**
 * 孕期课程
 */
public class SchoolCourseActivity extends BaseActivity<SchoolCourseView, SchoolCoursePresenter> implements SchoolCourseView, Marker, AdapterView.OnItemClickListener {

    @BindView(R2.id.lv_offline_course)
    public NoScrollListView lvOffline;
    @BindView(R2.id.lv_online_course)
    public NoScrollListView lvOnline;
    @BindView(R2.id.scrollView)
    public ScrollView scrollView;
    public OfflineCourseAdapter offlineAdapter;
    public OnlineCourseAdapter onlineAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.pre_activity_pregnant_school;
    }

    @Override
    public void initView() {
        // Only the online list takes item clicks; offline rows react through their appoint button
        // instead.
        lvOnline.setOnItemClickListener(this);
        EventBus.getDefault().register(this);
    }

    @Override
    public void showCourses(List<CourseModel.CourseBean> offlineCourse, List<CourseModel.CourseBean> onlineCourse) {
        // The offline adapter is made once and then refilled, so it keeps its appoint listener;
        // the online adapter is rebuilt on every call.
        if (offlineAdapter == null) {
            offlineAdapter = new OfflineCourseAdapter(this, offlineCourse);
            // Appoint taps reach onClick, whose iv_appoint branch reads the row position from the
            // view tag.
            offlineAdapter.setAppointClickListener(this::onClick);
            lvOffline.setAdapter(offlineAdapter);
        } else {
            offlineAdapter.setItems(offlineCourse);
        }
        onlineAdapter = new OnlineCourseAdapter(this, onlineCourse);
        lvOnline.setAdapter(onlineAdapter);
        // Posted so it runs after the lists have been laid out, returning the page to its top
        // rather than leaving it scrolled to wherever the lists pushed it.
        scrollView.post(() -> scrollView.fullScroll(ScrollView.FOCUS_UP));
    }

    @OnClick({R2.id.tv_more_offline, R2.id.tv_more_online})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_more_offline) {
            ActivityNavigator.start(this, OfflineCourseActivity.class);
        } else if (view.getId() == R.id.tv_more_online) {
            ActivityNavigator.start(this, OnlineCourseActivity.class);
        } else if (view.getId() == R.id.iv_appoint) {
            // The tag is cast to Integer and unboxed, so the appoint view must carry its row
            // position as an Integer tag.
            presenter.toggleAppoint((Integer) view.getTag());
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Without this the bus would keep a reference to the finished activity and go on
        // delivering events to it.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void refreshItem(int position) {
        // Positions at or past the adapter's count are ignored.
        if (offlineAdapter != null && position < offlineAdapter.getCount()) {
            // getView is handed the row's current child as its convert view, so only that row is
            // rebound in place; the child index is position minus the first visible position, e.g.
            // position 4 with first visible 1 uses child 3.
            offlineAdapter.getView(position, lvOffline.getChildAt(position - lvOffline.getFirstVisiblePosition()), lvOffline);
        }
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Rows whose url is null or empty do nothing when tapped.
        if (TextUtils.isEmpty(onlineAdapter.getItem(position).getUrl())) return;
        ActivityNavigator.startWithArgument(this, OnlineCourseDetailActivity.class, onlineAdapter.getItem(position));
    }

    /**
     * Delivered on the main thread because the update ends in refreshItem, which touches views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void signStatusChange(SignStatusChangeEvent event) {
        presenter.updateSignStatus(event);
    }

}
