package com.dalravik.picker;

import android.app.Activity;
import android.content.Intent;

import com.dalravik.picker.bean.AudioData;

/**
 * Opens {@link AudioPickerActivity} and reads the audio file it returns.
 */
public class AudioPicker {

    public static Builder from(Activity activity) {
        return new Builder(activity);
    }

    /**
     * The picked file of an {@link AudioPickerActivity} result; its label is the file's path.
     * (The recorder answers under the same "audio" key with a plain path, so callers tell the two
     * apart by request code.)
     */
    public static AudioData obtainAudio(Intent data) {
        return data == null ? null : data.getParcelableExtra("audio");
    }

    public static class Builder {
        public final Activity activity;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public void forResult(int requestCode) {
            activity.startActivityForResult(new Intent(activity, AudioPickerActivity.class), requestCode);
        }
    }
}
