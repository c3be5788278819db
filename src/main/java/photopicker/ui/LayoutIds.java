/*
 * Layout resources the photo picker inflates, its two screens and three kinds of list item,
 * gathered in one class for picker code.
 */
package photopicker.ui;

import com.prinonia.common.R;

public final class LayoutIds {
    public static final int photoPicker = R.layout.picker_activity_photo_picker;
    public static final int photoPager = R.layout.picker_activity_photo_pager;
    public static final int itemPhotoPager = R.layout.picker_item_photo_pager;
    public static final int itemPhotoGrid = R.layout.picker_item_photo_grid;
    public static final int itemThumbnail = R.layout.picker_item_thumbnail;
}
