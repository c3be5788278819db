/*
 * Models one page of articles: a page count string and a list of items, each with an image,
 * description, hit count and URL.
 */
package com.prinonia.pregnant.bean;

import com.prinonia.base.net.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of articlelist.
 */
public class ArticleListModel extends BaseModel {
    private String pagecount;
    private List<ArticleListBean> list;

    public List<ArticleListBean> getList() {
        return list;
    }

    public String getPagecount() {
        return pagecount;
    }

    public static class ArticleListBean implements Serializable {
        private String image;
        private String description;
        /**
         * The hit count arrives as a string, so display it as it is or parse it before doing
         * arithmetic.
         */
        private String hits;
        private String url;

        public String getDescription() {
            return description;
        }

        public String getHits() {
            return hits;
        }

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }
    }
}
