/*
 * Binds HospitalDetailActivity's views with ButterKnife. The constructor finds the image, the two
 * tab labels and the pager in the source view, writes them into the activity's fields, and routes
 * clicks on both labels to onClick. It keeps the two clickable views so unbind can remove their
 * listeners. unbind clears all four activity fields and works only once.
 */
package com.prinonia.hospital.mvp.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinonia.base.widget.NoScrollViewPager;
import com.prinonia.hospital.R;

public class HospitalDetailActivity_ViewBinding implements Unbinder {
  public HospitalDetailActivity target;

  public View tvHospitalTagView;

  public View tvDoctorTagView;

  public HospitalDetailActivity_ViewBinding(final HospitalDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and checks its class in one step, failing with the
    // quoted field name if either check fails.
    target.ivHospital = Utils.findRequiredViewAsType(source, R.id.iv_hospital, "field 'ivHospital'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_tag_hospital, "field 'tvHospitalTag' and method 'onClick'");
    target.tvHospitalTag = Utils.castView(view, R.id.tv_tag_hospital, "field 'tvHospitalTag'", TextView.class);
    tvHospitalTagView = view;
    // Clicks go through ButterKnife's debouncing listener, which ignores another click until the
    // main thread has moved past the current one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tag_doctor, "field 'tvDoctorTag' and method 'onClick'");
    target.tvDoctorTag = Utils.castView(view, R.id.tv_tag_doctor, "field 'tvDoctorTag'", TextView.class);
    tvDoctorTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The pager is bound without a listener, so unbind only nulls this field.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", NoScrollViewPager.class);
  }

  @Override
  public void unbind() {
    HospitalDetailActivity target = this.target;
    // Calling unbind a second time throws, because target is null after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHospital = null;
    target.tvHospitalTag = null;
    target.tvDoctorTag = null;
    target.viewPager = null;

    tvHospitalTagView.setOnClickListener(null);
    tvHospitalTagView = null;
    tvDoctorTagView.setOnClickListener(null);
    tvDoctorTagView = null;
  }
}
