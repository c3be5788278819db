/*
 * Binds the three views the activity's layout must contain to its fields, and clears them again.
 * The constructor finds each view by id under source and casts it to the field's type; the quoted
 * text names the field in the error raised when a view is absent. unbind nulls the fields and may
 * run only once.
 */
package com.prinonia.pregnant.mvp.examination.detail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinonia.pregnant.R;

public class PregnantExaminationDetailActivity_ViewBinding implements Unbinder {
  public PregnantExaminationDetailActivity target;

  public PregnantExaminationDetailActivity_ViewBinding(PregnantExaminationDetailActivity target,
      View source) {
    this.target = target;

    target.rvPhotos = Utils.findRequiredViewAsType(source, R.id.rv_photos, "field 'rvPhotos'", RecyclerView.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    PregnantExaminationDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPhotos = null;
    target.tvCount = null;
    target.flContainer = null;
  }
}
