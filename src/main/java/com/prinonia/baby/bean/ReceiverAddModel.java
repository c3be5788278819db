package com.prinonia.baby.bean;

import com.prinonia.base.net.BaseModel;

/**
 * Reply of addAddress and editAddress: id of the address.
 */
public class ReceiverAddModel extends BaseModel {
    private String id;

    public String getId() {
        return id;
    }
}
