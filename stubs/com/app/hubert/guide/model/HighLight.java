/*
 * Plain stand-in for NewbieGuide (com.app.hubert.guide), which Maven Central does not serve. It
 * lets the app run: the guide pages are built and kept, and nothing is shown.
 */
package com.app.hubert.guide.model;

public class HighLight {

    public enum Shape {
        ROUND_RECTANGLE
    }
}
