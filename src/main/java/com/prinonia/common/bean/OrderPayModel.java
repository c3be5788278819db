/*
 * Holds the payment parameters returned for an order, one read-only string per field, for the
 * caller to copy into a payment request.
 */
package com.prinonia.common.bean;

import com.prinonia.base.net.BaseModel;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of payorder: the WeChat PayReq parameters.
 */
public class OrderPayModel extends BaseModel {
    private String appid;
    private String partnerid;
    private String prepayid;
    private String noncestr;
    private String timestamp;
    /**
     * The JSON key is package, a reserved word in Java, so Gson maps it onto the field pack
     * instead.
     */
    @SerializedName("package")
    private String pack;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public String getPack() {
        return pack;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getSign() {
        return sign;
    }

    public String getTimestamp() {
        return timestamp;
    }
}
