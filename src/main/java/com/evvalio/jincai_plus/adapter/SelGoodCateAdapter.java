/*
 * Shows goods category names as a single choice, highlighting the item whose layout position
 * equals selIndex. setSelIndex stores a new choice and rebinds every item, which clears the old
 * highlight and draws the new one.
 */
package com.evvalio.jincai_plus.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.model.GoodsCateListResult;

public class SelGoodCateAdapter extends BaseQuickAdapter<GoodsCateListResult.ListBean, BaseViewHolder> {

    /**
     * Starts at 0, so the first category is highlighted before any choice is made.
     */
    private int selIndex = 0;

    public void setSelIndex(int index) {
        selIndex = index;
        notifyDataSetChanged();
    }

    public int getSelIndex() {
        return selIndex;
    }

    public SelGoodCateAdapter(Context context) {
        super(R.layout.item_sel_cate);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, GoodsCateListResult.ListBean item) {
        helper.setText(R.id.tvName, item.getName());
        // Compares against the layout position. For example, selIndex 2 highlights the third name,
        // and an index past the end highlights none.
        if (selIndex == helper.getLayoutPosition()) {
            helper.setTextColor(R.id.tvName, mContext.getResources().getColor(R.color.main_color));
            helper.setBackgroundRes(R.id.tvName, R.drawable.shape_main_all52);
        } else {
            helper.setTextColor(R.id.tvName, mContext.getResources().getColor(R.color.color_595959));
            helper.setBackgroundRes(R.id.tvName, R.drawable.shape_white_bf_all5);
        }
    }
}
