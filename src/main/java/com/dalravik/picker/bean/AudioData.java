/*
 * Holds one list entry, either an audio track or a date header, and carries it between activities
 * as a Parcelable. The platform rebuilds instances through CREATOR, which calls the Parcel
 * constructor.
 */
package com.dalravik.picker.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AudioData implements Parcelable {
    public int trackId;
    public String label;
    public long duration;
    public String title;
    public long dateAdded;
    public String filePath;
    public static final Creator<AudioData> CREATOR = new Creator<AudioData>() {

        @Override
        public AudioData createFromParcel(final Parcel source) {
            return new AudioData(source);
        }

        @Override
        public AudioData[] newArray(final int size) {
            return new AudioData[size];
        }
    };

    public AudioData() {
    }

    public long getDateAdded() {
        return dateAdded;
    }

    public long getDuration() {
        return duration;
    }

    public String getTitle() {
        return title;
    }

    public String getLabel() {
        return label;
    }

    public void setDateAdded(final long date) {
        dateAdded = date;
    }


    public void setDuration(final long duration) {
        this.duration = duration;
    }

    public void setTrackId(final int trackId) {
        this.trackId = trackId;
    }

    public void setTitle(final String title) {
        this.title = title;
    }

    public void setLabel(final String label) {
        this.label = label;
    }

    public void setFilePath(final String filePath) {
        this.filePath = filePath;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special contents flag applies.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(trackId);
        dest.writeString(label);
        dest.writeLong(duration);
        dest.writeString(title);
        dest.writeLong(dateAdded);
        dest.writeString(filePath);

    }


    /**
     * Reads the fields in exactly the order writeToParcel writes them: int, string, long, string,
     * long, string. Parcel reads are positional, so reordering either side shifts every later
     * field.
     */
    public AudioData(final Parcel in) {
        trackId = in.readInt();
        label = in.readString();
        duration = in.readLong();
        title = in.readString();
        dateAdded = in.readLong();
        filePath = in.readString();
    }

}
