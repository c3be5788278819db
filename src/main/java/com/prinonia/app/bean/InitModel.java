/*
 * Plain data holder: an alert string, a url string and a nested update record with mode, version
 * and url strings. Each field is set and read only through its getter and setter pair, with no
 * checks, so a field never set stays null.
 */
package com.prinonia.app.bean;

import com.prinonia.base.net.BaseBean;
import com.prinonia.base.net.BaseModel;

public class InitModel extends BaseModel {
    private String alert;

    public String getAlert() {
        return alert;
    }

    public void setAlert(String alert) {
        this.alert = alert;
    }

    /**
     * Stays null until setUpdate is called, so callers of getUpdate must handle null.
     */
    private UpdateBean update;

    private String url;

    public UpdateBean getUpdate() {
        return update;
    }

    public String getUrl() {
        return url;
    }

    public void setUpdate(UpdateBean update) {
        this.update = update;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public static class UpdateBean extends BaseBean {
        /**
         * ver : 版本号
         * url : 新版下载地址
         */

        private String mode;
        private String ver;
        /**
         * Separate from the outer url field; the two never share a value.
         */
        private String url;

        public String getMode() {
            return mode;
        }

        public String getVer() {
            return ver;
        }

        public String getUrl() {
            return url;
        }

        public void setMode(String mode) {
            this.mode = mode;
        }

        public void setVer(String ver) {
            this.ver = ver;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
