package com.prinonia.baby.bean;

import com.prinonia.base.net.BaseModel;

/**
 * Reply of getbook: format is "text", "html" or "pdf"; url is the content.
 */
public class EBookDetailModel extends BaseModel {
    private String format;
    private String url;

    public String getFormat() {
        return format;
    }

    public String getUrl() {
        return url;
    }
}
