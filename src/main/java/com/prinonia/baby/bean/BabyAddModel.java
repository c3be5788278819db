package com.prinonia.baby.bean;

import com.prinonia.base.net.BaseModel;

/**
 * Reply of addbaby (BabyApi): id of the new baby; an empty id counts as failure.
 */
public class BabyAddModel extends BaseModel {
    private String id;

    public String getId() {
        return id;
    }
}
