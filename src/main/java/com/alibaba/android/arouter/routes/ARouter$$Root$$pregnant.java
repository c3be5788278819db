package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.d.f;
import com.alibaba.android.arouter.facade.d.g;

import java.util.Map;

/**
 * Key "pregnant" must equal the group string in ARouter$$Group$$pregnant.
 */
public class ARouter$$Root$$pregnant implements g {
  @Override
  public void loadInto(Map<String, Class<? extends f>> routes) {
    routes.put("pregnant", ARouter$$Group$$pregnant.class);
  }
}
