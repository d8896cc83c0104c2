package com.evvalio.jincai_plus.model;

/**
 * One remark of a good, sent as the JSON array desc of manage/goods/editDesc with Gson, so the
 * field names are the keys.
 */
public class AddDescBean {

    private int id;
    private int spec_id;
    private int address_id;
    private String desc;

    public AddDescBean(int id, int spec_id, int address_id, String desc) {
        this.id = id;
        this.spec_id = spec_id;
        this.address_id = address_id;
        this.desc = desc;
    }

    public int getId() {
        return id;
    }

    public int getSpec_id() {
        return spec_id;
    }

    public int getAddress_id() {
        return address_id;
    }

    public String getDesc() {
        return desc;
    }
}
