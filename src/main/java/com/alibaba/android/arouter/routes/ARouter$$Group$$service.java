package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.b.a;
import com.alibaba.android.arouter.facade.d.f;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.prinonia.base.b.b;

import java.util.Map;

/**
 * Registers the "/service/json" provider under group "service". ARouter$$Providers$$base repeats
 * this same entry.
 */
public class ARouter$$Group$$service implements f {
  @Override
  public void loadInto(Map<String, a> atlas) {
    atlas.put("/service/json", a.a(RouteType.PROVIDER, b.class, "/service/json", "service", null, -1, Integer.MIN_VALUE));
  }
}
