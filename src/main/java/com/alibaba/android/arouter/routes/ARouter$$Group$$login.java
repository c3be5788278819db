/*
 * Adds the three activity routes of the "login" group to the route map, under the group name that
 * ARouter$$Root$$login registers for this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.prinonia.login.mvp.infoset.BabyInfoSetActivity;
import com.prinonia.login.mvp.login.LoginActivity;
import com.prinonia.login.mvp.role.RoleChooseActivity;

import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/login/babyInfoSet", RouteMeta.build(RouteType.ACTIVITY, BabyInfoSetActivity.class, "/login/babyinfoset", "login", null, -1, Integer.MIN_VALUE));
    // Here the key and the stored path are both "/login/login" because the path is already lower
    // case; the other two keys differ in case from their stored paths.
    atlas.put("/login/login", RouteMeta.build(RouteType.ACTIVITY, LoginActivity.class, "/login/login", "login", null, -1, Integer.MIN_VALUE));
    atlas.put("/login/roleChoose", RouteMeta.build(RouteType.ACTIVITY, RoleChooseActivity.class, "/login/rolechoose", "login", null, -1, Integer.MIN_VALUE));
  }
}
