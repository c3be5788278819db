/*
 * View ids inside the photo picker's layouts, gathered in one class so picker code looks views up
 * through these constants. The back id is the same resource as the audio picker's BACK, so both
 * pickers share that button's id.
 */
package photopicker.ui;

import com.prinonia.common.R;

public final class ViewIds {
    public static final int back = R.id.picker_back;
    public static final int bottomBar = R.id.picker_bottom_bar;
    public static final int submitView = R.id.picker_submit;
    public static final int originalView = R.id.picker_original;
    public static final int viewPager = R.id.picker_view_pager;
    public static final int thumbnailList = R.id.picker_thumbnail_list;
    public static final int pagerImage = R.id.picker_pager_image;
    public static final int photoList = R.id.picker_photo_list;
    public static final int albumView = R.id.picker_album;
    public static final int previewView = R.id.picker_preview;
    public static final int itemRoot = R.id.picker_item_root;
    public static final int ivPhoto = R.id.picker_iv_photo;
    public static final int selectArea = R.id.picker_select_area;
    public static final int selectedMark = R.id.picker_selected_mark;
}
