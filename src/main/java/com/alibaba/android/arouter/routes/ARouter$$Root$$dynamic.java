package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.d.f;
import com.alibaba.android.arouter.facade.d.g;

import java.util.Map;

/**
 * Key "dynamic" must equal the group string in ARouter$$Group$$dynamic.
 */
public class ARouter$$Root$$dynamic implements g {
  @Override
  public void loadInto(Map<String, Class<? extends f>> routes) {
    routes.put("dynamic", ARouter$$Group$$dynamic.class);
  }
}
