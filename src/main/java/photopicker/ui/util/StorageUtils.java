package photopicker.ui.util;

import android.content.Context;
import android.os.Environment;

public final class StorageUtils {

    /**
     * True when shared storage, where the device's photos are, is mounted and readable.
     */
    public static boolean isAvailable(Context context) {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state) || Environment.MEDIA_MOUNTED_READ_ONLY.equals(state);
    }
}
