/*
 * Binds PictureVideoBrowseActivity's views in the Butter Knife style. The constructor looks up
 * each required view in source by id, stores it in the activity's fields and attaches debounced
 * click listeners that call onClick for the like, comment and count views. unbind undoes all of
 * this and may run only once. The three clickable views are kept here so their listeners can be
 * removed, even where the activity has no field for them.
 */
package com.prinonia.dynamic.mvp.browse;

import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinonia.dynamic.R;

public class PictureVideoBrowseActivity_ViewBinding implements Unbinder {
  private PictureVideoBrowseActivity target;

  private View viewTvLike;

  private View viewTvComment;

  private View viewLlCount;

  public PictureVideoBrowseActivity_ViewBinding(final PictureVideoBrowseActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type, and names
    // the field in its message.
    target.vsPicture = Utils.findRequiredViewAsType(source, R.id.vs_picture, "field 'vsPicture'", ViewStub.class);
    target.vsVideo = Utils.findRequiredViewAsType(source, R.id.vs_video, "field 'vsVideo'", ViewStub.class);
    target.flToolbar = Utils.findRequiredViewAsType(source, R.id.fl_toolbar, "field 'flToolbar'", FrameLayout.class);
    target.llBottomBar = Utils.findRequiredViewAsType(source, R.id.ll_bottom_bar, "field 'llBottomBar'", LinearLayout.class);
    // tv_like is both a field and a click target, so it is found once and then cast.
    view = Utils.findRequiredView(source, R.id.tv_like, "field 'tvLike' and method 'onClick'");
    target.tvLike = Utils.castView(view, R.id.tv_like, "field 'tvLike'", TextView.class);
    viewTvLike = view;
    // The debouncing listener drops rapid repeat clicks before passing a click on to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvLikeCount = Utils.findRequiredViewAsType(source, R.id.tv_like_count, "field 'tvLikeCount'", TextView.class);
    target.tvCommentCount = Utils.findRequiredViewAsType(source, R.id.tv_comment_count, "field 'tvCommentCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_comment, "method 'onClick'");
    viewTvComment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_count, "method 'onClick'");
    viewLlCount = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PictureVideoBrowseActivity target = this.target;
    // target is cleared before the fields, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vsPicture = null;
    target.vsVideo = null;
    target.flToolbar = null;
    target.llBottomBar = null;
    target.tvLike = null;
    target.tvLikeCount = null;
    target.tvCommentCount = null;

    viewTvLike.setOnClickListener(null);
    viewTvLike = null;
    viewTvComment.setOnClickListener(null);
    viewTvComment = null;
    viewLlCount.setOnClickListener(null);
    viewLlCount = null;
  }
}
