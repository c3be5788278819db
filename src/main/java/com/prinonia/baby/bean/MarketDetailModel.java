/*
 * Holds the detail of one product, with every field a string except slide, which is a list of
 * strings. Only getters exist, so the fields change only through parsing.
 */
package com.prinonia.baby.bean;

import com.prinonia.base.net.BaseModel;

import java.util.List;

/**
 * Reply of productinfo; passed on as a Serializable argument to the purchase screen.
 */
public class MarketDetailModel extends BaseModel {
    private String id;
    private String name;
    private String model;
    private String logo;
    private String needupload;
    private String price_now;
    /**
     * The only field that is not a single string.
     */
    private List<String> slide;
    private String content_url;

    public String getContent_url() {
        return content_url;
    }

    public String getId() {
        return id;
    }

    public String getLogo() {
        return logo;
    }

    public String getModel() {
        return model;
    }

    public String getName() {
        return name;
    }

    public String getNeedupload() {
        return needupload;
    }

    public String getPrice_now() {
        return price_now;
    }

    public List<String> getSlide() {
        return slide;
    }
}
