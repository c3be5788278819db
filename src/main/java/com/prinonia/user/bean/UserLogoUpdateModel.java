package com.prinonia.user.bean;

import com.prinonia.base.net.BaseModel;

/**
 * Reply of updateuserlogo: URL of the new portrait.
 */
public class UserLogoUpdateModel extends BaseModel {
    private String url;

    public String getUrl() {
        return url;
    }
}
