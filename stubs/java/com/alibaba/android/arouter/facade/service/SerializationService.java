// Small stand-in for ARouter (com.alibaba:arouter-api). The published artifact needs the old
// support library, which is not served here, and it finds routes by scanning the APK's dex, which
// Robolectric does not have. Only the members this app uses are provided.
package com.alibaba.android.arouter.facade.service;

import com.alibaba.android.arouter.facade.template.IProvider;

import java.lang.reflect.Type;

/**
 * Turns objects into JSON and back.
 */
public interface SerializationService extends IProvider {
    <T> T json2Object(String input, Class<T> clazz);

    String object2Json(Object instance);

    <T> T parseObject(String input, Type clazz);
}
