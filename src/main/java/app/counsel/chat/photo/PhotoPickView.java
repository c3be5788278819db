/*
 * View for picking photos: it shows the picked photos and submits them together with a logo, name,
 * info and price.
 */
package app.counsel.chat.photo;

import com.bramerel.picker.entity.Photo;

import app.reload.view.ReloadView;

import java.util.List;

public interface PhotoPickView extends ReloadView {

    void showPhotos(List<Photo> list);

    void submitPhotos(String logo, String name, String info, String price);

}
