package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.b.a;
import com.alibaba.android.arouter.facade.d.f;
import com.alibaba.android.arouter.facade.enums.RouteType;

import java.util.Map;

public class ARouter$$Group$$xxx implements f {
  @Override
  public void loadInto(Map<String, a> atlas) {
    // The class is fully qualified because the imported name a already means
    // com.alibaba.android.arouter.facade.b.a.
    atlas.put("/xxx/xxx", a.a(RouteType.PROVIDER, com.prinonia.base.b.a.class, "/xxx/xxx", "xxx", null, -1, Integer.MIN_VALUE));
  }
}
