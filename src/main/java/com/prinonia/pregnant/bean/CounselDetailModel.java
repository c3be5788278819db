/*
 * Models one consultation: its chat messages, header image and thumbnail URL lists, a price, a
 * description and a status. Chat messages are mutable beans, so a sent message can be appended to
 * the list as a new ChatBean built through setters.
 */
package com.prinonia.pregnant.bean;

import com.prinonia.base.net.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of openaskitem: the consultation with its chat messages.
 */
public class CounselDetailModel extends BaseModel {
    /**
     * getChat returns this list itself, so appending to it changes the model's own list.
     */
    private List<ChatBean> chat;
    /**
     * Full images and thumbnails come in two separate lists; nothing here guarantees they have the
     * same length.
     */
    private List<String> headimage;
    private List<String> headthumburl;
    private String price1;
    private String description;
    /**
     * Status and price are strings; callers compare or parse them as text.
     */
    private String status;

    public List<ChatBean> getChat() {
        return chat;
    }

    public String getDescription() {
        return description;
    }

    public List<String> getHeadimage() {
        return headimage;
    }

    public List<String> getHeadthumburl() {
        return headthumburl;
    }

    public String getPrice1() {
        return price1;
    }

    public String getStatus() {
        return status;
    }

    /**
     * nickname has a setter but no getter, so it can be written onto a message but not read back
     * through this class.
     */
    public static class ChatBean implements Serializable {
        private String mobile;
        private String nickname;
        private String logo;
        private String text;
        private String imageurl;
        private String thumburl;
        private String createtime;

        public String getCreatetime() {
            return createtime;
        }

        public String getImageurl() {
            return imageurl;
        }

        public String getLogo() {
            return logo;
        }

        public String getMobile() {
            return mobile;
        }

        public String getText() {
            return text;
        }

        public String getThumburl() {
            return thumburl;
        }

        public void setCreatetime(String createtime) {
            this.createtime = createtime;
        }

        public void setImageurl(String imageurl) {
            this.imageurl = imageurl;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setThumburl(String thumburl) {
            this.thumburl = thumburl;
        }
    }
}
