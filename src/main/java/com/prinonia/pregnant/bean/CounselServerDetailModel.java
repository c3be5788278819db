/*
 * Models one counsel service's detail: id, logo, name, title, publisher, description, two prices,
 * a heart count and whether the user has hearted it. All fields are strings, and only hearted can
 * be changed after parsing.
 */
package com.prinonia.pregnant.bean;

import com.prinonia.base.net.BaseModel;

/**
 * Reply of enteraskitem; passed on as a Serializable argument to the payment screens.
 */
public class CounselServerDetailModel extends BaseModel {
    private String id;
    private String logo;
    private String name;
    private String title;
    private String publisher;
    private String description;
    private String price1;
    private String price2;
    private String heart;
    private String hearted;

    public String getDescription() {
        return description;
    }

    public String getHeart() {
        return heart;
    }

    public String getHearted() {
        return hearted;
    }

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getName() {
        return name;
    }

    public String getPrice1() {
        return price1;
    }

    public String getPrice2() {
        return price2;
    }

    public String getPublisher() {
        return publisher;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Lets the like state change in place; the heart count is not updated with it, so callers must
     * keep both in step themselves.
     */
    public void setHearted(String hearted) {
        this.hearted = hearted;
    }
}
