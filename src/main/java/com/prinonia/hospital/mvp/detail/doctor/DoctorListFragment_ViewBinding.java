/*
 * Links DoctorListFragment's lvDoctor field to the lv_doctor view in the given root and clears it
 * on unbind. ButterKnife's findRequiredViewAsType fails if the view is absent.
 */
package com.prinonia.hospital.mvp.detail.doctor;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.hykj.pulltorefresh.XListView;
import com.prinonia.hospital.R;

public class DoctorListFragment_ViewBinding implements Unbinder {
  public DoctorListFragment target;

  public DoctorListFragment_ViewBinding(DoctorListFragment target, View source) {
    this.target = target;

    target.lvDoctor = Utils.findRequiredViewAsType(source, R.id.lv_doctor, "field 'lvDoctor'", XListView.class);
  }

  @Override
  public void unbind() {
    DoctorListFragment target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lvDoctor = null;
  }
}
