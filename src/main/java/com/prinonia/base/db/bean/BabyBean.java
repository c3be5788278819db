package com.prinonia.base.db.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

import java.io.Serializable;

/**
 * A baby stored on this device. Field names match the server's JSON keys, because the same class
 * is the Gson element of BabyModel.babylist. An empty id marks the "add baby" entry, which is never
 * stored.
 */
@Entity
public class BabyBean implements Serializable {
    private static final long serialVersionUID = 1L;

    @Id
    private String id;
    private String name;
    /**
     * "男" or "女".
     */
    private String gender;
    /**
     * Date string as sent to the server, e.g. "1970-01-01".
     */
    private String birthday;
    private String logo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }
}
