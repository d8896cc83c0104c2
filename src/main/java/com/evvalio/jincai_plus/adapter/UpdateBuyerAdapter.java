package com.evvalio.jincai_plus.adapter;

import android.content.Context;

/**
 * The same single-choice list as BuyerPersonAdapter, under the name its screen uses.
 */
public class UpdateBuyerAdapter extends BuyerPersonAdapter {

    public UpdateBuyerAdapter(Context context) {
        super(context);
    }
}
