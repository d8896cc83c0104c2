/*
 * Holds one spec row built on the device: a spec name and id, a goods id, and price, number and
 * time strings. Every field starts at null or 0 and changes only through its setter.
 */
package com.evvalio.jincai_plus.model;

/**
 * One spec row that GoodAddStoreActivity fills before putting goods into store.
 */
public class GoodsScaleModle {

    private String spec_name;
    /**
     * sku_price, sku_num and sku_time are kept as text, so anything that sums them or sends them
     * as numbers must parse them and handle null.
     */
    private String sku_price;
    private String sku_num;
    private String spec;
    private String sku_time;
    private int spec_id;
    private int good_id;

    public String getSpec_name() {
        return spec_name;
    }

    public void setSpec_name(String spec_name) {
        this.spec_name = spec_name;
    }

    public String getSku_price() {
        return sku_price;
    }

    public void setSku_price(String sku_price) {
        this.sku_price = sku_price;
    }

    public String getSku_num() {
        return sku_num;
    }

    public void setSku_num(String sku_num) {
        this.sku_num = sku_num;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getSku_time() {
        return sku_time;
    }

    public void setSku_time(String sku_time) {
        this.sku_time = sku_time;
    }

    public int getSpec_id() {
        return spec_id;
    }

    public void setSpec_id(int spec_id) {
        this.spec_id = spec_id;
    }

    public int getGood_id() {
        return good_id;
    }

    public void setGood_id(int good_id) {
        this.good_id = good_id;
    }
}
