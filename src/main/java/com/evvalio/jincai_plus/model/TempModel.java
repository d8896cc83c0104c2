package com.evvalio.jincai_plus.model;

/**
 * One template of TempResult (id, name, image).
 */
public class TempModel {

    private String id;
    private String name;
    private String image;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImage() {
        return image;
    }
}
