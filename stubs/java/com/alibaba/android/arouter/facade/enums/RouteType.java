// Small stand-in for ARouter (com.alibaba:arouter-api). The published artifact needs the old
// support library, which is not served here, and it finds routes by scanning the APK's dex, which
// Robolectric does not have. Only the members this app uses are provided.
package com.alibaba.android.arouter.facade.enums;

/**
 * Kind of target a route leads to. Only the kinds the route tables use are listed.
 */
public enum RouteType {
    ACTIVITY,
    PROVIDER
}
