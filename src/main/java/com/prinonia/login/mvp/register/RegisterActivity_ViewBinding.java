/*
 * Binds RegisterActivity's views: the constructor looks up each required view in the source
 * hierarchy and stores it in the activity's public fields. Clicks on the get-code and register
 * views are routed to the activity's onClick through debouncing listeners. It keeps its own
 * references to those two clickable views so that unbind can detach the listeners after the
 * activity's fields have been nulled. The constructor must run before the activity touches any
 * bound field, and unbind may run only once.
 */
package com.prinonia.login.mvp.register;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinonia.login.R;

public class RegisterActivity_ViewBinding implements Unbinder {
  public RegisterActivity target;

  public View tvGetVerifyView;
  public View btnRegisterView;

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etPwd = Utils.findRequiredViewAsType(source, R.id.et_pwd, "field 'etPwd'", EditText.class);
    target.etVerify = Utils.findRequiredViewAsType(source, R.id.et_verify, "field 'etVerify'", EditText.class);
    // findRequiredView throws if the layout lacks the id, naming the field and method in the
    // message.
    view = Utils.findRequiredView(source, R.id.tv_get_verify, "field 'tvGetVerify' and method 'onClick'");
    target.tvGetVerify = Utils.castView(view, R.id.tv_get_verify, "field 'tvGetVerify'", TextView.class);
    tvGetVerifyView = view;
    // The debouncing listener suppresses a second click that arrives in quick succession, so a
    // fast double tap triggers onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.cbProtocol = Utils.findRequiredViewAsType(source, R.id.cb_protocol, "field 'cbProtocol'", CheckBox.class);
    target.tvProtocol = Utils.findRequiredViewAsType(source, R.id.tv_protocol, "field 'tvProtocol'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_register, "field 'btnRegister' and method 'onClick'");
    target.btnRegister = Utils.castView(view, R.id.btn_register, "field 'btnRegister'", TextView.class);
    btnRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // A second unbind fails fast instead of quietly clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etPhone = null;
    target.etPwd = null;
    target.etVerify = null;
    target.tvGetVerify = null;
    target.cbProtocol = null;
    target.tvProtocol = null;
    target.btnRegister = null;

    // Listeners are removed through the stored views because the target's fields have already been
    // nulled above.
    tvGetVerifyView.setOnClickListener(null);
    tvGetVerifyView = null;
    btnRegisterView.setOnClickListener(null);
    btnRegisterView = null;
  }
}
