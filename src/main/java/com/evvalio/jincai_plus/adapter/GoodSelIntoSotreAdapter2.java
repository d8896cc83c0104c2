/*
 * Shows selectable goods or categories as text-only rows, using the same item_sel_good_layout but
 * leaving its image view untouched.
 */
package com.evvalio.jincai_plus.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.model.GoodsCateListResult;

public class GoodSelIntoSotreAdapter2 extends BaseQuickAdapter<GoodsCateListResult.ListBean, BaseViewHolder> {

    public GoodSelIntoSotreAdapter2(Context context) {
        super(R.layout.item_sel_good_layout);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCateListResult.ListBean item) {
        // The name field takes priority: if it is null or empty, the row falls back to the
        // good_name field.
        if (!TextUtils.isEmpty(item.getName())) {
            helper.setText(R.id.tv, item.getName());
        } else {
            helper.setText(R.id.tv, item.getGood_name());
        }
    }
}
