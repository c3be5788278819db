// Small stand-in for ARouter (com.alibaba:arouter-api). The published artifact needs the old
// support library, which is not served here, and it finds routes by scanning the APK's dex, which
// Robolectric does not have. Only the members this app uses are provided.
package com.alibaba.android.arouter.facade.template;

import android.content.Context;

/**
 * A service registered in the route tables. The router creates one instance per class and calls
 * init once before first use.
 */
public interface IProvider {
    void init(Context context);
}
