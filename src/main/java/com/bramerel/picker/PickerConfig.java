package com.bramerel.picker;

import android.os.Parcel;
import android.os.Parcelable;

import com.bramerel.picker.entity.Photo;

import java.util.ArrayList;

/**
 * Options of one photo picking, passed to {@link PhotoPickerActivity} under "config".
 */
public class PickerConfig implements Parcelable {
    /**
     * The grid has no camera tile; shooting a photo goes through the camera choice of the
     * caller's popup.
     */
    public boolean showCamera = false;
    public int maxCount = 9;
    public int columnCount = 4;
    public ArrayList<Photo> selectedPhotos;
    /**
     * false: no check boxes, a tap on a photo returns it at once.
     */
    public boolean multiSelect = true;
    public boolean showGif = true;
    /**
     * With one photo returned, it is replaced by its centred square.
     */
    public boolean crop = false;
    /**
     * Shows the preview button, which opens the selection in {@link PhotoPagerActivity}.
     */
    public boolean preview = false;

    public static final Creator<PickerConfig> CREATOR = new Creator<PickerConfig>() {
        @Override
        public PickerConfig createFromParcel(Parcel source) {
            return new PickerConfig(source);
        }

        @Override
        public PickerConfig[] newArray(int size) {
            return new PickerConfig[size];
        }
    };

    public PickerConfig() {
    }

    public PickerConfig(Parcel in) {
        showCamera = in.readInt() == 1;
        maxCount = in.readInt();
        columnCount = in.readInt();
        selectedPhotos = in.createTypedArrayList(Photo.CREATOR);
        multiSelect = in.readInt() == 1;
        showGif = in.readInt() == 1;
        crop = in.readInt() == 1;
        preview = in.readInt() == 1;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Same order as the Parcel constructor reads.
        dest.writeInt(showCamera ? 1 : 0);
        dest.writeInt(maxCount);
        dest.writeInt(columnCount);
        dest.writeTypedList(selectedPhotos);
        dest.writeInt(multiSelect ? 1 : 0);
        dest.writeInt(showGif ? 1 : 0);
        dest.writeInt(crop ? 1 : 0);
        dest.writeInt(preview ? 1 : 0);
    }

    public static class Builder {
        public final PickerConfig config = new PickerConfig();

        public Builder setShowCamera(boolean showCamera) {
            config.showCamera = showCamera;
            return this;
        }

        public Builder setMaxCount(int maxCount) {
            config.maxCount = maxCount;
            return this;
        }

        public Builder setColumnCount(int columnCount) {
            config.columnCount = columnCount;
            return this;
        }

        public Builder setSelectedPhotos(ArrayList<Photo> selectedPhotos) {
            config.selectedPhotos = selectedPhotos;
            return this;
        }

        public Builder setMultiSelect(boolean multiSelect) {
            config.multiSelect = multiSelect;
            return this;
        }

        public Builder setShowGif(boolean showGif) {
            config.showGif = showGif;
            return this;
        }

        public Builder setCrop(boolean crop) {
            config.crop = crop;
            return this;
        }

        public Builder setPreview(boolean preview) {
            config.preview = preview;
            return this;
        }

        /**
         * A copy, so later setter calls do not change a config already built.
         */
        public PickerConfig build() {
            Parcel parcel = Parcel.obtain();
            config.writeToParcel(parcel, 0);
            parcel.setDataPosition(0);
            PickerConfig copy = new PickerConfig(parcel);
            parcel.recycle();
            return copy;
        }
    }
}
