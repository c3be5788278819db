/*
 * Holds the list of records returned for uploaded check files, each pairing a record id with a
 * file id.
 */
package com.prinonia.pregnant.bean;

import com.prinonia.base.net.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of upLoadBodyCheck: one record per uploaded file.
 */
public class ExaminationUploadModel extends BaseModel {
    private List<FileIdBean> ids;

    public List<FileIdBean> getIds() {
        return ids;
    }

    /**
     * Both ids are strings with getters only, and the bean is Serializable.
     */
    public static class FileIdBean implements Serializable {
        private String id;
        private String fileid;

        public String getFileid() {
            return fileid;
        }

        public String getId() {
            return id;
        }
    }
}
