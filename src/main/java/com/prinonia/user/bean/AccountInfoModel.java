/*
 * Response bean of the account-info call, holding a nickname and a portrait URL; only the portrait
 * URL can be replaced after parsing.
 */
package com.prinonia.user.bean;

import com.prinonia.base.net.BaseModel;

/**
 * Reply of getaccountinfo.
 */
public class AccountInfoModel extends BaseModel {
    private String nickname;
    private String logourl;

    public String getLogourl() {
        return logourl;
    }

    public String getNickname() {
        return nickname;
    }

    public void setLogourl(String logourl) {
        this.logourl = logourl;
    }
}
