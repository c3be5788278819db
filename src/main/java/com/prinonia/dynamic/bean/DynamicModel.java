/*
 * Models one page of family posts: a page count string and a list of posts. Each post carries
 * publisher details, text, media URL lists, a visibility flag, the viewer's like flag, and nested
 * lists of likers and comments. Posts can have hearted and ispublic changed in place, and liker
 * and comment records can be built or edited through setters, so a loaded page can be updated
 * locally without reloading it.
 */
package com.prinonia.dynamic.bean;

import com.prinonia.base.net.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of events: one page of family posts.
 */
public class DynamicModel extends BaseModel {
    private String pagecount;
    private List<DynamicBean> events;

    public List<DynamicBean> getEvents() {
        return events;
    }

    public String getPagecount() {
        return pagecount;
    }

    public static class DynamicBean implements Serializable {
        private String id;
        private String type;
        private String logo;
        private String publisher;
        private String text;
        /**
         * Thumbnail and full-size URL lists are separate; nothing here ties their lengths
         * together, so callers indexing both should check each size.
         */
        private List<String> thumburl;
        private List<String> url;
        private String datetime;
        /**
         * Visibility and like state are strings; setIspublic and setHearted change them on the
         * cached post.
         */
        private String ispublic;
        private String owner;
        private String hearted;
        /**
         * getHeart and getComment return these lists themselves, so adding or removing items
         * through them edits the post in place; either may be null.
         */
        private List<LikerBean> heart;
        private List<CommentBean> comment;

        public List<CommentBean> getComment() {
            return comment;
        }

        public String getDatetime() {
            return datetime;
        }

        public List<LikerBean> getHeart() {
            return heart;
        }

        public String getHearted() {
            return hearted;
        }

        public String getId() {
            return id;
        }

        public String getIspublic() {
            return ispublic;
        }

        public String getLogo() {
            return logo;
        }

        public String getOwner() {
            return owner;
        }

        public String getPublisher() {
            return publisher;
        }

        public String getText() {
            return text;
        }

        public List<String> getThumburl() {
            return thumburl;
        }

        public String getType() {
            return type;
        }

        public List<String> getUrl() {
            return url;
        }

        public void setHearted(String hearted) {
            this.hearted = hearted;
        }

        public void setIspublic(String ispublic) {
            this.ispublic = ispublic;
        }

        /**
         * A liker record; id and name can be set, but only name and logo have getters.
         */
        public static class LikerBean implements Serializable {
            private String id;
            private String name;
            private String logo;

            public String getLogo() {
                return logo;
            }

            public String getName() {
                return name;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }
        }

        /**
         * A comment record; every field has a setter and every field except id has a getter, so a
         * new comment can be assembled locally.
         */
        public static class CommentBean implements Serializable {
            private String id;
            private String name;
            private String text;
            private String logo;
            private String createtime;

            public String getCreatetime() {
                return createtime;
            }

            public String getLogo() {
                return logo;
            }

            public String getName() {
                return name;
            }

            public String getText() {
                return text;
            }

            public void setCreatetime(String createtime) {
                this.createtime = createtime;
            }

            public void setId(String id) {
                this.id = id;
            }

            public void setLogo(String logo) {
                this.logo = logo;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }
}
