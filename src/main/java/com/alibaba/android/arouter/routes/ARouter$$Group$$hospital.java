/*
 * Registers the single "hospital" route, mapping "/hospital/hospitalDetail" to
 * HospitalDetailActivity. ARouter$$Root$$hospital points the "hospital" group name at this class.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.enums.RouteType;
import com.prinonia.hospital.mvp.detail.HospitalDetailActivity;

import java.util.Map;

public class ARouter$$Group$$hospital implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/hospital/hospitalDetail", RouteMeta.build(RouteType.ACTIVITY, HospitalDetailActivity.class, "/hospital/hospitaldetail", "hospital", null, -1, Integer.MIN_VALUE));
  }
}
