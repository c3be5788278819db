/*
 * Assigns the fl_container view from the given root to HospitalIntroductionFragment.flContainer
 * and sets it back to null on unbind. ButterKnife's findRequiredViewAsType fails if the view is
 * missing.
 */
package com.prinonia.hospital.mvp.detail.hospital;

import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.prinonia.hospital.R;

public class HospitalIntroductionFragment_ViewBinding implements Unbinder {
  public HospitalIntroductionFragment target;

  public HospitalIntroductionFragment_ViewBinding(HospitalIntroductionFragment target,
      View source) {
    this.target = target;

    target.flContainer = Utils.findRequiredViewAsType(source, R.id.fl_container, "field 'flContainer'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    HospitalIntroductionFragment target = this.target;
    // Calling unbind twice throws because target was cleared the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flContainer = null;
  }
}
