/*
 * Plain stand-in for MPAndroidChart (com.github.mikephil.charting), which Maven Central does not
 * serve. It lets the app run: the chart keeps its data, axes, legend, description, marker and
 * listeners, and draws nothing.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;

/** Base of the charts: the settings and listeners every chart keeps. */
public abstract class Chart extends View {

    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private String mNoDataText = "";
    private boolean mTouchEnabled = true;
    private boolean mDrawMarkers = true;
    private MarkerView mMarker;
    private OnChartValueSelectedListener mSelectionListener;

    public Chart(Context context) {
        super(context);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public void setNoDataText(String text) {
        mNoDataText = text;
    }

    public void setTouchEnabled(boolean enabled) {
        mTouchEnabled = enabled;
    }

    public void setDrawMarkers(boolean enabled) {
        mDrawMarkers = enabled;
    }

    public void setDrawMarkerViews(boolean enabled) {
        setDrawMarkers(enabled);
    }

    public void setMarkerView(MarkerView marker) {
        mMarker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        mSelectionListener = listener;
    }

    /** No animation is drawn. */
    public void animateX(int durationMillis) {
    }

    /** No animation is drawn. */
    public void animateY(int durationMillis, Easing.EasingFunction easing) {
    }

    /** Drops the data. */
    public abstract void clear();
}
