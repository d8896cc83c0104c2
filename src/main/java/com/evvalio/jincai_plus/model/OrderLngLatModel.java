package com.evvalio.jincai_plus.model;

import java.util.List;

/**
 * Built in the app and sent as JSON with Gson, so the field names are the keys.
 */
public class OrderLngLatModel {

    private String centerLng;
    private String centerLat;
    private List<OrderHomeListMapResult.MeachantBean> points;
    private int type;

    public void setCenterLng(String centerLng) {
        this.centerLng = centerLng;
    }

    public void setCenterLat(String centerLat) {
        this.centerLat = centerLat;
    }

    public void setPoints(List<OrderHomeListMapResult.MeachantBean> points) {
        this.points = points;
    }

    public void setType(int type) {
        this.type = type;
    }
}
