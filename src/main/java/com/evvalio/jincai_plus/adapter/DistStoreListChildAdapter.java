/*
 * Renders the addresses of one city group inside DistStoreListAdapter's nested list, with one row
 * per CitySubBean showing its name and code.
 */
package com.evvalio.jincai_plus.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.model.LineModle;

public class DistStoreListChildAdapter extends BaseQuickAdapter<LineModle.CitySubBean, BaseViewHolder> {

    public DistStoreListChildAdapter(Context mContext) {
        super(R.layout.item_dist_store_child_list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, LineModle.CitySubBean item) {
        // Both texts are set on every bind, so a recycled row keeps no earlier store's values.
        helper.setText(R.id.tv_store_name, item.getName());
        helper.setText(R.id.tv_code, item.getCode());
    }
}
