package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.b.a;
import com.alibaba.android.arouter.facade.d.f;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.prinonia.pregnant.mvp.counsel.CounselServerListActivity;
import com.prinonia.pregnant.mvp.counsel.detail.CounselServerDetailActivity;
import com.prinonia.pregnant.mvp.counsel.history.CounselStateActivity;
import com.prinonia.pregnant.mvp.counsel.online.ConsultingActivity;
import com.prinonia.pregnant.mvp.counsel.online.pay.OnlineCounselPaymentActivity;
import com.prinonia.pregnant.mvp.counsel.telephone.TelephoneCounselPaymentActivity;
import com.prinonia.pregnant.mvp.examination.PregnantExaminationListActivity;
import com.prinonia.pregnant.mvp.examination.detail.PregnantExaminationDetailActivity;
import com.prinonia.pregnant.mvp.school.SchoolCourseActivity;
import com.prinonia.pregnant.mvp.school.offline.OfflineCourseActivity;
import com.prinonia.pregnant.mvp.school.online.OnlineCourseActivity;

import java.util.Map;

/**
 * Routes for the "pregnant" group, registered through ARouter$$Root$$pregnant. Each path starts
 * with "/pregnant/" and passes "pregnant" as its group.
 */
public class ARouter$$Group$$pregnant implements f {
  @Override
  public void loadInto(Map<String, a> atlas) {
    // Several paths here name something other than their class. "counselDoctor" opens
    // CounselServerListActivity, "counselHistory" opens CounselStateActivity and "doctorDetail"
    // opens CounselServerDetailActivity, so search by path, not by class name.
    atlas.put("/pregnant/counselDoctor", a.a(RouteType.ACTIVITY, CounselServerListActivity.class, "/pregnant/counseldoctor", "pregnant", null, -1, Integer.MIN_VALUE));
    atlas.put("/pregnant/counselHistory", a.a(RouteType.ACTIVITY, CounselStateActivity.class, "/pregnant/counselhistory", "pregnant", null, -1, Integer.MIN_VALUE));
    atlas.put("/pregnant/doctorDetail", a.a(RouteType.ACTIVITY, CounselServerDetailActivity.class, "/pregnant/doctordetail", "pregnant", null, -1, Integer.MIN_VALUE));
    atlas.put("/pregnant/offlineCourse", a.a(RouteType.ACTIVITY, OfflineCourseActivity.class, "/pregnant/offlinecourse", "pregnant", null, -1, Integer.MIN_VALUE));
    // "onlineConsulting" opens ConsultingActivity, and its lowercase form is
    // "/pregnant/onlineconsulting".
    atlas.put("/pregnant/onlineConsulting", a.a(RouteType.ACTIVITY, ConsultingActivity.class, "/pregnant/onlineconsulting", "pregnant", null, -1, Integer.MIN_VALUE));
    atlas.put("/pregnant/onlineCounselPayment", a.a(RouteType.ACTIVITY, OnlineCounselPaymentActivity.class, "/pregnant/onlinecounselpayment", "pregnant", null, -1, Integer.MIN_VALUE));
    atlas.put("/pregnant/onlineCourse", a.a(RouteType.ACTIVITY, OnlineCourseActivity.class, "/pregnant/onlinecourse", "pregnant", null, -1, Integer.MIN_VALUE));
    // "pregnantExamination" opens the list activity and "pregnantExaminationDetail" opens the
    // detail one. Map keys match exactly, so the longer key is a separate entry, not a prefix
    // match.
    atlas.put("/pregnant/pregnantExamination", a.a(RouteType.ACTIVITY, PregnantExaminationListActivity.class, "/pregnant/pregnantexamination", "pregnant", null, -1, Integer.MIN_VALUE));
    atlas.put("/pregnant/pregnantExaminationDetail", a.a(RouteType.ACTIVITY, PregnantExaminationDetailActivity.class, "/pregnant/pregnantexaminationdetail", "pregnant", null, -1, Integer.MIN_VALUE));
    atlas.put("/pregnant/schoolCourse", a.a(RouteType.ACTIVITY, SchoolCourseActivity.class, "/pregnant/schoolcourse", "pregnant", null, -1, Integer.MIN_VALUE));
    atlas.put("/pregnant/telephoneCounselPayment", a.a(RouteType.ACTIVITY, TelephoneCounselPaymentActivity.class, "/pregnant/telephonecounselpayment", "pregnant", null, -1, Integer.MIN_VALUE));
  }
}
