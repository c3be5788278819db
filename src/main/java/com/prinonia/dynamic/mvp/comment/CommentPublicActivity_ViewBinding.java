/*
 * Connects CommentPublicActivity to its layout. The constructor looks up the comment box and the
 * send view, then attaches click listeners to the send and back views that forward to the
 * activity's onClick. unbind reverses all of this and may run only once.
 */
package com.prinonia.dynamic.mvp.comment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinonia.dynamic.R;

public class CommentPublicActivity_ViewBinding implements Unbinder {
  public CommentPublicActivity target;

  public View ivBackView;

  public View tvPublicView;

  public CommentPublicActivity_ViewBinding(final CommentPublicActivity target, View source) {
    this.target = target;

    View view;
    target.etComment = Utils.findRequiredViewAsType(source, R.id.et_comment, "field 'etComment'", EditText.class);
    // A required lookup fails with the quoted description when the id is missing from the inflated
    // layout.
    view = Utils.findRequiredView(source, R.id.tv_public, "field 'tvPublic' and method 'onClick'");
    target.tvPublic = Utils.castView(view, R.id.tv_public, "field 'tvPublic'", TextView.class);
    tvPublicView = view;
    // The debouncing listener ignores clicks that follow too quickly, so a double tap on send does
    // not post twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onClick'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    CommentPublicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks the binding as used, so a second unbind reaches the exception
    // above.
    this.target = null;

    target.etComment = null;
    target.tvPublic = null;

    // The listeners are detached so the views no longer hold references back to the activity.
    tvPublicView.setOnClickListener(null);
    tvPublicView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
