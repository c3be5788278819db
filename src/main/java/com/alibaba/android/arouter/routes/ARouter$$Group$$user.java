/*
 * Adds the three activity routes of the "user" group (information, integral and order) to the
 * route map. Each key is already lower case, so the key and the stored path match.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.prinonia.user.mvp.information.UserInformationActivity;
import com.prinonia.user.mvp.integral.IntegralActivity;
import com.prinonia.user.mvp.order.OrderTypeActivity;

import java.util.Map;

public class ARouter$$Group$$user implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/user/information", RouteMeta.build(RouteType.ACTIVITY, UserInformationActivity.class, "/user/information", "user", null, -1, Integer.MIN_VALUE));
    atlas.put("/user/integral", RouteMeta.build(RouteType.ACTIVITY, IntegralActivity.class, "/user/integral", "user", null, -1, Integer.MIN_VALUE));
    // A new route in this group needs one more put with the group argument "user" and a path
    // starting with "/user/".
    atlas.put("/user/order", RouteMeta.build(RouteType.ACTIVITY, OrderTypeActivity.class, "/user/order", "user", null, -1, Integer.MIN_VALUE));
  }
}
