package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.b.a;
import com.alibaba.android.arouter.facade.d.e;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.prinonia.base.b.b;

import java.util.Map;

public class ARouter$$Providers$$base implements e {
  @Override
  public void loadInto(Map<String, a> providers) {
    // Keys are class names held as plain strings, which the compiler never checks. The values
    // repeat the "/service/json" and "/xxx/xxx" group entries.
    providers.put("com.alibaba.android.arouter.facade.service.SerializationService", a.a(RouteType.PROVIDER, b.class, "/service/json", "service", null, -1, Integer.MIN_VALUE));
    providers.put("com.alibaba.android.arouter.facade.service.DegradeService", a.a(RouteType.PROVIDER, com.prinonia.base.b.a.class, "/xxx/xxx", "xxx", null, -1, Integer.MIN_VALUE));
  }
}
