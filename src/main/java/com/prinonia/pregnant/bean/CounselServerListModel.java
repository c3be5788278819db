/*
 * Models one page of counsel services: a page count string and a list of read-only records. Each
 * record has an id, logo, name, title, publisher, description, online flag and two prices.
 */
package com.prinonia.pregnant.bean;

import com.prinonia.base.net.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of getaskservicelist: one page of counsel services.
 */
public class CounselServerListModel extends BaseModel {
    /**
     * A string; parse it before using it for paging.
     */
    private String pagecount;
    private List<CounselServerListBean> list;

    public List<CounselServerListBean> getList() {
        return list;
    }

    public String getPagecount() {
        return pagecount;
    }

    /**
     * Has the same fields as CounselServerDetailModel except heart and hearted, adds online, and
     * has only getters; it is Serializable, so a record can travel in an Intent.
     */
    public static class CounselServerListBean implements Serializable {
        private String id;
        private String logo;
        private String name;
        private String title;
        private String publisher;
        private String description;
        private String online;
        private String price1;
        private String price2;

        public String getDescription() {
            return description;
        }

        public String getId() {
            return id;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getOnline() {
            return online;
        }

        public String getPrice1() {
            return price1;
        }

        public String getPrice2() {
            return price2;
        }

        public String getPublisher() {
            return publisher;
        }

        public String getTitle() {
            return title;
        }
    }
}
