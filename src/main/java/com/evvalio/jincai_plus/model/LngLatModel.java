package com.evvalio.jincai_plus.model;

import java.util.List;

/**
 * Built in the app and sent as JSON with Gson, so the field names are the keys.
 */
public class LngLatModel {

    private String centerLng;
    private String centerLat;
    private String name;
    private List<StoreRouteResult.DataBean.StoresBean> points;

    public void setCenterLng(String centerLng) {
        this.centerLng = centerLng;
    }

    public void setCenterLat(String centerLat) {
        this.centerLat = centerLat;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPoints(List<StoreRouteResult.DataBean.StoresBean> points) {
        this.points = points;
    }
}
