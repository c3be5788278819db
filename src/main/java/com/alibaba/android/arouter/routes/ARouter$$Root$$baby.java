/*
 * Maps the group name "baby" to ARouter$$Group$$baby, the class that supplies all twelve "/baby/"
 * routes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$baby implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("baby", ARouter$$Group$$baby.class);
  }
}
