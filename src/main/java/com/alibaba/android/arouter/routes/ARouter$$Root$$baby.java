package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.d.f;
import com.alibaba.android.arouter.facade.d.g;

import java.util.Map;

/**
 * Key "baby" must equal the group string used in ARouter$$Group$$baby.
 */
public class ARouter$$Root$$baby implements g {
  @Override
  public void loadInto(Map<String, Class<? extends f>> routes) {
    routes.put("baby", ARouter$$Group$$baby.class);
  }
}
