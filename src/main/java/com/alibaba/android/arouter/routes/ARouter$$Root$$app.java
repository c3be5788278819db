package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.d.f;
import com.alibaba.android.arouter.facade.d.g;

import java.util.Map;

/**
 * Registers group "main", although this root is named app.
 */
public class ARouter$$Root$$app implements g {
  @Override
  public void loadInto(Map<String, Class<? extends f>> routes) {
    routes.put("main", ARouter$$Group$$main.class);
  }
}
