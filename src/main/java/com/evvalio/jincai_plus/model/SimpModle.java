package com.evvalio.jincai_plus.model;

import java.io.Serializable;

/**
 * One spec (id, name, unit_name) of a good in GoodsCateListResult. Passed in a Bundle, so
 * Serializable.
 */
public class SimpModle implements Serializable {

    private String name;
    private String unit_name;
    private int id;

    public String getName() {
        return name;
    }

    public String getUnit_name() {
        return unit_name;
    }

    public int getId() {
        return id;
    }
}
