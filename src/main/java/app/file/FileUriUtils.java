package app.file;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * Uri of a local file for other apps: FileProvider content Uri from Android 7, file Uri before.
 */
public final class FileUriUtils {

    /**
     * Authority of the FileProvider declared in the manifest; its paths XML must cover the file.
     */
    public static final String AUTHORITY = "com.prinonia.app.android7.fileprovider";

    private FileUriUtils() {
    }

    public static Uri getUri(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, AUTHORITY, file);
        }
        return Uri.fromFile(file);
    }

    /**
     * Same as {@link #getUri(Context, File)}.
     */
    public static Uri getUriForFile(Context context, File file) {
        return getUri(context, file);
    }
}
