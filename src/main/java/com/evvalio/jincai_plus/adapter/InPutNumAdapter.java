/*
 * Shows each string in its list as the label of one key on a number-pad grid; the adapter only
 * sets that text.
 */
package com.evvalio.jincai_plus.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalio.jincai_plus.R;

public class InPutNumAdapter extends BaseQuickAdapter<String, BaseViewHolder> {


    public InPutNumAdapter(Context context) {
        super(R.layout.item_input_num);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_keyboard_keys, item);


    }
}
