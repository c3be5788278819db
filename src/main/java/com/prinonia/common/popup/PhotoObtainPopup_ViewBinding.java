/*
 * Wires the camera, album and cancel buttons of PhotoObtainPopup's layout to its onClick. Each
 * required view is looked up in source, kept in a field and given a DebouncedClickListener that
 * forwards the clicked view to target.onClick. unbind detaches all three listeners and drops the
 * references, and it may be called only once.
 */
package com.prinonia.common.popup;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import app.click.DebouncedClickListener;

import com.prinonia.common.R;

public class PhotoObtainPopup_ViewBinding implements Unbinder {
  public PhotoObtainPopup target;

  public View cameraView;

  public View albumView;

  public View cancelView;

  public PhotoObtainPopup_ViewBinding(PhotoObtainPopup target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when this id is absent from the layout, and its message names the
    // onClick method.
    view = Utils.findRequiredView(source, R.id.tv_btn_camera, "method 'onClick'");
    cameraView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_album, "method 'onClick'");
    albumView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_cancel, "method 'onClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Nulling target first turns a repeated unbind into an IllegalStateException rather than a
    // null access on the cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    cameraView.setOnClickListener(null);
    cameraView = null;
    albumView.setOnClickListener(null);
    albumView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
