package com.evvalio.jincai_plus.event;

/**
 * Action posted between the distribution screens. pos stays -1 and name null unless a setter
 * supplies them.
 */
public class HomeActionEvent {

    private int type;
    private int pos = -1;
    private String name;

    public HomeActionEvent(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public int getPos() {
        return pos;
    }

    public void setPos(int pos) {
        this.pos = pos;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
