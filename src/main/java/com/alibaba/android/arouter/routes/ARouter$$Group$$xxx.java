/*
 * Registers "/xxx/xxx" as a RouteType.PROVIDER route to EmptyCallback in group "xxx".
 * ARouter$$Root$$base maps "xxx" to this class, and ARouter$$Providers$$base builds the same meta
 * for DegradeService.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.enums.RouteType;

import app.base.navigation.EmptyCallback;

import java.util.Map;

public class ARouter$$Group$$xxx implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/xxx/xxx", RouteMeta.build(RouteType.PROVIDER, EmptyCallback.class, "/xxx/xxx", "xxx", null, -1, Integer.MIN_VALUE));
  }
}
