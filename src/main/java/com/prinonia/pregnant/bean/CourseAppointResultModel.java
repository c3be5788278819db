/*
 * Holds the reply to a course sign-up or sign-out request: the course's studyid and a signid,
 * added to the common BaseModel response fields.
 */
package com.prinonia.pregnant.bean;

import com.prinonia.base.net.BaseModel;

/**
 * 课程报名/取消报名返回的字段
 */

public class CourseAppointResultModel extends BaseModel {

    private String studyid;
    private String signid;

    public String getSignid() {
        return signid;
    }

    public String getStudyid() {
        return studyid;
    }

    public void setSignid(String signid) {
        this.signid = signid;
    }

    public void setStudyid(String studyid) {
        this.studyid = studyid;
    }
}
