/*
 * View ids of the audio picker's screen and rows; BACK is the same resource as the photo picker's
 * back id.
 */
package picker.lib.base;

import com.prinonia.common.R;

public final class Id {
    public static final int BACK = R.id.picker_back;
    public static final int LIST = R.id.picker_audio_list;
    public static final int THUMBNAIL = R.id.picker_audio_thumbnail;
    public static final int TITLE = R.id.picker_audio_title;
    public static final int DURATION = R.id.picker_audio_duration;
}
