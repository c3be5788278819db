/*
 * Holds the online course list and page counters for OnlineCourseView, fetching one page at a time
 * and pushing the whole accumulated list back through showCourses. refresh restarts at page 1, and
 * loadNextPage advances page before loading. loadCourses reads page both when it builds the
 * request and when the result arrives. handleArguments must run first, since it creates
 * courseList, which both callbacks use.
 */
package com.prinonia.pregnant.mvp.school.online;

import com.prinonia.base.base.BaseNetPresenter;
import com.prinonia.base.net.BaseModel;
import com.prinonia.base.net.BaseObserver;
import app.network.ServiceFactory;
import app.cache.StringCache;
import com.prinonia.pregnant.api.PregnantApi;
import com.prinonia.pregnant.bean.CourseModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线课堂
 */
public class OnlineCoursePresenter extends BaseNetPresenter<OnlineCourseView> {

    /**
     * Page of the most recent request, starting at 1.
     */
    public int page = 1;//加载页数
    /**
     * Total page count from the last successful response. It keeps its previous value when the
     * response's count can't be parsed.
     */
    public int pageCount = 1;//总页数
    public List<CourseModel.CourseBean> courseList;//课程展示

    @Override
    public void handleArguments(Object argument) {
        courseList = new ArrayList<>();
        view.showCourses(courseList, false, false);
    }

    /**
     * 下拉刷新
     */
    public void refresh() {
        page = 1;
        loadCourses();
    }

    /**
     * 加载下一页
     */
    public void loadNextPage() {
        page ++;
        loadCourses();
    }

    /**
     * 加载课程
     */
    public final void loadCourses() {
        String mobile = StringCache.getInstance().get("mobile");
        subscribe(ServiceFactory.createService(PregnantApi.class).getSchoolCourse(page, mobile, 2), new BaseObserver<CourseModel>(activity, false) {

            @Override
            public void onFailure(BaseModel err) {
                super.onFailure(err);
                // A failed next-page request rolls page back so the next load-more retries the
                // same page. For example, failing on page 3 sets page to 2, and with pageCount 5
                // more stays true.
                boolean newly = page == 1;
                if(page > 1) {
                    page--;
                }
                view.showCourses(courseList, page < pageCount, newly);
            }

            @Override
            public void onSuccess(CourseModel course) {
                // Page 1 replaces the list; later pages append to it.
                if(page == 1) courseList.clear();
                try {
                    pageCount = Integer.parseInt(course.getPagecount());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                courseList.addAll(course.getList());
                view.showCourses(courseList, page < pageCount, page == 1);
            }
        });
    }

}
