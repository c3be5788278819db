package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.d.f;
import com.alibaba.android.arouter.facade.d.g;

import java.util.Map;

/**
 * Key "common" must equal the group string in ARouter$$Group$$common.
 */
public class ARouter$$Root$$common implements g {
  @Override
  public void loadInto(Map<String, Class<? extends f>> routes) {
    routes.put("common", ARouter$$Group$$common.class);
  }
}
