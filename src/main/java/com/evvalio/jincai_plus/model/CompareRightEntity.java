package com.evvalio.jincai_plus.model;

/**
 * One platform price cell of the price comparison. Built in the app only.
 */
public class CompareRightEntity {

    private int status;
    private String amount;
    private String rate;
    private int type;

    public CompareRightEntity(int status, String amount, String rate, int type) {
        this.status = status;
        this.amount = amount;
        this.rate = rate;
        this.type = type;
    }

    public int getStatus() {
        return status;
    }

    public String getAmount() {
        return amount;
    }

    public String getRate() {
        return rate;
    }

    public int getType() {
        return type;
    }
}
