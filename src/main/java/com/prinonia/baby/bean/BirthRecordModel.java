/*
 * Plain data holder for a response body. Gson fills each field from the JSON key of the same name,
 * except expressCode. Every getter and setter just reads or writes one field, with no checks or
 * conversion. Every value is a String except cryList, and any field missing from the response is
 * left null, so callers must handle null.
 */
package com.prinonia.baby.bean;

import com.prinonia.base.net.BaseModel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BirthRecordModel extends BaseModel {
    private String crydemo;
    private String face;
    private String facedemo;
    private String footdemo;
    private String hand;
    private String handdemo;
    private String info;
    private String infodemo;
    /**
     * isfoot is a String rather than a boolean, so any test on it has to compare text; nothing
     * here converts it.
     */
    private String isfoot;
    private String say;
    private String saydemo;
    /**
     * cryurl holds one string while cryList holds a list; they are separate fields and nothing
     * here keeps them in step.
     */
    private String cryurl;
    private String express;
    private String waybill;
    private String footurl;
    /**
     * Gson builds this list from a JSON array; it stays null, not empty, when the key is absent.
     */
    private List<String> cryList;
    /**
     * The JSON key uses an underscore, so the annotation maps express_code onto this camel-case
     * field; without it Gson would look for a key named expressCode and leave this null.
     */
    @SerializedName("express_code")
    private String expressCode;

    public List<String> getCryList() {
        return cryList;
    }

    public String getCrydemo() {
        return crydemo;
    }

    public String getCryurl() {
        return cryurl;
    }

    public String getExpress() {
        return express;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public String getFace() {
        return face;
    }

    public String getFacedemo() {
        return facedemo;
    }

    public String getFootdemo() {
        return footdemo;
    }

    public String getFooturl() {
        return footurl;
    }

    public String getHand() {
        return hand;
    }

    public String getHanddemo() {
        return handdemo;
    }

    public String getInfo() {
        return info;
    }

    public String getInfodemo() {
        return infodemo;
    }

    public String getIsfoot() {
        return isfoot;
    }

    public String getSay() {
        return say;
    }

    public String getSaydemo() {
        return saydemo;
    }

    public String getWaybill() {
        return waybill;
    }

    public void setCryList(List<String> cryList) {
        this.cryList = cryList;
    }

    public void setCrydemo(String crydemo) {
        this.crydemo = crydemo;
    }

    public void setCryurl(String cryurl) {
        this.cryurl = cryurl;
    }

    public void setExpress(String express) {
        this.express = express;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    public void setFace(String face) {
        this.face = face;
    }

    public void setFacedemo(String facedemo) {
        this.facedemo = facedemo;
    }

    public void setFootdemo(String footdemo) {
        this.footdemo = footdemo;
    }

    public void setFooturl(String footurl) {
        this.footurl = footurl;
    }

    public void setHand(String hand) {
        this.hand = hand;
    }

    public void setHanddemo(String handdemo) {
        this.handdemo = handdemo;
    }

    public void setInfo(String info) {
        this.info = info;
    }

    public void setInfodemo(String infodemo) {
        this.infodemo = infodemo;
    }

    public void setIsfoot(String isfoot) {
        this.isfoot = isfoot;
    }

    public void setSay(String say) {
        this.say = say;
    }

    public void setSaydemo(String saydemo) {
        this.saydemo = saydemo;
    }

    public void setWaybill(String waybill) {
        this.waybill = waybill;
    }
}
