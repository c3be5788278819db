/*
 * Connects PayWayChoicePopup to its layout. The two option views are found, cast to TextView and
 * stored into tvAliPay and tvWeChatPay. All four clickable views, the two options plus cancel and
 * confirm, get a DebouncedClickListener that hands the clicked view to onClick. The binder keeps
 * its own reference to each clickable view so that unbind can detach the listeners later, since
 * the popup stores no cancel or confirm view.
 */
package com.prinonia.common.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import app.click.DebouncedClickListener;

import com.prinonia.common.R;

public class PayWayChoicePopup_ViewBinding implements Unbinder {
  public PayWayChoicePopup target;

  public View aliPayView;

  public View weChatPayView;

  public View cancelView;

  public View confirmView;

  public PayWayChoicePopup_ViewBinding(PayWayChoicePopup target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method because this one view serves both roles.
    // The text appears in the error raised when the id is missing.
    view = Utils.findRequiredView(source, R.id.tv_ali_pay, "field 'tvAliPay' and method 'onClick'");
    target.tvAliPay = Utils.castView(view, R.id.tv_ali_pay, "field 'tvAliPay'", TextView.class);
    aliPayView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_wechat_pay, "field 'tvWeChatPay' and method 'onClick'");
    target.tvWeChatPay = Utils.castView(view, R.id.tv_wechat_pay, "field 'tvWeChatPay'", TextView.class);
    weChatPayView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onClick(p0);
      }
    });
    // Cancel and confirm are only click targets, and no popup field receives them.
    view = Utils.findRequiredView(source, R.id.tv_btn_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_confirm, "method 'onClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // After unbind the popup's tvAliPay and tvWeChatPay are null, so any popup code that reads
    // them afterwards would hit null.
    PayWayChoicePopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvAliPay = null;
    target.tvWeChatPay = null;

    aliPayView.setOnClickListener(null);
    aliPayView = null;
    weChatPayView.setOnClickListener(null);
    weChatPayView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
