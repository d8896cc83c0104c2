/*
 * Binds each delivery entry to a thumbnail cell: the goods picture loads through GlideDisplay with
 * a default image, and the done mark appears only when is_delivery equals 1.
 */
package com.evvalio.jincai_plus.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.model.HomeSendSunModle;
import com.evvalio.jincai_plus.utils.GlideDisplay;

public class HomeDistriImgAdapter extends BaseQuickAdapter<HomeSendSunModle, BaseViewHolder> {


    public HomeDistriImgAdapter(Context context) {
        super(R.layout.item_sub_home_img_list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeSendSunModle item) {
        GlideDisplay.display(mContext, (ImageView) helper.getView(R.id.img_logo), item.getGood_picture(), R.mipmap.default_image);
        if (item.getIs_delivery() == 1) {
            helper.setVisible(R.id.iv_done, true);
        } else {

            // setGone with false sets the mark to GONE, which clears it from recycled rows.
            helper.setGone(R.id.iv_done, false);
        }


    }
}
