package photopicker.ui.listener;

import com.bramerel.picker.entity.Photo;

public interface OnPhotoSelectListener {
    /**
     * @param selectedCount the number of photos selected before this tap
     */
    void onPhotoSelect(int position, Photo photo, int selectedCount);
}
