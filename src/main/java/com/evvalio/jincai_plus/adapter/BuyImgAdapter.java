/*
 * Shows each goods image of one order as a cell, loading it by URL with a default placeholder
 * image, and can put a cancel overlay on every cell at once.
 */
package com.evvalio.jincai_plus.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.model.BuyHomeListResult;
import com.evvalio.jincai_plus.utils.GlideDisplay;

public class BuyImgAdapter extends BaseQuickAdapter<BuyHomeListResult.DetailsBean, BaseViewHolder> {

    private boolean isShowCancel;
    public void setShowCancel(boolean showCancel) {
        isShowCancel = showCancel;
        notifyDataSetChanged();
    }
    public BuyImgAdapter(Context context) {
        super(R.layout.item_sub_home_img_list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, BuyHomeListResult.DetailsBean item) {
        GlideDisplay.display(mContext, (ImageView) helper.getView(R.id.img_logo), item.getGoods_image(), R.mipmap.default_image);
        // setGone takes a visible flag, so true shows rlCancel and false hides it. setShowCancel
        // redraws all cells so that the change reaches each cell.
        helper.setGone(R.id.rlCancel, isShowCancel);
    }
}
