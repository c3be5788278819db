/*
 * Binds the activity's grid field to the rv_readings view found in the given source view, failing
 * if that view is missing, and clears the field again on unbind.
 */
package com.prinonia.baby.mvp.read;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinonia.baby.R;

public class PointReadActivity_ViewBinding implements Unbinder {
  private PointReadActivity target;

  public PointReadActivity_ViewBinding(PointReadActivity target, View source) {
    this.target = target;

    target.rvReading = Utils.findRequiredViewAsType(source, R.id.rv_readings, "field 'rvReading'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    PointReadActivity target = this.target;
    // A second unbind call fails because the target reference was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvReading = null;
  }
}
