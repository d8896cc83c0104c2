package com.evvalio.jincai_plus.model;

/**
 * One price platform (type, name) in the legend of the market chart. Built in the app only.
 */
public class PlatmentBean {

    private int type;
    private String name;

    public PlatmentBean(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }
}
