/*
 * Holds canpay and price as Strings that Gson fills by field name; both stay null if missing, and
 * price is not parsed as a number.
 */
package com.prinonia.baby.bean;

import com.prinonia.base.net.BaseModel;

public class CanPayModel extends BaseModel {

    private String canpay;
    private String price;

    public String getCanpay() {
        return canpay;
    }

    public String getPrice() {
        return price;
    }

    public void setCanpay(String canpay) {
        this.canpay = canpay;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
