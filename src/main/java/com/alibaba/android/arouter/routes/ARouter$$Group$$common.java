package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.b.a;
import com.alibaba.android.arouter.facade.d.f;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.prinonia.common.mvp.hospital.HospitalChooseActivity;
import com.prinonia.common.mvp.payresult.PayResultActivity;
import com.prinonia.common.mvp.web.WebPageActivity;

import java.util.Map;

/**
 * Routes for the "common" group, keyed by mixed-case path. ARouter$$Root$$common maps "common" to
 * this class, so the group string and that key must stay equal.
 */
public class ARouter$$Group$$common implements f {
  @Override
  public void loadInto(Map<String, a> atlas) {
    atlas.put("/common/hospitalChoose", a.a(RouteType.ACTIVITY, HospitalChooseActivity.class, "/common/hospitalchoose", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/payResult", a.a(RouteType.ACTIVITY, PayResultActivity.class, "/common/payresult", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/webPage", a.a(RouteType.ACTIVITY, WebPageActivity.class, "/common/webpage", "common", null, -1, Integer.MIN_VALUE));
  }
}
