/*
 * ButterKnife binding for PublicTypeChooseDialog. The constructor finds the three option views in
 * the inflated layout and routes their clicks to the dialog's onClick, and unbind detaches them.
 * unbind may run only once; a second call throws IllegalStateException because target is already
 * null.
 */
package com.prinonia.common.dialog;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinonia.common.R;

public class PublicTypeChooseDialog_ViewBinding implements Unbinder {
  public PublicTypeChooseDialog target;

  public View writeView;
  public View cameraView;
  public View albumView;

  public PublicTypeChooseDialog_ViewBinding(final PublicTypeChooseDialog target, View source) {
    this.target = target;

    // findRequiredView throws if the layout lacks this id; the string names the bound method for
    // that error message.
    View view = Utils.findRequiredView(source, R.id.tv_write, "method 'onClick'");
    writeView = view;
    // The debouncing listener drops a click that arrives right after another, so a double tap
    // cannot fire two choices.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_camera, "method 'onClick'");
    cameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_album, "method 'onClick'");
    albumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    writeView.setOnClickListener(null);
    writeView = null;
    cameraView.setOnClickListener(null);
    cameraView = null;
    albumView.setOnClickListener(null);
    albumView = null;
  }
}
