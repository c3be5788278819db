/*
 * Carries the askid returned by the createCounsel request, on top of the common BaseModel response
 * fields.
 */
package com.prinonia.pregnant.bean;

import com.prinonia.base.net.BaseModel;

public class CreateCounselResultModel extends BaseModel {

    private String askid;

    public String getAskid() {
        return askid;
    }

    public void setAskid(String askid) {
        this.askid = askid;
    }
}
