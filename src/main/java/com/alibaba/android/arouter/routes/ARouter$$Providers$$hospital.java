package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.b.a;
import com.alibaba.android.arouter.facade.d.e;

import java.util.Map;

/**
 * No provider entries; the passed map is left unchanged.
 */
public class ARouter$$Providers$$hospital implements e {
  @Override
  public void loadInto(Map<String, a> providers) {
  }
}
