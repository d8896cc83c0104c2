/*
 * Plain stand-in for NewbieGuide (com.app.hubert.guide), which Maven Central does not serve. It
 * lets the app run: the guide pages are built and kept, and nothing is shown.
 */
package com.app.hubert.guide.core;

/** Controls a shown guide; as nothing is shown, paging and removing change nothing. */
public class Controller {

    private final Builder builder;

    Controller(Builder builder) {
        this.builder = builder;
    }

    public void showPage(int position) {
    }

    public void remove() {
    }
}
