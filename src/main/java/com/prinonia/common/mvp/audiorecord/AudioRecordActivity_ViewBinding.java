/*
 * ButterKnife binding that fills the activity's waveLineView and progressView fields from the
 * layout and clears them on unbind. findRequiredViewAsType throws if a view is missing or of the
 * wrong class, and a second unbind throws IllegalStateException.
 */
package com.prinonia.common.mvp.audiorecord;

import android.view.View;

import butterknife.Unbinder;

import butterknife.internal.Utils;

import com.prinonia.common.R;
import com.prinonia.common.widget.CircleRecordProgressView;

import jaygoo.widget.wlv.WaveLineView;

public class AudioRecordActivity_ViewBinding implements Unbinder {
  public AudioRecordActivity target;

  public AudioRecordActivity_ViewBinding(AudioRecordActivity target, View source) {
    this.target = target;

    target.waveLineView = Utils.findRequiredViewAsType(source, R.id.recorder, "field 'waveLineView'", WaveLineView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.audio_progress, "field 'progressView'", CircleRecordProgressView.class);
  }

  @Override
  public void unbind() {
    // Kept in a local because this.target is cleared before the fields are nulled.
    AudioRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.waveLineView = null;
    target.progressView = null;
  }
}
