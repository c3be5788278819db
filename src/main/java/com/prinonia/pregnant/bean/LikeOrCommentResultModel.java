/*
 * Holds the reply to the addheart request, which serves both likes and comments: an event id, a
 * heart id and a name, added to the common BaseModel response fields.
 */
package com.prinonia.pregnant.bean;

import com.prinonia.base.net.BaseModel;

public class LikeOrCommentResultModel extends BaseModel {

    private String eventid;
    private String heartid;
    private String name;

    public String getEventid() {
        return eventid;
    }

    public String getHeartid() {
        return heartid;
    }

    public String getName() {
        return name;
    }

    public void setEventid(String eventid) {
        this.eventid = eventid;
    }

    public void setHeartid(String heartid) {
        this.heartid = heartid;
    }

    public void setName(String name) {
        this.name = name;
    }
}
