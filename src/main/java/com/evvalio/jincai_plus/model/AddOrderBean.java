/*
 * Holds one order line to be sent: spec, amount, remark, unit settings, purchase type and a bind
 * id, filled through setters. Fields without getters are only read by serialisation.
 */
package com.evvalio.jincai_plus.model;

/**
 * Built in the app and sent as JSON with Gson, so the field names are the keys.
 */
public class AddOrderBean {

    /**
     * Stays 0 if never set, and the 0 is still written out.
     */
    private int spec_id;
    /**
     * A String, so it is written as a JSON string such as "2", not a number.
     */
    private String num;
    /**
     * An unset remark stays null and is left out, since Gson skips nulls by default.
     */
    private String remark;
    private String times_unit;
    private String unit_num;
    private int open_unit;
    private int purchaseType;
    private int bind_id;

    public int getSpec_id() {
        return spec_id;
    }

    public void setSpec_id(int spec_id) {
        this.spec_id = spec_id;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setTimes_unit(String times_unit) {
        this.times_unit = times_unit;
    }

    public void setUnit_num(String unit_num) {
        this.unit_num = unit_num;
    }

    public void setOpen_unit(int open_unit) {
        this.open_unit = open_unit;
    }

    public void setPurchaseType(int purchaseType) {
        this.purchaseType = purchaseType;
    }

    public void setBind_id(int bind_id) {
        this.bind_id = bind_id;
    }
}
