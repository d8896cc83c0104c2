/*
 * Renders each OrderHomeListResult.ListBean into the same item_sel_order_send row layout.
 * BaseQuickAdapter calls convert once per item, and convert writes the merchant and address, the
 * order number and the totals line.
 */
package com.evvalio.jincai_plus.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.model.OrderHomeListResult;

public class SelOrderSendAdapter2 extends BaseQuickAdapter<OrderHomeListResult.ListBean, BaseViewHolder> {
    public SelOrderSendAdapter2(Context context) {
        super(R.layout.item_sel_order_send);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderHomeListResult.ListBean item) {
        // The merchant name is wrapped in 【】 and followed directly by the address name, e.g. "X"
        // and "Y" become "【X】Y".
        helper.setText(R.id.tv_cname, "【" + item.getMerchant_name() + "】" + item.getAddress_name());
        helper.setText(R.id.tv_num, "订单编号：" + item.getOrder_no());
        // good_num and spec_count fill the two slots of one label, e.g. 2 and 7 give "共2类，7件".
        helper.setText(R.id.tv_total, "共" + item.getGood_num() + "类，" + item.getSpec_count() + "件");
    }

}
