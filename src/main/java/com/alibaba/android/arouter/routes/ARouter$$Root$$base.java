package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.d.f;
import com.alibaba.android.arouter.facade.d.g;

import java.util.Map;

/**
 * One root may register several groups, here "service" and "xxx".
 */
public class ARouter$$Root$$base implements g {
  @Override
  public void loadInto(Map<String, Class<? extends f>> routes) {
    routes.put("service", ARouter$$Group$$service.class);
    routes.put("xxx", ARouter$$Group$$xxx.class);
  }
}
