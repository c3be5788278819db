/*
 * Carries one chat message as returned after sending: sender mobile, nickname and logo, text,
 * image and thumbnail URLs, and creation time, all as read-only strings. Its fields match
 * CounselDetailModel.ChatBean, so a caller can copy them across with that bean's setters.
 */
package com.prinonia.pregnant.bean;

import com.prinonia.base.net.BaseModel;

/**
 * Reply of addchat: the stored chat message.
 */
public class ChatSendResultModel extends BaseModel {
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

    public String getNickname() {
        return nickname;
    }

    public String getText() {
        return text;
    }

    public String getThumburl() {
        return thumburl;
    }
}
