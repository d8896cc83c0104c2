package com.evvalio.jincai_plus.model;

/**
 * Built in the app and sent as JSON with Gson, so the field names are the keys.
 */
public class SubmitSpecBean {

    private int spec_id;

    public void setSpec_id(int spec_id) {
        this.spec_id = spec_id;
    }
}
