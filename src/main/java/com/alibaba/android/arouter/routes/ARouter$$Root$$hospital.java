/*
 * Maps "hospital" to ARouter$$Group$$hospital, whose loadInto adds the single
 * "/hospital/hospitalDetail" route.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$hospital implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    routes.put("hospital", ARouter$$Group$$hospital.class);
  }
}
