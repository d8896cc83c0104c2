/*
 * Holds two independent Strings, all_path and path, both null until set; nothing here derives one
 * from the other.
 */
package com.evvalio.jincai_plus.model;

public class ImageBean {
    private String all_path;
    private String path;

    public String getAll_path() {
        return all_path;
    }

    public void setAll_path(String all_path) {
        this.all_path = all_path;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }
}
