/*
 * Carries one receive request: a stash id, a record id, a delivered quantity, and money and
 * conversion values kept as text.
 */
package com.evvalio.jincai_plus.model;

public class ReceiveReq {

    /**
     * The fields are public as well as having accessors, so code can change them directly without
     * going through the setters.
     */
    public int stash_id ;
    public int id ;
    /**
     * The quantity is a double while the money and conversion values are strings, so any
     * arithmetic on those values needs parsing first.
     */
    public double delivery_num ;
    public String delivery_money ;
    public String total_money ;
    public String cov_unit ;
    public String cov_times ;

    public int getStash_id() {
        return stash_id;
    }

    public void setStash_id(int stash_id) {
        this.stash_id = stash_id;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public double getDelivery_num() {
        return delivery_num;
    }

    public void setDelivery_num(double delivery_num) {
        this.delivery_num = delivery_num;
    }

    public String getDelivery_money() {
        return delivery_money;
    }

    public void setDelivery_money(String delivery_money) {
        this.delivery_money = delivery_money;
    }

    public String getTotal_money() {
        return total_money;
    }

    public void setTotal_money(String total_money) {
        this.total_money = total_money;
    }

    public String getCov_unit() {
        return cov_unit;
    }

    public void setCov_unit(String cov_unit) {
        this.cov_unit = cov_unit;
    }

    public String getCov_times() {
        return cov_times;
    }

    public void setCov_times(String cov_times) {
        this.cov_times = cov_times;
    }
}
