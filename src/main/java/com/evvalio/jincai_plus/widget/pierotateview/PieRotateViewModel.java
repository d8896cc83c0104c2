package com.evvalio.jincai_plus.widget.pierotateview;

/**
 * One slice of PieRotateView: its name, its share (any scale; slices are sized by their share
 * of the total) and its colour.
 */
public class PieRotateViewModel {

    private String name;
    private float rate;
    private int color;

    public PieRotateViewModel(String name, float rate, int color) {
        this.name = name;
        this.rate = rate;
        this.color = color;
    }

    public String getName() {
        return name;
    }

    public float getRate() {
        return rate;
    }

    public int getColor() {
        return color;
    }
}
