/*
 * Queries the media store's external audio table off the main thread and delivers one flat list
 * that mixes day headers with file items. Header items differ from file items by their empty label
 * and by the path, track id, title and duration they never set.
 */
package picker.lib.base.util;

import android.app.Activity;
import android.database.Cursor;
import android.provider.MediaStore;

import com.dalravik.picker.bean.AudioData;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Reads the device's audio files from the media store.
 */
public final class AudioLoader {

    /**
     * Loads in the background and reports on the main thread: newest first, with a header item
     * (empty label, the day in dateAdded) before each day's files. A file's label is its path.
     */
    public static void load(final Activity activity, final OnAudioLoadedListener listener) {
        new Thread(() -> {
            final List<AudioData> list = query(activity);
            activity.runOnUiThread(() -> listener.onAudioLoaded(list));
        }, "audio-loader").start();
    }

    /**
     * Runs on the loader thread; try-with-resources closes the cursor even when reading a row
     * throws.
     */
    private static List<AudioData> query(Activity activity) {
        String[] projection = {MediaStore.Audio.Media._ID, MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.TITLE, MediaStore.Audio.Media.DURATION, MediaStore.Audio.Media.DATE_ADDED};
        List<AudioData> list = new ArrayList<>();
        // SimpleDateFormat is not thread-safe, so each query makes its own; the day key uses the
        // device's default time zone.
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd");
        // Null before the first row, so the first file always opens a header.
        String lastDay = null;
        try (Cursor cursor = activity.getContentResolver().query(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                projection, null, null, MediaStore.Audio.Media.DATE_ADDED + " DESC")) {
            // A null cursor from the resolver ends the loop at once and gives an empty list.
            while (cursor != null && cursor.moveToNext()) {
                String path = cursor.getString(1);
                // A row without a path is skipped before the day check, so a header is only added
                // for a day that has at least one listed file.
                if (path == null) {
                    continue;
                }
                // The media store keeps seconds.
                long dateAdded = cursor.getLong(4) * 1000;
                String thisDay = day.format(new Date(dateAdded));
                // Works because rows arrive sorted by date descending: files of one day are
                // adjacent, so each day gets exactly one header.
                if (!thisDay.equals(lastDay)) {
                    AudioData header = new AudioData();
                    header.setLabel("");
                    header.setDateAdded(dateAdded);
                    list.add(header);
                    lastDay = thisDay;
                }
                AudioData audio = new AudioData();
                // Column indexes follow the projection order: 0 id, 1 path, 2 title, 3 duration, 4
                // date added.
                audio.setTrackId(cursor.getInt(0));
                audio.setLabel(path);
                audio.setFilePath(path);
                audio.setTitle(cursor.getString(2));
                audio.setDuration(cursor.getLong(3));
                audio.setDateAdded(dateAdded);
                list.add(audio);
            }
        }
        return list;
    }

    public interface OnAudioLoadedListener {
        void onAudioLoaded(List<AudioData> data);
    }
}
