package shared.modules.pregnant.mvp.school;

import com.prinonia.pregnant.bean.CourseModel;

import app.base.FinishableView;

import java.util.List;

/**
 * The pregnancy-school overview: the first page of offline and of online courses.
 */
public interface SchoolCourseView extends FinishableView {

    void showCourses(List<CourseModel.CourseBean> offlineCourses, List<CourseModel.CourseBean> onlineCourses);

    /** Rebinds the offline row at this position after its sign state changed. */
    void refreshItem(int position);
}
