package com.evvalio.jincai_plus.model;

/**
 * One choice (id, name) of a picker. Built in the app only.
 */
public class Model {

    private int id;
    private String name;

    public Model(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
