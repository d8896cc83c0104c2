package com.evvalio.jincai_plus.model;

/**
 * One price platform (type, name) of the price comparison, with its selected state. Built in the
 * app only.
 */
public class PlatformBean {

    private int type;
    private String name;
    private boolean selected;

    public PlatformBean(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public int getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
