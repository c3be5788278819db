// Small stand-in for ARouter (com.alibaba:arouter-api). The published artifact needs the old
// support library, which is not served here, and it finds routes by scanning the APK's dex, which
// Robolectric does not have. Only the members this app uses are provided.
package com.alibaba.android.arouter.facade;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;

import java.io.Serializable;

/**
 * A request to open one path, filled in by chained calls and sent with navigation.
 */
public final class Postcard {
    private final String path;
    private final String group;
    private final Bundle extras = new Bundle();
    // -1 means no transition was set.
    private int enterAnim = -1;
    private int exitAnim = -1;

    public Postcard(String path, String group) {
        this.path = path;
        this.group = group;
    }

    public String getPath() {
        return path;
    }

    public String getGroup() {
        return group;
    }

    /**
     * The extras the opened Activity receives in its Intent.
     */
    public Bundle getExtras() {
        return extras;
    }

    public int getEnterAnim() {
        return enterAnim;
    }

    public int getExitAnim() {
        return exitAnim;
    }

    /**
     * Animations passed to overridePendingTransition; only applied when navigating from an Activity.
     */
    public Postcard withTransition(int enterAnim, int exitAnim) {
        this.enterAnim = enterAnim;
        this.exitAnim = exitAnim;
        return this;
    }

    public Postcard withSerializable(String key, Serializable value) {
        extras.putSerializable(key, value);
        return this;
    }

    /**
     * Opens the route. Returns the provider instance for a provider route, otherwise null.
     */
    public Object navigation(Context context) {
        return ARouter.getInstance().navigation(context, this, -1);
    }

    /**
     * Opens the route with startActivityForResult when requestCode is 0 or more.
     */
    public void navigation(Activity activity, int requestCode) {
        ARouter.getInstance().navigation(activity, this, requestCode);
    }
}
