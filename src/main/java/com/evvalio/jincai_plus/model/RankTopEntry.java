package com.evvalio.jincai_plus.model;

/**
 * One column header of a ranking table: name, sort direction (desc 0/1/2) and whether it filters.
 * Built in the app only.
 */
public class RankTopEntry {

    private int desc;
    private boolean filter;
    private String name;

    public RankTopEntry(String name, int desc, boolean filter) {
        this.name = name;
        this.desc = desc;
        this.filter = filter;
    }

    public int getDesc() {
        return desc;
    }

    public void setDesc(int desc) {
        this.desc = desc;
    }

    public boolean isFilter() {
        return filter;
    }

    public String getName() {
        return name;
    }
}
