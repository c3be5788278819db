/*
 * Models one page of courses: a page count string and a list of course records. Each record has a
 * caption, teacher, start time, publisher, status, sign flag, description, image and URL. Only the
 * sign field can be changed after parsing, so a course's sign state can be updated on the cached
 * record.
 */
package com.prinonia.pregnant.bean;

import com.prinonia.base.net.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of getStudyList: one page of courses.
 */
public class CourseModel extends BaseModel {
    /**
     * Page count as a string; parse it before paging.
     */
    private String pagecount;
    private List<CourseBean> list;

    public List<CourseBean> getList() {
        return list;
    }

    public String getPagecount() {
        return pagecount;
    }

    public static class CourseBean implements Serializable {
        private String id;
        private String caption;
        private String teacher;
        private String begindatetime;
        private String publisher;
        private String status;
        private String sign;
        private String description;
        private String image;
        private String url;

        public String getBegindatetime() {
            return begindatetime;
        }

        public String getCaption() {
            return caption;
        }

        public String getDescription() {
            return description;
        }

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getPublisher() {
            return publisher;
        }

        public String getSign() {
            return sign;
        }

        public String getStatus() {
            return status;
        }

        public String getTeacher() {
            return teacher;
        }

        public String getUrl() {
            return url;
        }

        /**
         * Changes only this record; the rest of the page and the server are left untouched, so the
         * caller must refresh the view.
         */
        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
