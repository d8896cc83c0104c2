/*
 * Renders each HomeSendListResult.ListBean as one item_sel_order_send row. BaseQuickAdapter
 * inflates the layout and calls convert per item to fill three text views: merchant and address,
 * order number, and item totals.
 */
package com.evvalio.jincai_plus.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.model.HomeSendListResult;

public class SelOrderSendAdapter extends BaseQuickAdapter<HomeSendListResult.ListBean, BaseViewHolder> {
    public SelOrderSendAdapter(Context context) {
        super(R.layout.item_sel_order_send);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeSendListResult.ListBean item) {
        // The merchant name goes in 【】 ahead of the address name, e.g. merchant "A" and address
        // "B" give "【A】B".
        helper.setText(R.id.tv_cname, "【" + item.getMerchant_name() + "】" + item.getAddress_name());
        helper.setText(R.id.tv_num, "订单编号：" + item.getOrder_no());
        // The kind count and the piece count are joined into one label, e.g. 3 kinds and 5 pieces
        // give "共3类，5件".
        helper.setText(R.id.tv_total, "共" + item.getGood_num() + "类，" + item.getSpec_count() + "件");
    }

}
