/*
 * Plain stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not
 * serve. It lets the app run: the chart keeps its data, axes, legend, description, marker and
 * listeners, and draws nothing.
 */
package com.github.mikephil.charting.components;

/** What every chart component keeps: enabled and text colour. */
public abstract class ComponentBase {

    private boolean mEnabled = true;
    private int mTextColor = 0xff000000;

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public void setTextColor(int color) {
        mTextColor = color;
    }
}
