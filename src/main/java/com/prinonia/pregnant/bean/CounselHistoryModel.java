/*
 * Models one page of the user's consultations: a page count string and a list of records. Each
 * record has an id, logo, online flag, creation time, type, two prices, status, name, title and
 * publisher, all read-only.
 */
package com.prinonia.pregnant.bean;

import com.prinonia.base.net.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of getmyask: one page of the user's consultations.
 */
public class CounselHistoryModel extends BaseModel {
    /**
     * Page count as a string; parse it before comparing it with the current page.
     */
    private String pagecount;
    private List<CounselHistoryBean> list;

    public List<CounselHistoryBean> getList() {
        return list;
    }

    public String getPagecount() {
        return pagecount;
    }

    public static class CounselHistoryBean implements Serializable {
        private String id;
        private String logo;
        /**
         * The online flag is also a string, not a boolean.
         */
        private String online;
        private String createtime;
        private String type;
        /**
         * Two separate price strings; nothing in this class picks one, so the caller decides which
         * to show.
         */
        private String price1;
        private String price2;
        private String status;
        private String name;
        private String title;
        private String publisher;

        public String getCreatetime() {
            return createtime;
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

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }
    }
}
