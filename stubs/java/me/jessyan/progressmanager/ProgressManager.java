// Small stand-in for ProgressManager (me.jessyan.progressmanager; not served by any reachable registry).
package me.jessyan.progressmanager;

import okhttp3.OkHttpClient;

/**
 * Entry point for OkHttp progress tracking. The app registers no progress listeners, so with()
 * has nothing to add and returns the builder as it is.
 */
public final class ProgressManager {
    private static volatile ProgressManager instance;

    private ProgressManager() {
    }

    public static ProgressManager getInstance() {
        if (instance == null) {
            synchronized (ProgressManager.class) {
                if (instance == null) {
                    instance = new ProgressManager();
                }
            }
        }
        return instance;
    }

    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder;
    }
}
