package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.b.a;
import com.alibaba.android.arouter.facade.d.f;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.prinonia.app.home.MainActivity;

import java.util.Map;

/**
 * The "main" group is registered by ARouter$$Root$$app, not by a root named after the group.
 */
public class ARouter$$Group$$main implements f {
  @Override
  public void loadInto(Map<String, a> atlas) {
    atlas.put("/main/mainTab", a.a(RouteType.ACTIVITY, MainActivity.class, "/main/maintab", "main", null, -1, Integer.MIN_VALUE));
  }
}
