/*
 * Carries the order id string returned when an order is created; it has no setter.
 */
package com.prinonia.common.bean;

import com.prinonia.base.net.BaseModel;

/**
 * Reply of addorder.
 */
public class CreateOrderModel extends BaseModel {
    private String orderid;

    public String getOrderid() {
        return orderid;
    }
}
