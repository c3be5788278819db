/*
 * One string pair of a key/value table. The key is the primary key, so each key appears once.
 */
package com.prinonia.base.db.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One row of the app's string key/value store (see app.database.DatabaseManager).
 */
@Entity
public class KeyValueBean {

    /**
     * Keys are plain strings chosen by the caller, and a repeated key names the same row.
     */
    @Id
    private String key;
    private String value;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
