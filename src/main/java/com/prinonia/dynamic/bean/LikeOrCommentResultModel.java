/*
 * Holds the like record returned after liking a post: the heart id plus the liker's name, logo and
 * creation time, all as read-only strings.
 */
package com.prinonia.dynamic.bean;

import com.prinonia.base.net.BaseModel;

/**
 * Reply of addheart (DynamicApi).
 */
public class LikeOrCommentResultModel extends BaseModel {
    private String heartid;
    private String name;
    private String logo;
    private String createtime;

    public String getCreatetime() {
        return createtime;
    }

    public String getHeartid() {
        return heartid;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }
}
