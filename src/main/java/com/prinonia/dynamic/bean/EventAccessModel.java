package com.prinonia.dynamic.bean;

import com.prinonia.base.net.BaseModel;

import java.util.List;

/**
 * Reply of geteventaccess and seteventaccess: all family titles and the ones allowed to see
 * the post.
 */
public class EventAccessModel extends BaseModel {
    private List<String> role;
    private List<String> accessrole;

    public List<String> getAccessrole() {
        return accessrole;
    }

    public List<String> getRole() {
        return role;
    }
}
