/*
 * Loads the paged offline course list for the mobile number in StringCache and signs the user up
 * for, or out of, a course. pageIndex and pageCount carry paging state between requests; courses
 * is cleared on a first-page success, appended to otherwise, and the same list object is handed to
 * showCourses each time. handleArguments creates that list, so it has to run before any load or
 * toggle. A successful sign change updates the item in place, rebinds its row and posts a
 * SignStatusChangeEvent on the default EventBus.
 */
package com.prinonia.pregnant.mvp.school.offline;

import com.prinonia.base.base.BaseNetPresenter;
import com.prinonia.base.custom.CustomToast;
import com.prinonia.base.net.BaseModel;
import com.prinonia.base.net.BaseObserver;
import app.network.ServiceFactory;
import app.cache.StringCache;
import com.prinonia.pregnant.R;
import com.prinonia.pregnant.api.PregnantApi;
import com.prinonia.pregnant.bean.CourseAppointResultModel;
import com.prinonia.pregnant.bean.CourseModel;
import com.prinonia.pregnant.eventbus.SignStatusChangeEvent;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

public class OfflineCoursePresenter extends BaseNetPresenter<OfflineCourseView> {

    /**
     * Pages count from 1; pageCount starts at 1 so nothing reports a next page before the first
     * reply.
     */
    public int pageIndex = 1;
    public int pageCount = 1;

    public List<CourseModel.CourseBean> courses;

    @Override
    public void handleArguments(Object arguments) {
        courses = new ArrayList<>();
        view.showCourses(courses, false, false);
    }

    public void loadNextPage() {
        // Advanced before the request; onFailure steps it back if the load fails.
        pageIndex++;
        loadCourses();
    }

    public void reloadFirstPage() {
        pageIndex = 1;
        loadCourses();
    }

    public final void loadCourses() {
        String mobile = StringCache.getInstance().get("mobile");
        subscribe(ServiceFactory.createService(PregnantApi.class).getSchoolCourse(pageIndex, mobile, 1),
                new BaseObserver<CourseModel>(activity,false) {
                    @Override
                    public void onSuccess(CourseModel courseModel) {
                        // A first-page reply replaces everything, e.g. refreshing after three
                        // loaded pages drops all three before adding page 1.
                        if (pageIndex == 1) {
                            courses.clear();
                        }
                        try {
                            // If pagecount is not a number, the previous pageCount is kept and
                            // paging continues with it.
                            pageCount = Integer.parseInt(courseModel.getPagecount());
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                        courses.addAll(courseModel.getList());
                        // Example: pageIndex 2 and pageCount 3 give hasNextPage true and
                        // isFirstPage false, so the footer animation stops and load-more stays
                        // enabled.
                        view.showCourses(courses, pageIndex < pageCount, pageIndex == 1);
                    }

                    @Override
                    public void onFailure(BaseModel baseModel) {
                        super.onFailure(baseModel);
                        // Captured before the rollback: a failed page 2 load becomes pageIndex 1
                        // but still reports false, so the view stops load-more rather than
                        // refresh.
                        boolean refreshing = pageIndex == 1;
                        // Roll back the page that failed to load
                        if (pageIndex > 1) {
                            pageIndex--;
                        }
                        view.showCourses(courses, pageIndex < pageCount, refreshing);
                    }
                });
    }

    public void toggleAppoint(final int position) {
        String mobile = StringCache.getInstance().get("mobile");
        // Sign "1" means already signed up, so the click cancels it
        if ("1".equals(courses.get(position).getSign())) {
            subscribe(ServiceFactory.createService(PregnantApi.class).signOutStudy(mobile, courses.get(position).getId()), new BaseObserver<CourseAppointResultModel>(activity) {
                @Override
                public void onSuccess(CourseAppointResultModel resultModel) {
                    // The local sign changes only after the server succeeds, so the icon switches
                    // only on a confirmed change; the event carries the course id and new sign.
                    courses.get(position).setSign("0");
                    view.refreshItem(position);
                    EventBus.getDefault().post(new SignStatusChangeEvent(courses.get(position).getId(),"0"));
                    CustomToast.showMessage(activity, activity.getString(R.string.pre_toast_cancel_appoint_success));
                }
            });
        } else {
            // Any sign other than "1", "0" and null included, takes this sign-up branch.
            subscribe(ServiceFactory.createService(PregnantApi.class).signUpStudy(mobile, courses.get(position).getId()), new BaseObserver<CourseAppointResultModel>(activity) {
                @Override
                public void onSuccess(CourseAppointResultModel resultModel) {
                    courses.get(position).setSign("1");
                    view.refreshItem(position);
                    EventBus.getDefault().post(new SignStatusChangeEvent(courses.get(position).getId(),"1"));
                    CustomToast.showMessage(activity, activity.getString(R.string.pre_toast_appoint_success));
                }
            });
        }
    }

}
