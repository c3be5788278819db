package photopicker.ui.util;

import android.content.Context;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Names and places the picker's compressed copies in the app's cache directory.
 */
public final class CacheUtils {

    /**
     * The same source path always gives the same name: its MD5 in hex plus ".jpg".
     */
    public static String toCacheName(String path) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(path.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest)) + ".jpg";
        } catch (NoSuchAlgorithmException e) {
            return Integer.toHexString(path.hashCode()) + ".jpg";
        }
    }

    public static String getCachePath(Context context, String name) {
        return new File(context.getCacheDir(), name).getAbsolutePath();
    }
}
