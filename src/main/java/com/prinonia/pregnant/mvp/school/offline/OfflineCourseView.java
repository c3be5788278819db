package com.prinonia.pregnant.mvp.school.offline;

import com.prinonia.pregnant.bean.CourseModel;

import app.base.FinishableView;

import java.util.List;

public interface OfflineCourseView extends FinishableView {

    void showCourses(List<CourseModel.CourseBean> courses, boolean hasNextPage, boolean isFirstPage);

    /** Rebinds the row at this position after its sign state changed. */
    void refreshItem(int position);
}
