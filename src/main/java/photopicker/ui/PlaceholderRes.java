/*
 * Gives the drawable ids that the picker adapters pass to Glide as placeholder and error images.
 */
package photopicker.ui;

import com.prinonia.common.R;

/**
 * Image placeholder resources.
 */
public final class PlaceholderRes {
    public static final int placeholderImage;
    public static final int errorImage;
    static {
        // Set once when the class loads, then shared by every request.
        placeholderImage = R.drawable.picker_ic_photo_black_48dp;
        errorImage = R.drawable.picker_ic_broken_image_black_48dp;
    }
}
