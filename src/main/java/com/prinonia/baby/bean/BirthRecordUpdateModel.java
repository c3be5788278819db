package com.prinonia.baby.bean;

import com.prinonia.base.net.BaseModel;

/**
 * Reply of the update* birth record actions: URL of the stored file.
 */
public class BirthRecordUpdateModel extends BaseModel {
    private String url;

    public String getUrl() {
        return url;
    }
}
