/*
 * Holds the family relation list, one record per member with mobile, title and status, plus two
 * counters that are filled in after parsing. Each relation record can be changed through its
 * setters, and the counters are written only through setJoinedCount and setInvitedCount.
 */
package com.prinonia.dynamic.bean;

import com.prinonia.base.net.BaseModel;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Reply of getBatchSNSStatus. joinedCount and invitedCount are not sent by the server; the
 * presenter counts them from sns.
 */
public class BabySocialRelationModel extends BaseModel {
    /**
     * getSns returns this ArrayList itself, so edits made through it change the model.
     */
    private ArrayList<BabySocialRelationBean> sns;
    /**
     * joinedCount is a String while invitedCount is an int, so the two counts are set and read as
     * different types.
     */
    private String joinedCount;
    /**
     * Stays 0 until setInvitedCount is called.
     */
    private int invitedCount;

    public int getInvitedCount() {
        return invitedCount;
    }

    public String getJoinedCount() {
        return joinedCount;
    }

    public ArrayList<BabySocialRelationBean> getSns() {
        return sns;
    }

    public void setInvitedCount(int invitedCount) {
        this.invitedCount = invitedCount;
    }

    public void setJoinedCount(String joinedCount) {
        this.joinedCount = joinedCount;
    }

    public static class BabySocialRelationBean implements Serializable {
        private String mobile;
        private String title;
        private String status;

        public String getMobile() {
            return mobile;
        }

        public String getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
