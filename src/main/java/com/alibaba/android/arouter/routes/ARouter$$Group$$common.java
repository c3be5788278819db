/*
 * Registers the three activity routes of the "common" group, each keyed by the path callers
 * navigate with. The router finds this class through the "common" entry in ARouter$$Root$$common.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.prinonia.common.mvp.hospital.HospitalChooseActivity;
import com.prinonia.common.mvp.payresult.PayResultActivity;
import com.prinonia.common.mvp.web.WebPageActivity;

import java.util.Map;

public class ARouter$$Group$$common implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps its camel case ("/common/hospitalChoose"), while the meta's path argument is
    // its lower-cased form ("/common/hospitalchoose").
    atlas.put("/common/hospitalChoose", RouteMeta.build(RouteType.ACTIVITY, HospitalChooseActivity.class, "/common/hospitalchoose", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/payResult", RouteMeta.build(RouteType.ACTIVITY, PayResultActivity.class, "/common/payresult", "common", null, -1, Integer.MIN_VALUE));
    atlas.put("/common/webPage", RouteMeta.build(RouteType.ACTIVITY, WebPageActivity.class, "/common/webpage", "common", null, -1, Integer.MIN_VALUE));
  }
}
