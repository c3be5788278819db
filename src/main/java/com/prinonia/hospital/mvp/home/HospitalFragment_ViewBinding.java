/*
 * Binds HospitalFragment's five view fields to their views in the given root and routes clicks on
 * iv_close to onClick. ButterKnife's required lookups fail if a view is missing, and unbind clears
 * the fields and removes the click listener.
 */
package com.prinonia.hospital.mvp.home;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.hykj.pulltorefresh.XListView;
import com.prinonia.base.toolbar.ToolbarLayout;
import com.prinonia.hospital.R;

public class HospitalFragment_ViewBinding implements Unbinder {
  public HospitalFragment target;

  public View ivCloseView;

  public HospitalFragment_ViewBinding(final HospitalFragment target, View source) {
    this.target = target;

    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.nav_bar, "field 'toolbarLayout'", ToolbarLayout.class);
    target.tvCurrentCity = Utils.findRequiredViewAsType(source, R.id.tv_current_city, "field 'tvCurrentCity'", TextView.class);
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_close, "field 'ivClose' and method 'onClick'");
    target.ivClose = Utils.castView(view, R.id.iv_close, "field 'ivClose'", ImageButton.class);
    // The close view is kept here so unbind can still remove its listener after the field is
    // cleared.
    ivCloseView = view;
    // ButterKnife's DebouncingOnClickListener drops rapid repeat clicks before it forwards to
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.lvHospital = Utils.findRequiredViewAsType(source, R.id.lv_hospital, "field 'lvHospital'", XListView.class);
  }

  @Override
  public void unbind() {
    HospitalFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarLayout = null;
    target.tvCurrentCity = null;
    target.etSearch = null;
    target.ivClose = null;
    target.lvHospital = null;

    ivCloseView.setOnClickListener(null);
    ivCloseView = null;
  }
}
