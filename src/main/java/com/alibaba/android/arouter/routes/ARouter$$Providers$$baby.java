package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.b.a;
import com.alibaba.android.arouter.facade.d.e;

import java.util.Map;

/**
 * Adds nothing; calling loadInto leaves the providers map unchanged.
 */
public class ARouter$$Providers$$baby implements e {
  @Override
  public void loadInto(Map<String, a> providers) {
  }
}
