// Small stand-in for ARouter (com.alibaba:arouter-api). The published artifact needs the old
// support library, which is not served here, and it finds routes by scanning the APK's dex, which
// Robolectric does not have. Only the members this app uses are provided.
package com.alibaba.android.arouter.facade.template;

import java.util.Map;

/**
 * Maps group names to the classes holding their routes.
 */
public interface IRouteRoot {
    void loadInto(Map<String, Class<? extends IRouteGroup>> routes);
}
