/*
 * Holds the list of city records for the area data; the getter returns that list itself, and it is
 * null if it was never filled.
 */
package com.prinonia.common.bean;

import com.prinonia.base.db.bean.CityBean;

import java.io.Serializable;
import java.util.List;

/**
 * Area list parsed from assets/areas.json.
 */
public class AreaModel implements Serializable {
    private List<CityBean> area;

    public List<CityBean> getArea() {
        return area;
    }
}
