/*
 * Holds one page of point-read cards: a page count kept as a string, and the cards on that page.
 * Each card has id, name, image, price, type and buyflag as strings. buyflag has the only setter,
 * so it is the only card field that can change after the list is parsed.
 */
package com.prinonia.baby.bean;

import com.prinonia.base.net.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of getpointreadlist: one page of point-read cards.
 */
public class PointerReadModel extends BaseModel {
    /**
     * Kept as a string; parse it before comparing it with a page number.
     */
    private String pagecount;
    private List<CardBean> card;

    public List<CardBean> getCard() {
        return card;
    }

    public String getPagecount() {
        return pagecount;
    }

    public static class CardBean implements Serializable {
        private String id;
        private String name;
        private String image;
        private String price;
        private String type;
        private String buyflag;

        public String getBuyflag() {
            return buyflag;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getPrice() {
            return price;
        }

        public String getType() {
            return type;
        }

        public void setBuyflag(String buyflag) {
            this.buyflag = buyflag;
        }
    }
}
