package com.evvalio.jincai_plus.model;

/**
 * Built in the app and sent as JSON with Gson, so the field names are the keys.
 */
public class SelSpaceGroupBean {

    private int group_id;
    private int type;
    private String price;
    private String rate;

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }
}
