/*
 * Request body listing quantity changes: each DetailsBean pairs a detail id with a new purchase
 * quantity, and the list is set once before the object is serialized.
 */
package com.evvalio.jincai_plus.model;

import java.util.List;

/**
 * Changed purchase quantities; HttpEngine.changeNum sends the details as JSON with Gson.
 */
public class OrderNumChangeReq {

    private List<DetailsBean> details;

    public List<DetailsBean> getDetails() {
        return details;
    }

    public void setDetails(List<DetailsBean> details) {
        this.details = details;
    }

    /**
     * Write-only: setters but no getters, so these values are read back only by reflection.
     */
    public static class DetailsBean {

        private int detail_id;
        private double purchase_num;

        public void setDetail_id(int detail_id) {
            this.detail_id = detail_id;
        }

        public void setPurchase_num(double purchase_num) {
            this.purchase_num = purchase_num;
        }
    }
}
