package com.evvalio.jincai_plus.model;

/**
 * One group price of a spec, sent as JSON with Gson by SetMoneyActivity2 (setStoreGruop), so the
 * field names are the keys.
 */
public class SelSpaceGroupBean2 {

    private int group_id;
    private String price;
    private String object;
    private double rate;
    private String sell_price;
    private int is_show;

    public void setGroup_id(int group_id) {
        this.group_id = group_id;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setObject(String object) {
        this.object = object;
    }

    public void setRate(double rate) {
        this.rate = rate;
    }

    public void setSell_price(String sell_price) {
        this.sell_price = sell_price;
    }

    public void setIs_show(int is_show) {
        this.is_show = is_show;
    }
}
