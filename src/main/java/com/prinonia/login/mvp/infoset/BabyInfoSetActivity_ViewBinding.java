/*
 * Connects BabyInfoSetActivity's annotated fields and its single onClick to the inflated layout,
 * and undoes that on unbind. The constructor looks up each required view in source and assigns it
 * to the activity field. It routes taps on the four picker labels and on the save view through
 * debouncing listeners to onClick, which tells them apart by view id. The view1 to view5 fields
 * keep the clicked views so unbind can detach their listeners after the activity fields are
 * cleared.
 */
package com.prinonia.login.mvp.infoset;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinonia.login.R;

public class BabyInfoSetActivity_ViewBinding implements Unbinder {
  public BabyInfoSetActivity target;

  public View view1;

  public View view2;

  public View view3;

  public View view4;

  public View view5;

  /**
   * findRequiredView throws, naming the quoted field or method, when the id is missing from
   * source, so a layout mismatch fails at bind time rather than with a null field later.
   */
  public BabyInfoSetActivity_ViewBinding(final BabyInfoSetActivity target, View source) {
    this.target = target;

    View view;
    target.etBabyName = Utils.findRequiredViewAsType(source, R.id.et_baby_name, "field 'etBabyName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_baby_sex, "field 'tvBabySex' and method 'onClick'");
    target.tvBabySex = Utils.castView(view, R.id.tv_baby_sex, "field 'tvBabySex'", TextView.class);
    view1 = view;
    // DebouncingOnClickListener ignores further clicks until its posted reset runs, so a quick
    // double tap opens one picker, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_baby_birthday, "field 'tvBabyBirthday' and method 'onClick'");
    target.tvBabyBirthday = Utils.castView(view, R.id.tv_baby_birthday, "field 'tvBabyBirthday'", TextView.class);
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_birth_hospital, "field 'tvBirthHospital' and method 'onClick'");
    target.tvBirthHospital = Utils.castView(view, R.id.tv_birth_hospital, "field 'tvBirthHospital'", TextView.class);
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_exam_hospital, "field 'tvExamHospital' and method 'onClick'");
    target.tvExamHospital = Utils.castView(view, R.id.tv_exam_hospital, "field 'tvExamHospital'", TextView.class);
    view4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The save view has no field in the activity, only the click binding, so it is found but never
    // cast.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onClick'");
    view5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BabyInfoSetActivity target = this.target;
    // target is nulled on the first call, so a second unbind reaches this check and throws instead
    // of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBabyName = null;
    target.tvBabySex = null;
    target.tvBabyBirthday = null;
    target.tvBirthHospital = null;
    target.tvExamHospital = null;

    // Removing the listeners matters because each anonymous listener holds the activity; the views
    // could otherwise keep it reachable after unbind.
    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
    view4.setOnClickListener(null);
    view4 = null;
    view5.setOnClickListener(null);
    view5 = null;
  }
}
