/*
 * Binds DynamicItemOperatePopup's two label views. Each view is looked up once, stored into the
 * popup's tvLike or tvComment field as a TextView, and given a DebouncedClickListener that
 * forwards to onClick. unbind reverses this by clearing the popup's fields and the listeners, and
 * it refuses a second call.
 */
package com.prinonia.common.popup;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import app.click.DebouncedClickListener;

import com.prinonia.common.R;

public class DynamicItemOperatePopup_ViewBinding implements Unbinder {
  public DynamicItemOperatePopup target;

  public View likeView;

  public View commentView;

  public DynamicItemOperatePopup_ViewBinding(DynamicItemOperatePopup target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onClick'");
    // castView throws when the view with this id is not a TextView, so the layout must use a
    // TextView here.
    target.tvLike = Utils.castView(view, R.id.tv_like, "field 'tvLike'", TextView.class);
    likeView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment, "field 'tvComment' and method 'onClick'");
    target.tvComment = Utils.castView(view, R.id.tv_comment, "field 'tvComment'", TextView.class);
    commentView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The local copy keeps the popup reachable for nulling its fields after this.target has been
    // cleared.
    DynamicItemOperatePopup target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLike = null;
    target.tvComment = null;

    likeView.setOnClickListener(null);
    likeView = null;
    commentView.setOnClickListener(null);
    commentView = null;
  }
}
