/*
 * Binds the history activity's tab layout and pager from its layout and clears them on unbind;
 * both lookups are required, so a missing or wrongly typed view throws.
 */
package com.prinonia.pregnant.mvp.counsel.history;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.prinonia.pregnant.R;

public class CounselStateActivity_ViewBinding implements Unbinder {
  public CounselStateActivity target;

  public CounselStateActivity_ViewBinding(CounselStateActivity target, View source) {
    this.target = target;

    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.vpOrder = Utils.findRequiredViewAsType(source, R.id.vp_history, "field 'vpOrder'", ViewPager.class);
  }

  @Override
  public void unbind() {
    CounselStateActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.vpOrder = null;
  }
}
