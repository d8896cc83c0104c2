/*
 * Holds one spec row that the app fills through the setters and sends out: spec_id, price,
 * give_date and quantity.
 */
package com.evvalio.jincai_plus.model;

/**
 * Sent as JSON with fastjson, which takes the keys from the getters.
 */
public class UpSpecModle {

    /**
     * Reads 0 if setSpec_id is never called, and that 0 is sent as it is.
     */
    private int spec_id;
    /**
     * Price, date and quantity are Strings, so they go out as text values.
     */
    private String price;
    private String give_date;
    private String quantity;

    public int getSpec_id() {
        return spec_id;
    }

    public void setSpec_id(int spec_id) {
        this.spec_id = spec_id;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getGive_date() {
        return give_date;
    }

    public void setGive_date(String give_date) {
        this.give_date = give_date;
    }

    public String getQuantity() {
        return quantity;
    }

    public void setQuantity(String quantity) {
        this.quantity = quantity;
    }
}
