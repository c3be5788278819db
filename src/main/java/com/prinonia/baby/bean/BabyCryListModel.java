package com.prinonia.baby.bean;

import com.prinonia.base.net.BaseModel;

import java.util.List;

/**
 * Reply of getcry: cry recording URLs of the baby.
 */
public class BabyCryListModel extends BaseModel {
    private List<String> list;

    public List<String> getList() {
        return list;
    }
}
