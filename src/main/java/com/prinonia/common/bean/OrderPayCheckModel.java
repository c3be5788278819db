package com.prinonia.common.bean;

import com.prinonia.base.net.BaseModel;

/**
 * Reply of getpaystatus: result "1" means paid.
 */
public class OrderPayCheckModel extends BaseModel {
    private String result;

    public String getResult() {
        return result;
    }
}
