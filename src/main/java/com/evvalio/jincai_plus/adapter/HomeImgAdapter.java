/*
 * Binds order detail lines to thumbnail cells, showing the goods picture, a shortage tag when
 * lack_num is nonzero, and a cancel overlay driven by one flag shared by the whole adapter.
 */
package com.evvalio.jincai_plus.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.model.OrderHomeListResult;
import com.evvalio.jincai_plus.utils.GlideDisplay;

public class HomeImgAdapter extends BaseQuickAdapter<OrderHomeListResult.DetailBean, BaseViewHolder> {
    private boolean isShowCancel;

    /**
     * The flag applies to every row at once, so the whole list is rebound.
     */
    public void setShowCancel(boolean showCancel) {
        this.isShowCancel = showCancel;
        notifyDataSetChanged();
    }

    public HomeImgAdapter(Context context) {
        super(R.layout.item_sub_home_img_list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderHomeListResult.DetailBean item) {
        GlideDisplay.display(mContext, (ImageView) helper.getView(R.id.img_logo), item.getGood_picture(), R.mipmap.default_image);
        if (item.getLack_num() != 0) {
            helper.setText(R.id.tvTag, "缺货");
            // setGone with true makes the tag VISIBLE; the else branch sets it GONE so recycled
            // rows drop a stale tag.
            helper.setGone(R.id.tvTag, true);
        } else {
            helper.setGone(R.id.tvTag, false);
        }

        if (isShowCancel) {
            helper.setGone(R.id.rlCancel, true);
        } else {
            helper.setGone(R.id.rlCancel, false);
        }


    }
}
