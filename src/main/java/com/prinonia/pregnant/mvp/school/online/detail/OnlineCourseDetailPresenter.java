/*
 * Takes the course passed to the detail screen and asks the view to load the course URL, with its
 * caption as the title. course is kept so the share button can read it later.
 */
package com.prinonia.pregnant.mvp.school.online.detail;

import com.prinonia.base.base.BasePresenter;
import com.prinonia.pregnant.bean.CourseModel;

public class OnlineCourseDetailPresenter extends BasePresenter<OnlineCourseDetailView> {

    public CourseModel.CourseBean course;

    @Override
    public void handleArguments(Object argument) {
        course = (CourseModel.CourseBean) argument;
        // A null argument loads nothing.
        if(course != null) {
            String title = course.getCaption();
            String url = course.getUrl();
            view.loadPage(title, url);
        }
    }

}
