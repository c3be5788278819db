package com.bramerel.picker.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A picked image: its file path and, once compressed, the path of the smaller copy.
 */
public class Photo implements Parcelable {
    public String path;
    public String compressPath;

    public static final Creator<Photo> CREATOR = new Creator<Photo>() {
        @Override
        public Photo createFromParcel(Parcel source) {
            return new Photo(source);
        }

        @Override
        public Photo[] newArray(int size) {
            return new Photo[size];
        }
    };

    public Photo() {
    }

    public Photo(Parcel in) {
        path = in.readString();
        compressPath = in.readString();
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(compressPath);
    }
}
