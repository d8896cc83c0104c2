/*
 * Shows selectable goods as name and picture rows. BaseQuickAdapter inflates item_sel_good_layout
 * per row and calls convert with each GoodsCateListResult.ListBean.
 */
package com.evvalio.jincai_plus.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.model.GoodsCateListResult;
import com.evvalio.jincai_plus.utils.GlideDisplay;
import com.evvalio.jincai_plus.widget.RoundImageView;

public class GoodSelIntoSotreAdapter extends BaseQuickAdapter<GoodsCateListResult.ListBean, BaseViewHolder> {

    public GoodSelIntoSotreAdapter(Context context) {
        super(R.layout.item_sel_good_layout);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCateListResult.ListBean item) {
        helper.setText(R.id.tv, item.getGood_name());
        RoundImageView roundImageView = helper.getView(R.id.img_logo);
        // Loads the picture url into the round image view, with default_image shown when the url
        // cannot be loaded.
        GlideDisplay.display(mContext, roundImageView, item.getPics(), R.mipmap.default_image);
    }
}
