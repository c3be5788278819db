package com.prinonia.login.bean;

import com.prinonia.base.net.BaseModel;

/**
 * Reply of login, fastlogin and regist. service is the per-user API base URL (no trailing slash);
 * firstlogin "true" sends the user to the role choice.
 */
public class LoginModel extends BaseModel {
    private String token;
    private String passport;
    private String service;
    private String firstlogin;

    public String getFirstlogin() {
        return firstlogin;
    }

    public String getPassport() {
        return passport;
    }

    public String getService() {
        return service;
    }

    public String getToken() {
        return token;
    }
}
