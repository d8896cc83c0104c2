/*
 * Holds a single boolean, sel, which is false until setSel changes it.
 */
package com.evvalio.jincai_plus.model;

public class HomeOrderModle {

    private boolean sel;

    public boolean isSel() {
        return sel;
    }

    public void setSel(boolean sel) {
        this.sel = sel;
    }

}
