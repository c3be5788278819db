/*
 * Holds the top banner images as a list of records, each pairing an image url with an href link
 * target; both are read-only.
 */
package com.prinonia.pregnant.bean;

import com.prinonia.base.net.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of getTopBanner.
 */
public class BannerModel extends BaseModel {
    private List<BannerBean> images;

    public List<BannerBean> getImages() {
        return images;
    }

    public static class BannerBean implements Serializable {
        private String url;
        private String href;

        public String getHref() {
            return href;
        }

        public String getUrl() {
            return url;
        }
    }
}
