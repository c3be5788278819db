/*
 * Maps the group name "pregnant" to ARouter$$Group$$pregnant, which supplies its eleven activity
 * routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$pregnant implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("pregnant", ARouter$$Group$$pregnant.class);
  }
}
