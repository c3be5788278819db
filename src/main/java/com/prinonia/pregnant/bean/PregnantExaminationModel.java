/*
 * Holds the pregnancy check schedule as a list of read-only records, each with an id, description,
 * normal date, content text and hospital name.
 */
package com.prinonia.pregnant.bean;

import com.prinonia.base.net.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of getBodyCheckList: the pregnancy check schedule.
 */
public class PregnantExaminationModel extends BaseModel {
    private List<PregnantExaminationBean> list;

    public List<PregnantExaminationBean> getList() {
        return list;
    }

    /**
     * Serializable, so a single check record can be passed in an Intent or Bundle.
     */
    public static class PregnantExaminationBean implements Serializable {
        private String id;
        private String description;
        /**
         * normaldate is kept as the string that was sent; no date parsing happens in this class.
         */
        private String normaldate;
        private String content;
        private String hospitalname;

        public String getContent() {
            return content;
        }

        public String getDescription() {
            return description;
        }

        public String getHospitalname() {
            return hospitalname;
        }

        public String getId() {
            return id;
        }

        public String getNormaldate() {
            return normaldate;
        }
    }
}
