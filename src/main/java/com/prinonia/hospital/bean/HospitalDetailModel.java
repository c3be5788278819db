/*
 * Models a hospital's detail: name, logo, a URL and a list of doctors. Each doctor has a logo,
 * name, title, description and work date. Every value is a read-only string except the doctor
 * list.
 */
package com.prinonia.hospital.bean;

import com.prinonia.base.net.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of hospitalinfo.
 */
public class HospitalDetailModel extends BaseModel {
    private String name;
    private String logo;
    private String url;
    /**
     * getDoctor returns this ArrayList itself, and it is null unless it was filled by parsing.
     */
    private ArrayList<DoctorBean> doctor;

    public ArrayList<DoctorBean> getDoctor() {
        return doctor;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }

    /**
     * Serializable, so a doctor record can be put into an Intent or Bundle.
     */
    public static class DoctorBean implements Serializable {
        private String logo;
        private String name;
        private String title;
        private String description;
        private String workdate;

        public String getDescription() {
            return description;
        }

        public String getLogo() {
            return logo;
        }

        public String getName() {
            return name;
        }

        public String getTitle() {
            return title;
        }

        public String getWorkdate() {
            return workdate;
        }
    }
}
