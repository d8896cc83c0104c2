/*
 * Extends BaseResult with one data payload; with no setter, data stays null unless set
 * reflectively.
 */
package com.evvalio.jincai_plus.model;

import com.evvalio.jincai_plus.base.BaseResult;

/**
 * Answer of POST manage/goods/detail.
 */
public class CreateGoodDetailResultBase extends BaseResult {

    private CreateGoodDetailResult data;

    public CreateGoodDetailResult getData() {
        return data;
    }
}
