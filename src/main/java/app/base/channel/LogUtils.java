package app.base.channel;

import android.util.Log;

/**
 * Logging through android.util.Log that can be switched off as a whole for release builds.
 */
public final class LogUtils {

    /**
     * When false nothing is logged. The application sets it from its debuggable flag.
     */
    public static volatile boolean enabled = true;

    private LogUtils() {
    }

    public static void logDebug(String tag, String msg) {
        if (enabled) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void logInfo(String tag, String msg) {
        if (enabled) {
            Log.i(tag, String.valueOf(msg));
        }
    }
}
