// Small stand-in for AgentWeb (com.just.agentweb; not served by any reachable registry).
package com.just.agentweb.download;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.DownloadListener;
import android.webkit.WebView;

import com.just.agentweb.PermissionInterceptor;

/**
 * Download handler for AgentWeb pages: each download link is handed to the system (the app that
 * opens the URL, usually the browser, which downloads it).
 */
public class DefaultDownloadImpl implements DownloadListener {
    private static final String TAG = "DefaultDownloadImpl";

    private final Activity activity;
    private final DownloadListener observer;
    private final String[] permissions;
    private final PermissionInterceptor permissionInterceptor;

    private DefaultDownloadImpl(Activity activity, DownloadListener observer, String[] permissions,
            PermissionInterceptor permissionInterceptor) {
        this.activity = activity;
        this.observer = observer;
        this.permissions = permissions == null ? new String[0] : permissions;
        this.permissionInterceptor = permissionInterceptor;
    }

    /**
     * @param observer optional, told about each download before it is handed on
     * @param permissions optional, the permissions the interceptor is asked about
     * @param permissionInterceptor optional; returning true from it cancels the download
     */
    public static DefaultDownloadImpl create(Activity activity, WebView webView, DownloadListener observer,
            String[] permissions, PermissionInterceptor permissionInterceptor) {
        return new DefaultDownloadImpl(activity, observer, permissions, permissionInterceptor);
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
            long contentLength) {
        if (activity == null || activity.isFinishing() || url == null) {
            return;
        }
        if (permissionInterceptor != null && permissionInterceptor.intercept(url, permissions, "download")) {
            return;
        }
        if (observer != null) {
            observer.onDownloadStart(url, userAgent, contentDisposition, mimetype, contentLength);
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.w(TAG, "no app can download " + url, e);
        }
    }
}
