/*
 * Binds each StoreIntoDetailResult line item into a list row. Name, spec, price per unit name,
 * code and quantity are set as text, then the goods image loads with default_image passed as the
 * fallback.
 */
package com.evvalio.jincai_plus.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.model.StoreIntoDetailResult;
import com.evvalio.jincai_plus.utils.GlideDisplay;

public class OrderStoreApplyListAdapter extends BaseQuickAdapter<StoreIntoDetailResult.ListBean, BaseViewHolder> {

    public OrderStoreApplyListAdapter(Context context) {
        super(R.layout.item_order_detail_apply_list);
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, StoreIntoDetailResult.ListBean item) {
        // tv_old_num holds the item code here, and price is set as it comes, with no number
        // formatting.
        helper.setText(R.id.tv_name, item.getGood_name())
                .setText(R.id.tv_size, item.getPrice())
                .setText(R.id.tv_size_tag, "/" + item.getUnit_name())
                .setText(R.id.tv_name_tag, item.getSpec_name())
                .setText(R.id.tv_old_num, item.getCode())
                .setText(R.id.tv_num, "x " + item.getQuantity());
        ImageView img_logo = helper.getView(R.id.img_logo);
        GlideDisplay.display(mContext, img_logo, item.getGoods_image(), R.mipmap.default_image);
    }


}
