package com.evvalio.jincai_plus.model;

/**
 * One cell on the right of a ranking or warning row: its column (type), the amount shown and
 * whether it is shown red. Built in the app only.
 */
public class RightEntity {

    private String amount;
    private boolean red;
    private int type;

    public RightEntity(int type, String amount, boolean red) {
        this.type = type;
        this.amount = amount;
        this.red = red;
    }

    public String getAmount() {
        return amount;
    }

    public boolean isRed() {
        return red;
    }

    public int getType() {
        return type;
    }
}
