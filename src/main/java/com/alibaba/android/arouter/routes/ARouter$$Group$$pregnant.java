/*
 * Loads the eleven activity routes of the "pregnant" group into the route map, keyed by the path
 * strings callers navigate with. ARouter$$Root$$pregnant registers this class under "pregnant".
 * Every entry names that group, uses RouteType.ACTIVITY, and passes no parameter-type map,
 * priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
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

public class ARouter$$Group$$pregnant implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Keys do not follow class names: "/pregnant/counselDoctor" opens CounselServerListActivity
    // and "/pregnant/counselHistory" opens CounselStateActivity. A search by path or by class must
    // therefore check these puts.
    atlas.put("/pregnant/counselDoctor", RouteMeta.build(RouteType.ACTIVITY, CounselServerListActivity.class, "/pregnant/counseldoctor", "pregnant", null, -1, Integer.MIN_VALUE));
    atlas.put("/pregnant/counselHistory", RouteMeta.build(RouteType.ACTIVITY, CounselStateActivity.class, "/pregnant/counselhistory", "pregnant", null, -1, Integer.MIN_VALUE));
    atlas.put("/pregnant/doctorDetail", RouteMeta.build(RouteType.ACTIVITY, CounselServerDetailActivity.class, "/pregnant/doctordetail", "pregnant", null, -1, Integer.MIN_VALUE));
    atlas.put("/pregnant/offlineCourse", RouteMeta.build(RouteType.ACTIVITY, OfflineCourseActivity.class, "/pregnant/offlinecourse", "pregnant", null, -1, Integer.MIN_VALUE));
    // "/pregnant/onlineConsulting" leads to ConsultingActivity and
    // "/pregnant/onlineCounselPayment" leads to OnlineCounselPaymentActivity. The map lookup is
    // case-sensitive, so renaming either key means every caller using that exact string must
    // change too.
    atlas.put("/pregnant/onlineConsulting", RouteMeta.build(RouteType.ACTIVITY, ConsultingActivity.class, "/pregnant/onlineconsulting", "pregnant", null, -1, Integer.MIN_VALUE));
    atlas.put("/pregnant/onlineCounselPayment", RouteMeta.build(RouteType.ACTIVITY, OnlineCounselPaymentActivity.class, "/pregnant/onlinecounselpayment", "pregnant", null, -1, Integer.MIN_VALUE));
    atlas.put("/pregnant/onlineCourse", RouteMeta.build(RouteType.ACTIVITY, OnlineCourseActivity.class, "/pregnant/onlinecourse", "pregnant", null, -1, Integer.MIN_VALUE));
    atlas.put("/pregnant/pregnantExamination", RouteMeta.build(RouteType.ACTIVITY, PregnantExaminationListActivity.class, "/pregnant/pregnantexamination", "pregnant", null, -1, Integer.MIN_VALUE));
    // The map is keyed by full path strings, so "/pregnant/pregnantExamination" and
    // "/pregnant/pregnantExaminationDetail" are unrelated entries even though one key is a prefix
    // of the other.
    atlas.put("/pregnant/pregnantExaminationDetail", RouteMeta.build(RouteType.ACTIVITY, PregnantExaminationDetailActivity.class, "/pregnant/pregnantexaminationdetail", "pregnant", null, -1, Integer.MIN_VALUE));
    atlas.put("/pregnant/schoolCourse", RouteMeta.build(RouteType.ACTIVITY, SchoolCourseActivity.class, "/pregnant/schoolcourse", "pregnant", null, -1, Integer.MIN_VALUE));
    atlas.put("/pregnant/telephoneCounselPayment", RouteMeta.build(RouteType.ACTIVITY, TelephoneCounselPaymentActivity.class, "/pregnant/telephonecounselpayment", "pregnant", null, -1, Integer.MIN_VALUE));
  }
}
