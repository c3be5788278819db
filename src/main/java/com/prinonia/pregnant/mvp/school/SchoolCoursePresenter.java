/*
 * Loads the school course lists and keeps them as the source of the screen's state.
 * handleArguments fetches the first list and stores it as the offline courses, then fetches the
 * second and passes both to the view. toggleAppoint and updateSignStatus later flip the sign flag
 * on an offline course and ask the view to redraw that row. toggleAppoint indexes offlineCourses
 * without a null check, so it relies on the load having finished; updateSignStatus skips its work
 * until then.
 */
package com.prinonia.pregnant.mvp.school;

import com.prinonia.base.base.BaseNetPresenter;
import com.prinonia.base.custom.CustomToast;
import com.prinonia.base.net.BaseObserver;
import com.prinonia.pregnant.R;
import com.prinonia.pregnant.api.PregnantApi;
import com.prinonia.pregnant.bean.CourseAppointResultModel;
import com.prinonia.pregnant.bean.CourseModel;
import com.prinonia.pregnant.eventbus.SignStatusChangeEvent;

import app.network.ServiceFactory;
import app.cache.StringCache;
import shared.modules.pregnant.mvp.school.SchoolCourseView;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.List;

/**
 * 孕期课程
 */

public class SchoolCoursePresenter extends BaseNetPresenter<SchoolCourseView>{

    /**
     * Set inside the chain before the second request starts, so it is filled even if the second
     * request then fails.
     */
    public List<CourseModel.CourseBean> offlineCourses;

    /**
     * Set only once both requests have succeeded.
     */
    public List<CourseModel.CourseBean> onlineCourses;



    public void updateSignStatus(SignStatusChangeEvent event) {
        if (offlineCourses != null && !offlineCourses.isEmpty()) {
            String cid = event.courseId;
            // Every row whose id matches is updated and redrawn, with no stop at the first match;
            // event.courseId must not be null, since equals is called on it.
            for (int i = 0; i < offlineCourses.size(); i++) {
                if (cid.equals(offlineCourses.get(i).getId())) {
                    offlineCourses.get(i).setSign(event.signStatus);
                    view.refreshItem(i);
                }
            }
        }
    }

    /**
     * 切换课程预约状态
     */
    public void toggleAppoint(int position) {
        // The phone number cached under "mobile" identifies the user for both sign requests.
        String mobile = StringCache.getInstance().get("mobile");
        // "1" counts as signed up and leads to cancelling; any other value, including null, leads
        // to signing up.
        if ("1".equals(offlineCourses.get(position).getSign())) {
            subscribe(ServiceFactory.createService(PregnantApi.class).signOutStudy(mobile, offlineCourses.get(position).getId()),
                    new BaseObserver<CourseAppointResultModel>(activity) {
                        @Override
                        public void onSuccess(CourseAppointResultModel result) {
                            // The local flag changes only after the server confirms, so a failed
                            // request leaves the row as it was.
                            offlineCourses.get(position).setSign("0");
                            view.refreshItem(position);
                            CustomToast.showMessage(activity, activity.getString(R.string.pre_toast_cancel_appoint_success));
                        }
                    });
        } else {
            subscribe(ServiceFactory.createService(PregnantApi.class).signUpStudy(mobile, offlineCourses.get(position).getId()),
                    new BaseObserver<CourseAppointResultModel>(activity) {
                        @Override
                        public void onSuccess(CourseAppointResultModel result) {
                            offlineCourses.get(position).setSign("1");
                            view.refreshItem(position);
                            CustomToast.showMessage(activity, activity.getString(R.string.pre_toast_appoint_success));
                        }
                    });
        }
    }

    @Override
    public void handleArguments(Object arguments) {
        String mobile = StringCache.getInstance().get("mobile");
        // flatMap chains the two requests, so the second starts only after the first succeeds and
        // a single observer receives the second response.
        Observable<CourseModel> observable = ServiceFactory
                .createService(PregnantApi.class)
                .getSchoolCourse(1, mobile, 1)
                .flatMap(new Function<CourseModel, ObservableSource<CourseModel>>() {
                    @Override
                    public ObservableSource<CourseModel> apply(CourseModel courseModel) throws Exception {
                        offlineCourses = courseModel.getList();
                        return ServiceFactory.createService(PregnantApi.class)
                                .getSchoolCourse(1, mobile, 2);
                    }
                });

        subscribe(observable, new BaseObserver<CourseModel>(activity) {
            @Override
            public void onSuccess(CourseModel model) {
                onlineCourses = model.getList();
                // Both lists reach the view together, so the screen is not updated when either
                // request fails.
                view.showCourses(offlineCourses, onlineCourses);
            }
        });
    }
}
