package photopicker.ui.model;

import com.bramerel.picker.entity.Photo;

import java.util.ArrayList;
import java.util.List;

/**
 * A folder of the device's images (the media store's bucket), or all images together.
 */
public class Album {
    public String name;
    public List<Photo> photos = new ArrayList<>();

    public Album(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public List<Photo> getPhotos() {
        return photos;
    }
}
