// Small stand-in for Umeng share (com.umeng.socialize; not served by any reachable registry).
package com.umeng.socialize.media;

import android.content.Context;

/** An image given by resource id. */
public class UMImage {
    private final Context context;
    private final int resId;

    public UMImage(Context context, int resId) {
        this.context = context;
        this.resId = resId;
    }
}
