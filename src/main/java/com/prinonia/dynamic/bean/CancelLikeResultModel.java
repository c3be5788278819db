package com.prinonia.dynamic.bean;

import com.prinonia.base.net.BaseModel;

/**
 * Reply of delheart (DynamicApi): title is the liker name to remove.
 */
public class CancelLikeResultModel extends BaseModel {
    private String title;

    public String getTitle() {
        return title;
    }
}
