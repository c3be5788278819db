/*
 * Binds RoleChooseActivity's two role views into its fields and forwards their clicks to its
 * onClick through debouncing listeners. The views are also kept here so that unbind can detach the
 * listeners after the activity's fields are cleared. A second unbind call throws.
 */
package com.prinonia.login.mvp.role;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinonia.login.R;

public class RoleChooseActivity_ViewBinding implements Unbinder {
  public RoleChooseActivity target;

  public View tvMummyView;
  public View tvDaddyView;

  public RoleChooseActivity_ViewBinding(final RoleChooseActivity target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if the layout lacks the id, so the layout must define both role views.
    view = Utils.findRequiredView(source, R.id.tv_role_mummy, "field 'tvMummy' and method 'onClick'");
    target.tvMummy = Utils.castView(view, R.id.tv_role_mummy, "field 'tvMummy'", TextView.class);
    tvMummyView = view;
    // The debouncing listener suppresses a rapid second tap, so one tap opens only one
    // BabyInfoSetActivity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_role_daddy, "field 'tvDaddy' and method 'onClick'");
    target.tvDaddy = Utils.castView(view, R.id.tv_role_daddy, "field 'tvDaddy'", TextView.class);
    tvDaddyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RoleChooseActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the IllegalStateException above.
    this.target = null;

    target.tvMummy = null;
    target.tvDaddy = null;

    // The stored view references are needed because the activity's fields were nulled just before
    // this.
    tvMummyView.setOnClickListener(null);
    tvMummyView = null;
    tvDaddyView.setOnClickListener(null);
    tvDaddyView = null;
  }
}
