package com.evvalio.jincai_plus.event;

/**
 * Posted after goods go up or down. The no-argument form has type 0; catid stays null unless the
 * two-argument constructor sets it.
 */
public class GoodUpDownEvent {

    private int type;
    private String catid;

    public GoodUpDownEvent() {
    }

    public GoodUpDownEvent(int type) {
        this.type = type;
    }

    public GoodUpDownEvent(int type, String catid) {
        this.type = type;
        this.catid = catid;
    }

    public int getType() {
        return type;
    }

    public String getCatid() {
        return catid;
    }
}
