/*
 * Models one pregnancy check's detail: a content page URL and a list of uploaded reports, each
 * with an id, type, URL and thumbnail. Both the upload list and each report's fields have setters,
 * so newly uploaded files can be added to the model without fetching it again.
 */
package com.prinonia.pregnant.bean;

import com.prinonia.base.net.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of getBodyCheckItem: the check description page and the uploaded reports.
 */
public class PregnantExaminationDetailModel extends BaseModel {
    private String content_url;
    private List<UploadBean> upload;

    public String getContent_url() {
        return content_url;
    }

    public List<UploadBean> getUpload() {
        return upload;
    }

    /**
     * Replaces the whole list; getUpload returns the stored list itself, so adding to that list
     * also works without this setter.
     */
    public void setUpload(List<UploadBean> upload) {
        this.upload = upload;
    }

    /**
     * Every field has both a getter and a setter, so a report can be built locally from an upload
     * reply.
     */
    public static class UploadBean implements Serializable {
        private String id;
        private String type;
        private String url;
        private String thumburl;

        public String getId() {
            return id;
        }

        public String getThumburl() {
            return thumburl;
        }

        public String getType() {
            return type;
        }

        public String getUrl() {
            return url;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setThumburl(String thumburl) {
            this.thumburl = thumburl;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
