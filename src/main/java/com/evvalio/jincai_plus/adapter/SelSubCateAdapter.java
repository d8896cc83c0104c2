/*
 * Binds each CateListResult.SubListBean's SKU name into tv_name and hands its image path to
 * GlideDisplay for img_logo, passing R.mipmap.default_image alongside. convert reads
 * getSku_img().getAll_path() directly, so every item needs a non-null sku image.
 */
package com.evvalio.jincai_plus.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.model.CateListResult;
import com.evvalio.jincai_plus.utils.GlideDisplay;

public class SelSubCateAdapter extends BaseQuickAdapter<CateListResult.SubListBean, BaseViewHolder> {


    public SelSubCateAdapter(Context mContext
    ) {
        super(R.layout.item_sub_cate_list);
        this.mContext = mContext;

    }

    @Override
    protected void convert(BaseViewHolder helper, CateListResult.SubListBean item) {
        ImageView imgLogo = helper.getView(R.id.img_logo);
        helper.setText(R.id.tv_name, item.getSku_name());

        GlideDisplay.display(mContext, imgLogo, item.getSku_img().getAll_path(), R.mipmap.default_image);

    }
}
