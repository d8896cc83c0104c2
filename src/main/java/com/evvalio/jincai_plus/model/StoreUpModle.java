package com.evvalio.jincai_plus.model;

/**
 * Sent as JSON with fastjson, which takes the keys from the getters.
 */
public class StoreUpModle {

    private int id;
    private String num;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
