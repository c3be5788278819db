package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.d.f;
import com.alibaba.android.arouter.facade.d.g;

import java.util.Map;

/**
 * Key "hospital" must equal the group string in ARouter$$Group$$hospital.
 */
public class ARouter$$Root$$hospital implements g {
  @Override
  public void loadInto(Map<String, Class<? extends f>> routes) {
    routes.put("hospital", ARouter$$Group$$hospital.class);
  }
}
