package com.evvalio.jincai_plus.model;

import java.util.List;

/**
 * Built in the app and sent as JSON with Gson, so the field names are the keys.
 */
public class LngLatListModel {

    private String centerLng;
    private String centerLat;
    private List<DistriPeiSongResult.ListBean> points;

    public void setCenterLng(String centerLng) {
        this.centerLng = centerLng;
    }

    public void setCenterLat(String centerLat) {
        this.centerLat = centerLat;
    }

    public void setPoints(List<DistriPeiSongResult.ListBean> points) {
        this.points = points;
    }
}
