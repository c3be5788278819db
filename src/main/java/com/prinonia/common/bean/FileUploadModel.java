package com.prinonia.common.bean;

import com.prinonia.base.net.BaseModel;

/**
 * Reply of UploadFile: id of the stored file.
 */
public class FileUploadModel extends BaseModel {
    private String id;

    public String getId() {
        return id;
    }
}
