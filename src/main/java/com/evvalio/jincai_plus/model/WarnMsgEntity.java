package com.evvalio.jincai_plus.model;

/**
 * One warning count (type, name, total) shown on the "me" screen. Built in the app only.
 */
public class WarnMsgEntity {

    private String name;
    private int total;
    private int type;

    public WarnMsgEntity(int type, String name, int total) {
        this.type = type;
        this.name = name;
        this.total = total;
    }

    public String getName() {
        return name;
    }

    public int getTotal() {
        return total;
    }

    public int getType() {
        return type;
    }
}
