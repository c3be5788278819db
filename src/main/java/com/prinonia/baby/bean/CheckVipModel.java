package com.prinonia.baby.bean;

import com.prinonia.base.net.BaseModel;

/**
 * Reply of isvip: vip "1" means the account is a member.
 */
public class CheckVipModel extends BaseModel {
    private String vip;

    public String getVip() {
        return vip;
    }
}
