/*
 * Extends BaseResult with a data list of TempModel items, returned as stored and null until
 * setData is called.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

import java.util.List;

public class TempResult extends BaseResult {

    private List<TempModel> data;

    public List<TempModel> getData() {
        return data;
    }

    public void setData(List<TempModel> data) {
        this.data = data;
    }
}
