/*
 * Holds a list of products, each with id, name, image and current price as strings. Items are
 * read-only Serializable beans, so a single element can be put whole into an Intent or Bundle.
 */
package com.prinonia.baby.bean;

import com.prinonia.base.net.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of productlist and gettopproductlist.
 */
public class MarketModel extends BaseModel {
    private List<MarketBean> items;

    public List<MarketBean> getItems() {
        return items;
    }

    public static class MarketBean implements Serializable {
        private String id;
        private String name;
        private String image;
        private String price_now;

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getPrice_now() {
            return price_now;
        }
    }
}
