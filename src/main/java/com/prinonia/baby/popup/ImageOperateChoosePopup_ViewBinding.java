/*
 * Connects the popup's three buttons to its onClick method and undoes that wiring in unbind. The
 * constructor finds each button in the given source view, keeps it in a field and installs a
 * debouncing listener that passes the clicked view on. unbind clears those listeners and fields
 * and can succeed only once per binding.
 */
package com.prinonia.baby.popup;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.prinonia.baby.R;

public class ImageOperateChoosePopup_ViewBinding implements Unbinder {
  public ImageOperateChoosePopup target;

  public View viewBigImage;

  public View viewUpload;

  public View viewCancel;

  public ImageOperateChoosePopup_ViewBinding(final ImageOperateChoosePopup target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source; the text names the bound method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.tv_btn_big_image, "method 'onClick'");
    viewBigImage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_upload, "method 'onClick'");
    viewUpload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_cancel, "method 'onClick'");
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because a null target marks bindings that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewBigImage.setOnClickListener(null);
    viewBigImage = null;
    viewUpload.setOnClickListener(null);
    viewUpload = null;
    viewCancel.setOnClickListener(null);
    viewCancel = null;
  }
}
