/*
 * Shows a paged list of online courses in a pull-to-refresh list and forwards refresh and
 * load-more gestures to the presenter, which answers through showCourses with the whole
 * accumulated list. The adapter is created on the first showCourses call and reused after that, so
 * later calls only swap its items. Tapping a course that has a non-empty URL opens the detail
 * screen with that course as its argument.
 */
package com.prinonia.pregnant.mvp.school.online;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import butterknife.BindView;

import com.hykj.pulltorefresh.XListView;
import com.prinonia.base.base.BaseActivity;
import app.base.Marker;
import app.base.navigation.ActivityNavigator;
import com.prinonia.pregnant.R;
import com.prinonia.pregnant.bean.CourseModel;
import com.prinonia.pregnant.mvp.school.adapter.OnlineCourseAdapter;
import com.prinonia.pregnant.mvp.school.online.detail.OnlineCourseDetailActivity;

import java.util.List;

public class OnlineCourseActivity extends BaseActivity<OnlineCourseView, OnlineCoursePresenter> implements OnlineCourseView, Marker, XListView.IXListViewListener, AdapterView.OnItemClickListener {

    @BindView(R.id.lv_online_course)
    public XListView lvOnline;

    public OnlineCourseAdapter courseAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.pre_activity_online_course;
    }

    @Override
    public void initView() {
        lvOnline.setXListViewListener(this);
        lvOnline.setAutoLoadEnable(true);
        lvOnline.setFooterDividersEnabled(false);
        lvOnline.setOnItemClickListener(this);
        // The first refresh is posted 200 ms later rather than run at once. It fires onRefresh,
        // which resets the presenter to page 1.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                lvOnline.autoRefresh();
            }
        }, 200);
    }

    @Override
    public void showCourses(List<CourseModel.CourseBean> courses, boolean more, boolean newly) {
        // courseAdapter stays null until the first call, so both branches are needed. The
        // presenter's handleArguments makes an early call with an empty list.
        if(courseAdapter == null) {
            lvOnline.setAdapter(courseAdapter = new OnlineCourseAdapter(this, courses));
        } else {
            courseAdapter.setItems(courses);
        }

        lvOnline.setPullLoadEnable(more);
        // newly picks which indicator to stop: true after a page-1 load started by pull refresh,
        // false after a next-page load.
        if(newly) {
            lvOnline.stopRefresh();
        } else {
            lvOnline.stopLoadMore();
        }

        // The no-more-data footer appears only when the list has items and no further page exists,
        // so an empty result shows no footer.
        if(courseAdapter.getCount() > 0 && !more) {
            lvOnline.showNoMoreData();
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // Items without a URL are ignored, since the detail screen has only the course URL to
        // load.
        if(TextUtils.isEmpty(courseAdapter.getItem(i).getUrl()))
            return;
        ActivityNavigator.startWithArgument(this, OnlineCourseDetailActivity.class, courseAdapter.getItem(i));
    }

    @Override
    public void onRefresh() {
        presenter.refresh();
    }

    @Override
    public void onLoadMore() {
        presenter.loadNextPage();
    }
}
