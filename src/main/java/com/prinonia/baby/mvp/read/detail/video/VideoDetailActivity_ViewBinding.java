/*
 * Links VideoDetailActivity's annotated fields to the views under the given root, and sends taps
 * on the previous, next and play buttons to the activity's onClick, which tells them apart by id.
 * Those three views are kept in view21, view22 and view20 so unbind can detach their listeners.
 * unbind nulls the target and every bound field, and it throws if called a second time.
 */
package com.prinonia.baby.mvp.read.detail.video;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.VideoView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinonia.baby.R;

public class VideoDetailActivity_ViewBinding implements Unbinder {
  public VideoDetailActivity target;

  public View view21;

  public View view22;

  public View view20;

  public VideoDetailActivity_ViewBinding(final VideoDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup fails with an error naming the field if the id is missing from the
    // layout or the view has a different type.
    target.drawerLayout = Utils.findRequiredViewAsType(source, R.id.draw_layout, "field 'drawerLayout'", DrawerLayout.class);
    target.clControl = Utils.findRequiredViewAsType(source, R.id.cl_control, "field 'clControl'", ConstraintLayout.class);
    target.flVideoContainer = Utils.findRequiredViewAsType(source, R.id.fl_video_container, "field 'flVideoContainer'", FrameLayout.class);
    target.videoView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'videoView'", VideoView.class);
    target.flLoadView = Utils.findRequiredViewAsType(source, R.id.fl_load_view, "field 'flLoadView'", FrameLayout.class);
    target.ivThumb = Utils.findRequiredViewAsType(source, R.id.iv_thumb, "field 'ivThumb'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_previous, "field 'ivPrevious' and method 'onClick'");
    target.ivPrevious = Utils.castView(view, R.id.iv_previous, "field 'ivPrevious'", ImageView.class);
    view21 = view;
    // The debouncing wrapper drops taps that arrive in quick succession before passing the tapped
    // view to onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_next, "field 'ivNext' and method 'onClick'");
    target.ivNext = Utils.castView(view, R.id.iv_next, "field 'ivNext'", ImageView.class);
    view22 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_play, "field 'ivPlay' and method 'onClick'");
    target.ivPlay = Utils.castView(view, R.id.iv_play, "field 'ivPlay'", ImageView.class);
    view20 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lvDirectory = Utils.findRequiredViewAsType(source, R.id.lv_directory, "field 'lvDirectory'", ListView.class);
  }

  @Override
  public void unbind() {
    VideoDetailActivity target = this.target;
    // target doubles as the bound flag; it is cleared before the fields so a second call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.drawerLayout = null;
    target.clControl = null;
    target.flVideoContainer = null;
    target.videoView = null;
    target.flLoadView = null;
    target.ivThumb = null;
    target.ivPrevious = null;
    target.ivNext = null;
    target.ivPlay = null;
    target.lvDirectory = null;

    // Detaching the listeners drops their captured reference to the activity.
    view21.setOnClickListener(null);
    view21 = null;
    view22.setOnClickListener(null);
    view22 = null;
    view20.setOnClickListener(null);
    view20 = null;
  }
}
