/*
 * Looks up the list and the failure label in the fragment's inflated view and assigns them to its
 * fields, failing if either view is missing or has the wrong type, and unbind nulls both fields
 * again.
 */
package com.prinonia.pregnant.mvp.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.hykj.pulltorefresh.XListView;
import com.prinonia.pregnant.R;

public class PregnantFragment_ViewBinding implements Unbinder {
  private PregnantFragment target;

  public PregnantFragment_ViewBinding(PregnantFragment target, View source) {
    this.target = target;

    target.lvPregnant = Utils.findRequiredViewAsType(source, R.id.lv_pregnant, "field 'lvPregnant'", XListView.class);
    target.tvLoadFailure = Utils.findRequiredViewAsType(source, R.id.tv_load_failure, "field 'tvLoadFailure'", TextView.class);
  }

  @Override
  public void unbind() {
    PregnantFragment target = this.target;
    // Unbinding works once: the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvPregnant = null;
    target.tvLoadFailure = null;
  }
}
