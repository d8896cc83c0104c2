package com.evvalio.jincai_plus.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.fragment.GoogsFragment;
import com.evvalio.jincai_plus.model.GoodsHomeListResult;

/**
 * Spec lines of a goods row with several specs: "unit：name" and its price. The price follows the
 * same rule as the row itself: the group price while no customer is picked for pricing
 * (GoogsFragment.selPriceId 0), otherwise the spec price. Sold-out specs and goods lists other
 * than mode "1" and "2" are greyed out.
 */
public class GoodTagAdapter extends BaseQuickAdapter<GoodsHomeListResult.SpecBean, BaseViewHolder> {

    private String type;

    public GoodTagAdapter(Context context, String type) {
        super(R.layout.item_good_tag);
        this.mContext = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsHomeListResult.SpecBean item) {
        helper.setText(R.id.tv_tag, item.getUnit_name() + "：" + item.getName());
        String price;
        if (GoogsFragment.selPriceId == 0) {
            if (TextUtils.isEmpty(item.getGroup_price())) {
                price = "售价--";
            } else if (item.getGroup_price_count() > 1) {
                price = "售价：¥" + item.getGroup_price() + "元起";
            } else {
                price = "售价：¥" + item.getGroup_price() + "元";
            }
        } else {
            price = "￥" + (TextUtils.isEmpty(item.getPrice()) ? "--" : item.getPrice()) + "/" + item.getUnit_name();
        }
        helper.setText(R.id.tv_price, price);
        // Both cases set every color and the label, because rows are recycled.
        boolean grey = item.getSold_out() == 1 || !("1".equals(type) || "2".equals(type));
        helper.setGone(R.id.tv_over, item.getSold_out() == 1);
        if (grey) {
            helper.setTextColor(R.id.tv_tag, Color.parseColor("#999999"))
                    .setTextColor(R.id.tv_price, Color.parseColor("#999999"));
        } else {
            helper.setTextColor(R.id.tv_tag, Color.parseColor("#333333"))
                    .setTextColor(R.id.tv_price, Color.parseColor("#FF4141"));
        }
    }
}
