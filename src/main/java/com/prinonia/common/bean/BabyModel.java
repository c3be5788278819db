/*
 * Response model that adds a list of BabyBean records, with a getter and setter, to what BaseModel
 * carries.
 */
package com.prinonia.common.bean;

import com.prinonia.base.db.bean.BabyBean;
import com.prinonia.base.net.BaseModel;

import java.util.List;

public class BabyModel extends BaseModel {
    private List<BabyBean> babylist;

    public List<BabyBean> getBabylist() {
        return babylist;
    }

    public void setBabylist(List<BabyBean> babylist) {
        this.babylist = babylist;
    }
}
