/*
 * Holds one good line of an order: picture, name, delivery and status codes and the lack count.
 * Only the picture has a setter, so the other values come from the parsed answer and read 0 or
 * null when their keys are absent.
 */
package com.evvalio.jincai_plus.model;

/**
 * One good line of an order in HomeSendListResult and PeiSongDetailResult.
 */
public class HomeSendSunModle {

    private String good_picture;
    private int is_delivery;
    private int status;
    private int lack_num;
    private String good_name;

    public String getGood_picture() {
        return good_picture;
    }

    public void setGood_picture(String good_picture) {
        this.good_picture = good_picture;
    }

    public int getIs_delivery() {
        return is_delivery;
    }

    public int getStatus() {
        return status;
    }

    public int getLack_num() {
        return lack_num;
    }

    public String getGood_name() {
        return good_name;
    }
}
