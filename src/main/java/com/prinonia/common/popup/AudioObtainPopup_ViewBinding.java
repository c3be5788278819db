/*
 * Wires the three buttons of AudioObtainPopup's layout to its onClick and undoes that wiring in
 * unbind. The constructor looks up each required view in source and keeps a reference to it. It
 * installs a DebouncedClickListener that forwards the clicked view to target.onClick, which tells
 * the buttons apart by id. unbind may run only once: it drops target and detaches every listener.
 */
package com.prinonia.common.popup;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;
import app.click.DebouncedClickListener;

import com.prinonia.common.R;

public class AudioObtainPopup_ViewBinding implements Unbinder {
  public AudioObtainPopup target;

  public View recordView;

  public View selectView;

  public View cancelView;

  public AudioObtainPopup_ViewBinding(AudioObtainPopup target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the layout lacks this id, and the description string names the
    // bound method in that error.
    view = Utils.findRequiredView(source, R.id.tv_btn_record, "method 'onClick'");
    recordView = view;
    view.setOnClickListener(new DebouncedClickListener() {
      @Override
      public void onDebouncedClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_btn_select, "method 'onClick'");
    selectView = view;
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
    // Clearing target first makes a second unbind call throw instead of touching views that are
    // already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    recordView.setOnClickListener(null);
    recordView = null;
    selectView.setOnClickListener(null);
    selectView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
