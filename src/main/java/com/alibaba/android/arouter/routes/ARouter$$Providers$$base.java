/*
 * Maps two ARouter service interface names to provider metas. A lookup by interface class name
 * finds JsonServiceImpl for SerializationService and EmptyCallback for DegradeService.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IProviderGroup;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.prinonia.base.router.JsonServiceImpl;

import app.base.navigation.EmptyCallback;

import java.util.Map;

public class ARouter$$Providers$$base implements IProviderGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> providers) {
    // Path and group repeat the entries in ARouter$$Group$$service and ARouter$$Group$$xxx, so a
    // changed path has to be changed in both places.
    providers.put("com.alibaba.android.arouter.facade.service.SerializationService", RouteMeta.build(RouteType.PROVIDER, JsonServiceImpl.class, "/service/json", "service", null, -1, Integer.MIN_VALUE));
    providers.put("com.alibaba.android.arouter.facade.service.DegradeService", RouteMeta.build(RouteType.PROVIDER, EmptyCallback.class, "/xxx/xxx", "xxx", null, -1, Integer.MIN_VALUE));
  }
}
