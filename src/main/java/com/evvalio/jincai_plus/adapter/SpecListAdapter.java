/*
 * Renders each spec option of a goods item as a tag, styles it by stock and selection state, and
 * reports taps by spec id. BaseQuickAdapter calls convert for each row. The adapter only reads
 * getSold_out and isSel and never changes selection itself; it passes the tapped id to the
 * listener.
 */
package com.evvalio.jincai_plus.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.model.GoodsHomeListResult;

public class SpecListAdapter extends BaseQuickAdapter<GoodsHomeListResult.SpecBean, BaseViewHolder> {

    /**
     * Receives the id of a tapped spec. While it is null, taps are ignored.
     */
    private OnItemClickListener onSelClickListener;

    public SpecListAdapter(Context context) {
        // Every row inflates the same tag layout. mContext is set here because convert reads
        // colors through it.
        super(R.layout.item_job_detail_tag_flowlayout3);
        this.mContext = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, final GoodsHomeListResult.SpecBean item) {
        helper.setText(R.id.tv_tag, item.getName());
        // A sold-out value of 1 takes priority over selection: the tag is greyed and the sold-out
        // label is shown even when isSel is true. Any other value falls through to the selected or
        // unselected styling.
        if (item.getSold_out() == 1) {
            //已售罄
            helper.setVisible(R.id.tv_over,true);
            helper.setBackgroundRes(R.id.tv_tag, R.drawable.shape_f1_all5);
            helper.setTextColor(R.id.tv_tag, Color.parseColor("#bbbbbb"));
        } else {
            helper.setGone(R.id.tv_over,false);
            if (item.isSel()) {
                helper.setBackgroundRes(R.id.tv_tag, R.drawable.shape_main_all52);
                helper.setTextColor(R.id.tv_tag, mContext.getResources().getColor(R.color.main_color));
            } else {
                helper.setBackgroundRes(R.id.tv_tag, R.drawable.shape_f1_all5);
                helper.setTextColor(R.id.tv_tag, mContext.getResources().getColor(R.color.color_898989));
            }
        }

        // The click is bound on the whole row container and fires for sold-out specs too. This
        // adapter does no filtering of its own.
        helper.setOnClickListener(R.id.rl_parent, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onSelClickListener != null) {
                    onSelClickListener.onItemclick(item.getId());
                }
            }
        });


    }

    public OnItemClickListener getOnSelClickListener() {
        return onSelClickListener;
    }

    public void setOnSelClickListener(OnItemClickListener onSelClickListener) {
        this.onSelClickListener = onSelClickListener;
    }


    /**
     * The callback carries only the spec id, not the bean or its position.
     */
    public interface OnItemClickListener {
        void onItemclick(int id);
    }

}
