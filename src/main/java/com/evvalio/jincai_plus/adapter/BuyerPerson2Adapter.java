package com.evvalio.jincai_plus.adapter;

import android.content.Context;

/**
 * The same single-choice list as BuyerPersonAdapter, under the name its screen uses.
 */
public class BuyerPerson2Adapter extends BuyerPersonAdapter {

    public BuyerPerson2Adapter(Context context) {
        super(context);
    }
}
