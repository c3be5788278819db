/*
 * Layout resources of the audio picker: its screen, the per-day header row and the audio row.
 */
package picker.lib.base;

import com.prinonia.common.R;

public final class Layout {
    public static final int ACTIVITY_AUDIO_PICKER = R.layout.picker_activity_audio_picker;
    /**
     * Its root is a TextView.
     */
    public static final int ITEM_DATE_HEADER = R.layout.picker_item_audio_date;
    public static final int ITEM_AUDIO = R.layout.picker_item_audio;
}
