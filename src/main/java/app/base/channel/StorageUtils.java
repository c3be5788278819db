package app.base.channel;

import android.content.Context;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.bumptech.glide.Glide;

import java.io.File;
import java.util.Locale;

/**
 * The app's storage root and the size and clearing of its caches.
 */
public final class StorageUtils {

    private StorageUtils() {
    }

    /**
     * The app's own files directory: on shared storage ({@code Android/data/<package>/files})
     * when {@code preferExternal} is true and it is mounted, else internal storage. Neither needs
     * a storage permission, and both are removed with the app.
     */
    public static File getStorageDir(Context context, boolean preferExternal) {
        File dir = null;
        if (preferExternal && Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            dir = context.getExternalFilesDir(null);
        }
        if (dir == null) {
            dir = context.getFilesDir();
        }
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Same as {@link #getStorageDir(Context, boolean)}.
     */
    public static File getStorageDirectory(Context context, boolean preferExternal) {
        return getStorageDir(context, preferExternal);
    }

    /**
     * Same as {@link #getStorageDir(Context, boolean)}.
     */
    public static File getExternalDir(Context context, boolean preferExternal) {
        return getStorageDir(context, preferExternal);
    }

    /**
     * Total size of the internal and external cache directories (Glide's disk cache lives there)
     * as text, e.g. "0.00KB", "1.50MB".
     */
    public static String getCacheSize(Context context) {
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        return formatSize(size);
    }

    /**
     * Deletes the contents of the internal and external cache directories, keeping the
     * directories themselves.
     */
    public static void clearCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /**
     * Clears Glide's memory cache now and its disk cache on a background thread (Glide requires
     * these threads). Call from the main thread, or the memory part is posted to it.
     */
    public static void clearImageCache(final Glide glide) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            glide.clearMemory();
        } else {
            new Handler(Looper.getMainLooper()).post(glide::clearMemory);
        }
        new Thread(glide::clearDiskCache, "clear-image-cache").start();
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null) {
            return;
        }
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                deleteContents(child);
            }
            child.delete();
        }
    }

    private static String formatSize(long bytes) {
        double kb = bytes / 1024d;
        if (kb < 1024) {
            return String.format(Locale.US, "%.2fKB", kb);
        }
        double mb = kb / 1024d;
        if (mb < 1024) {
            return String.format(Locale.US, "%.2fMB", mb);
        }
        return String.format(Locale.US, "%.2fGB", mb / 1024d);
    }
}
