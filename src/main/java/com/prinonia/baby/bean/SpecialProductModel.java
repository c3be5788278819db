/*
 * Holds a list of products of one system type; each product is a read-only Serializable pair of id
 * and name.
 */
package com.prinonia.baby.bean;

import com.prinonia.base.net.BaseModel;

import java.io.Serializable;
import java.util.List;

/**
 * Reply of getsystemproducturl: products of a system type (vip_foot, vip_card, vip_ebook).
 */
public class SpecialProductModel extends BaseModel {
    private List<IdBean> list;

    public List<IdBean> getList() {
        return list;
    }

    /**
     * Carries no price or image, only the id and name pair.
     */
    public static class IdBean implements Serializable {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
