package com.prinonia.base.db.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/**
 * One region of the area list (assets/areas.json, the Gson element of AreaModel.area). Provinces
 * have parentName "中国"; children is the comma-separated list of the region's sub-region names.
 */
@Entity
public class CityBean {

    @Id
    private Long id;
    private String name;
    private String parentName;
    private String children;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getParentName() {
        return parentName;
    }

    public void setParentName(String parentName) {
        this.parentName = parentName;
    }

    public String getChildren() {
        return children;
    }

    public void setChildren(String children) {
        this.children = children;
    }
}
