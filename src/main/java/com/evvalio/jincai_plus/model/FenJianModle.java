/*
 * Carries one item to send: a detail id, a name, a supplier id and a quantity, each set through
 * its setter before the object is written out.
 */
package com.evvalio.jincai_plus.model;

/**
 * Sent as JSON with fastjson, which takes the keys from the getters.
 */
public class FenJianModle {

    private String detail_id;
    private String goood_name;
    /**
     * Because this is an int, a row whose supplier was never set is written with 0 rather than
     * left empty.
     */
    private int supplier_id;
    private String num;

    public String getDetail_id() {
        return detail_id;
    }

    public void setDetail_id(String detail_id) {
        this.detail_id = detail_id;
    }

    public String getGoood_name() {
        return goood_name;
    }

    public void setGoood_name(String goood_name) {
        this.goood_name = goood_name;
    }

    public int getSupplier_id() {
        return supplier_id;
    }

    public void setSupplier_id(int supplier_id) {
        this.supplier_id = supplier_id;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
