/*
 * Holds the vaccine schedule as a two-level list: periods, each with a caption and its vaccines.
 * Each vaccine has id, name, must, url and exists as strings. exists is the only field with a
 * setter, so it is the only vaccine field a caller can change in place after parsing.
 */
package com.prinonia.baby.bean;

import com.prinonia.base.net.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of getinjection: the vaccine schedule by period.
 */
public class VaccineModel extends BaseModel {
    private List<PeriodBean> list;

    public List<PeriodBean> getList() {
        return list;
    }

    public static class PeriodBean implements Serializable {
        private String caption;
        private List<VaccineItemBean> items;

        public String getCaption() {
            return caption;
        }

        public List<VaccineItemBean> getItems() {
            return items;
        }

        public static class VaccineItemBean implements Serializable {
            private String id;
            private String name;
            /**
             * Kept as a string; this class does not fix which values it may take.
             */
            private String must;
            private String url;
            private String exists;

            public String getExists() {
                return exists;
            }

            public String getId() {
                return id;
            }

            public String getMust() {
                return must;
            }

            public String getName() {
                return name;
            }

            public String getUrl() {
                return url;
            }

            public void setExists(String exists) {
                this.exists = exists;
            }
        }
    }
}
