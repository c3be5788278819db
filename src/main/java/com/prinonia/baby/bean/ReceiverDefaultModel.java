/*
 * Holds the default receiver address as one flat reply: id, province, city, county, street
 * address, name and phone, all strings with getters only. Its fields mirror
 * ReceiverModel.ReceiverBean, but the two types are not related, so moving values from one to the
 * other is done field by field.
 */
package com.prinonia.baby.bean;

import com.prinonia.base.net.BaseModel;

/**
 * Reply of getAddress: the default receiver address.
 */
public class ReceiverDefaultModel extends BaseModel {
    private String id;
    private String province;
    private String city;
    private String county;
    private String address;
    private String name;
    private String tel;

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getCounty() {
        return county;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getProvince() {
        return province;
    }

    public String getTel() {
        return tel;
    }
}
