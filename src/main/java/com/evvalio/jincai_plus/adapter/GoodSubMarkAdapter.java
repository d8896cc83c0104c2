package com.evvalio.jincai_plus.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.model.GoodsHomeListResult;

/**
 * Remark lines shown inside a goods row: the canteen name and its remark. The row adapter hands
 * over at most three remarks.
 */
public class GoodSubMarkAdapter extends BaseQuickAdapter<GoodsHomeListResult.MarkBean, BaseViewHolder> {

    /**
     * The goods list mode of the row adapter, kept as given.
     */
    private String type;

    public GoodSubMarkAdapter(Context context, String type) {
        super(R.layout.item_remark);
        this.mContext = context;
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsHomeListResult.MarkBean item) {
        helper.setText(R.id.tv_store_name, item.getAddress_name() + "：")
                .setText(R.id.tv_remark, item.getDesc());
    }
}
