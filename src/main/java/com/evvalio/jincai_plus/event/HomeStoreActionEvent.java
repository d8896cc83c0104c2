package com.evvalio.jincai_plus.event;

/**
 * Action posted between the store screens. Only the three-argument constructor sets id and tag.
 */
public class HomeStoreActionEvent {

    private int type;
    private int id;
    private String tag;

    public HomeStoreActionEvent(int type) {
        this.type = type;
    }

    public HomeStoreActionEvent(int type, int id, String tag) {
        this.type = type;
        this.id = id;
        this.tag = tag;
    }

    public int getType() {
        return type;
    }

    public int getId() {
        return id;
    }

    public String getTag() {
        return tag;
    }

    public void setTag(String tag) {
        this.tag = tag;
    }
}
