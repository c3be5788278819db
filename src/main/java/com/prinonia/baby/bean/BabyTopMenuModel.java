/*
 * Holds the entries of the baby home menu as parsed from the server reply. Each entry carries an
 * id, name, image, url, status and message, all as strings, and implements Serializable. Only
 * status and msg have setters, so those two are the only fields a caller can change after parsing.
 */
package com.prinonia.baby.bean;

import com.prinonia.base.net.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of getbabytabmenu: entries of the baby home menu.
 */
public class BabyTopMenuModel extends BaseModel {
    /**
     * Has no setter, so only parsing fills it; it holds whatever the reply supplied.
     */
    private List<MenuBean> menu;

    public List<MenuBean> getMenu() {
        return menu;
    }

    public static class MenuBean implements Serializable {
        private String id;
        private String name;
        private String image;
        private String url;
        private String status;
        private String msg;

        public String getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public String getMsg() {
            return msg;
        }

        public String getName() {
            return name;
        }

        public String getStatus() {
            return status;
        }

        public String getUrl() {
            return url;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public void setStatus(String status) {
            this.status = status;
        }
    }
}
