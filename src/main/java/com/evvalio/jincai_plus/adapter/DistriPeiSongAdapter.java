/*
 * Fills delivery list rows from DistriPeiSongResult.ListBean items. BaseQuickAdapter inflates
 * item_distri_peisong for each row and calls convert once per bound item.
 */
package com.evvalio.jincai_plus.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.model.DistriPeiSongResult;

public class DistriPeiSongAdapter extends BaseQuickAdapter<DistriPeiSongResult.ListBean, BaseViewHolder> {

    public DistriPeiSongAdapter(Context context) {
        super(R.layout.item_distri_peisong);
        mContext = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, DistriPeiSongResult.ListBean item) {
        // Distance gets a km suffix, and the title joins name and merchant name with a hyphen, so
        // name A and merchant B show as A-B.
        helper.setText(R.id.tv_distance, item.getDistance() + "km")
                .setText(R.id.tvName, item.getName() + "-" + item.getMerchant_name())
                .setText(R.id.tv_addr, item.getAddress())
                .setText(R.id.tv_delivery_code, item.getDelivery_code())
                .setText(R.id.tvNum1, item.getOrder_count())
                .setText(R.id.tvNum2, item.getOrder_num());

        // These four ids report taps through the adapter's item-child click listener, so the
        // screen that sets that listener decides each action.
        helper.addOnClickListener(R.id.tv_map, R.id.tv_change, R.id.tv_peisong, R.id.rlDetail);
    }
}
