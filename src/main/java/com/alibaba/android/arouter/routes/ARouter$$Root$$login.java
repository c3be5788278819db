package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.d.f;
import com.alibaba.android.arouter.facade.d.g;

import java.util.Map;

/**
 * Key "login" must equal the group string in ARouter$$Group$$login.
 */
public class ARouter$$Root$$login implements g {
  @Override
  public void loadInto(Map<String, Class<? extends f>> routes) {
    routes.put("login", ARouter$$Group$$login.class);
  }
}
