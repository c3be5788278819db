/*
 * Puts the one "main" group route, "/main/mainTab" to MainActivity, into the route map.
 * ARouter$$Root$$app registers this group; there is no root named "main".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.prinonia.app.home.MainActivity;

import java.util.Map;

public class ARouter$$Group$$main implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/main/mainTab", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/main/maintab", "main", null, -1, Integer.MIN_VALUE));
  }
}
