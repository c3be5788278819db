/*
 * Binds the two text fields and the create button of the single-invite screen, and forwards taps
 * through a DebouncedClickListener to onClick. unbind undoes each binding and may run only once.
 */
package com.prinonia.dynamic.mvp.invite.someone;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;

import app.click.DebouncedClickListener;
import butterknife.internal.Utils;

import com.prinonia.dynamic.R;

public class InviteSomeOneActivity_ViewBinding implements Unbinder {
  public InviteSomeOneActivity target;

  public View tvCreate;

  public InviteSomeOneActivity_ViewBinding(final InviteSomeOneActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws an exception naming the field when the id is absent or the view is not an
    // EditText.
    target.etSalutation = Utils.findRequiredViewAsType(source, R.id.et_salutation, "field 'etSalutation'", EditText.class);
    target.etMobile = Utils.findRequiredViewAsType(source, R.id.et_mobile, "field 'etMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_create, "method 'onClick'");
    tvCreate = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InviteSomeOneActivity target = this.target;
    // Clearing target first turns a repeated unbind into an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSalutation = null;
    target.etMobile = null;

    // Removing the listener releases the anonymous callback's reference to the activity.
    tvCreate.setOnClickListener(null);
    tvCreate = null;
  }
}
