package com.prinonia.login.bean;

import com.prinonia.base.net.BaseModel;

/**
 * Reply of addbaby (LoginApi): id of the new baby.
 */
public class BabyAddModel extends BaseModel {
    private String id;

    public String getId() {
        return id;
    }
}
