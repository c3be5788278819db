/*
 * Holds one page of the e-book list: a page count kept as a string, and the books on that page.
 * Each book carries id, name, image, price and buyflag as strings. buyflag alone has a setter, so
 * it is the only book field that can be updated after the page is parsed.
 */
package com.prinonia.baby.bean;

import com.prinonia.base.net.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of getbooklist: one page of e-books.
 */
public class EBookModel extends BaseModel {
    /**
     * A string, so it has to be parsed before it is used as a number.
     */
    private String pagecount;
    private List<BookBean> book;

    public List<BookBean> getBook() {
        return book;
    }

    public String getPagecount() {
        return pagecount;
    }

    public static class BookBean implements Serializable {
        private String id;
        private String name;
        private String image;
        private String price;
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

        public void setBuyflag(String buyflag) {
            this.buyflag = buyflag;
        }
    }
}
