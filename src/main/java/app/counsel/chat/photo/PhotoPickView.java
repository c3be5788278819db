package app.counsel.chat.photo;

import com.bramerel.picker.entity.Photo;

import app.reload.view.ReloadView;

import java.util.List;

public interface PhotoPickView extends ReloadView {

    void showPhotos(List<Photo> list);

    void submitPhotos(String fromuserid, String touserid, String text, String imageList);

}
