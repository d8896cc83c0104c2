/*
 * Shows a list of image URLs, one per row, loading each into img_logo through GlideDisplay and
 * passing the default_image resource along with the URL.
 */
package com.evvalio.jincai_plus.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.utils.GlideDisplay;

public class DetailImgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public DetailImgAdapter(Context context) {
        super(R.layout.item_detail_img);
        // mContext is set here because convert passes it to every image load.
        this.mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        GlideDisplay.display(mContext, (ImageView) helper.getView(R.id.img_logo), item, R.mipmap.default_image);

    }


}
