/*
 * One page of the user's orders as parsed from the server reply: a page count and a list of
 * orders, each with its status fields, delivery fields and the goods it contains. Every value
 * stays a string as sent, so callers such as the order-list presenter parse the page count
 * themselves and change only the bill and pay status in place when status events arrive.
 */
package com.prinonia.user.bean;

import com.prinonia.base.net.BaseModel;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of getorderlist: one page of orders.
 */
public class OrderListModel extends BaseModel {
    /**
     * Kept as text; the order-list presenter turns it into an int and keeps its previous page
     * count when the text is not a number.
     */
    private String pagecount;
    private List<OrderBean> list;

    public List<OrderBean> getList() {
        return list;
    }

    public String getPagecount() {
        return pagecount;
    }

    /**
     * Serializable, and so are its goods, so a whole order can be put into an Intent or Bundle
     * extra.
     */
    public static class OrderBean implements Serializable {
        private String id;
        private String billcode;
        private String billstatus;
        private String paystatus;
        private String ydcode;
        private String waybill;
        private String express;
        /**
         * The reply's key has an underscore, so Gson is given the name here; every other field
         * matches its key as written.
         */
        @SerializedName("express_code")
        private String expressCode;
        private List<GoodItemBean> items;

        public String getBillcode() {
            return billcode;
        }

        public String getBillstatus() {
            return billstatus;
        }

        public String getExpress() {
            return express;
        }

        public String getExpressCode() {
            return expressCode;
        }

        public String getId() {
            return id;
        }

        public List<GoodItemBean> getItems() {
            return items;
        }

        public String getPaystatus() {
            return paystatus;
        }

        public String getWaybill() {
            return waybill;
        }

        public String getYdcode() {
            return ydcode;
        }

        public void setBillstatus(String billstatus) {
            this.billstatus = billstatus;
        }

        public void setPaystatus(String paystatus) {
            this.paystatus = paystatus;
        }

        public static class GoodItemBean implements Serializable {
            private String logo;
            private String name;
            private String money;

            public String getLogo() {
                return logo;
            }

            public String getMoney() {
                return money;
            }

            public String getName() {
                return name;
            }
        }
    }
}
