/*
 * Models a parcel's tracking result: carrier name, tracking number and a list of entries, each
 * with a time and a context string.
 */
package com.prinonia.common.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Parcel tracking result parsed from the express tracker JSON (not from the app server).
 */
public class TransPortModel implements Serializable {
    private String comName;
    private String nu;
    private List<DataBean> data;

    public String getComName() {
        return comName;
    }

    public List<DataBean> getData() {
        return data;
    }

    public String getNu() {
        return nu;
    }

    /**
     * Only comName has a setter, so the carrier name can be filled in by the caller after parsing.
     */
    public void setComName(String comName) {
        this.comName = comName;
    }

    public static class DataBean implements Serializable {
        private String time;
        private String context;

        public String getContext() {
            return context;
        }

        public String getTime() {
            return time;
        }
    }
}
