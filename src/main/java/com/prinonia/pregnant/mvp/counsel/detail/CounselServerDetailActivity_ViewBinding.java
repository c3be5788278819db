/*
 * Connects the detail activity's fields and click handler to its inflated layout, and undoes that
 * on request. The constructor looks up each view and keeps the three clickable ones in local
 * fields so that unbind can detach their listeners. unbind then nulls the activity's fields and
 * can succeed only once per binding.
 */
package com.prinonia.pregnant.mvp.counsel.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinonia.pregnant.R;

public class CounselServerDetailActivity_ViewBinding implements Unbinder {
  public CounselServerDetailActivity target;

  public View likeView;

  public View counselOnlineView;

  public View counselTelephoneView;

  /**
   * Every lookup is required: a missing id or a view of the wrong type throws, and the quoted
   * field name appears in the message.
   */
  public CounselServerDetailActivity_ViewBinding(final CounselServerDetailActivity target, View source) {
    this.target = target;

    View view;
    target.ivPortrait = Utils.findRequiredViewAsType(source, R.id.iv_doctor_portrait, "field 'ivPortrait'", ImageView.class);
    target.tvDoctorInfo = Utils.findRequiredViewAsType(source, R.id.tv_doctor_info, "field 'tvDoctorInfo'", TextView.class);
    target.tvSpecialDescription = Utils.findRequiredViewAsType(source, R.id.tv_special_description, "field 'tvSpecialDescription'", TextView.class);
    // The like label is both a field and a click source, so it is fetched once, cast for the field
    // and kept in likeView for later listener removal.
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onClick'");
    target.tvLike = Utils.castView(view, R.id.tv_like, "field 'tvLike'", TextView.class);
    likeView = view;
    // The debouncing listener ignores repeat clicks until the next main-thread loop, so a quick
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_counsel_online, "field 'tvCounselOnline' and method 'onClick'");
    target.tvCounselOnline = Utils.castView(view, R.id.tv_counsel_online, "field 'tvCounselOnline'", TextView.class);
    counselOnlineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_counsel_telephone, "field 'tvCounselTelephone' and method 'onClick'");
    target.tvCounselTelephone = Utils.castView(view, R.id.tv_counsel_telephone, "field 'tvCounselTelephone'", TextView.class);
    counselTelephoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CounselServerDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of touching views that were
    // already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPortrait = null;
    target.tvDoctorInfo = null;
    target.tvSpecialDescription = null;
    target.tvLike = null;
    target.tvCounselOnline = null;
    target.tvCounselTelephone = null;

    // Removing the listeners stops the anonymous classes, which capture the activity, from keeping
    // it reachable through the views.
    likeView.setOnClickListener(null);
    likeView = null;
    counselOnlineView.setOnClickListener(null);
    counselOnlineView = null;
    counselTelephoneView.setOnClickListener(null);
    counselTelephoneView = null;
  }
}
