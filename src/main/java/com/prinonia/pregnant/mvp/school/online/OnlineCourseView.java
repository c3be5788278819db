/*
 * A finishable view that receives lists of course beans together with two boolean flags.
 */
package com.prinonia.pregnant.mvp.school.online;

import com.prinonia.pregnant.bean.CourseModel;

import app.base.FinishableView;

import java.util.List;

public interface OnlineCourseView extends FinishableView {

    void showCourses(List<CourseModel.CourseBean> courses, boolean more, boolean newly);
}
