/*
 * Models one page of hospital results: a page count kept as a string, plus a list of nested
 * hospital records. Each record exposes only getters for id, name, logo, layername and address.
 */
package com.prinonia.common.bean;

import com.prinonia.base.net.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of hospital: one page of hospitals.
 */
public class HospitalModel extends BaseModel {
    /**
     * Total page count as sent, as a string; callers must parse it before comparing it with a page
     * number.
     */
    private String pagecount;
    private List<HospitalBean> hospital;

    public List<HospitalBean> getHospital() {
        return hospital;
    }

    public String getPagecount() {
        return pagecount;
    }

    /**
     * Serializable, so a single hospital record can be put into an Intent or Bundle.
     */
    public static class HospitalBean implements Serializable {
        private String id;
        private String name;
        private String logo;
        private String layername;
        private String address;

        public String getAddress() {
            return address;
        }

        public String getId() {
            return id;
        }

        public String getLayername() {
            return layername;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }
    }
}
