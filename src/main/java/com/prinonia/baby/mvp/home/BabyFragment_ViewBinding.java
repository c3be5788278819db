/*
 * Connects a BabyFragment to its inflated layout. The constructor looks up each required view by
 * id, stores it in the fragment's fields, and wires the name label and the overlay to the
 * fragment's onClick through debouncing listeners. The two clickable views are also kept here, so
 * that unbind can detach their listeners after clearing the fragment's fields.
 */
package com.prinonia.baby.mvp.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hykj.pulltorefresh.XListView;
import com.prinonia.baby.R;

public class BabyFragment_ViewBinding implements Unbinder {
  public BabyFragment target;

  /**
   * Kept only so unbind can remove the listener set on it; layerView does the same for the
   * overlay.
   */
  public View babyNameView;

  public View layerView;

  public BabyFragment_ViewBinding(BabyFragment target, View source) {
    this.target = target;

    int viewId;
    View view;
    viewId = R.id.tv_baby_name;
    // Fails with the quoted description if the layout has no view with this id.
    view = Utils.findRequiredView(source, viewId, "field 'tvBaby' and method 'onClick'");
    target.tvBaby = Utils.castView(view, viewId, "field 'tvBaby'", TextView.class);
    babyNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    viewId = R.id.v_layer;
    view = Utils.findRequiredView(source, viewId, "field 'vLayer' and method 'onClick'");
    target.vLayer = view;
    layerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.flBaby = Utils.findRequiredViewAsType(source, R.id.fl_baby, "field 'flBaby'", FrameLayout.class);
    target.rvBaby = Utils.findRequiredViewAsType(source, R.id.rv_baby, "field 'rvBaby'", RecyclerView.class);
    target.rvTopMenu = Utils.findRequiredViewAsType(source, R.id.rv_top_menu, "field 'rvTopMenu'", RecyclerView.class);
    target.lvGood = Utils.findRequiredViewAsType(source, R.id.lv_good, "field 'lvGood'", XListView.class);
    target.tvLoadFailure = Utils.findRequiredViewAsType(source, R.id.tv_load_failure, "field 'tvLoadFailure'", TextView.class);
  }

  @Override
  public void unbind() {
    BabyFragment target = this.target;
    // A second unbind throws, because the target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvBaby = null;
    target.vLayer = null;
    target.flBaby = null;
    target.rvBaby = null;
    target.rvTopMenu = null;
    target.lvGood = null;
    target.tvLoadFailure = null;

    babyNameView.setOnClickListener(null);
    babyNameView = null;
    layerView.setOnClickListener(null);
    layerView = null;
  }
}
