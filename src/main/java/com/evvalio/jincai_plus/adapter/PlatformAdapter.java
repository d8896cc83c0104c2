/*
 * Shows PlatformBean items as chips as wide as their text, styles each chip from its bean's
 * selected flag, and reports taps through GoodsServiceCallBack. A full bind sets the name, the
 * style and the click listener. A bind whose payloads include 101 only restyles the chip and
 * leaves its text and listener as they were. The list field is public and is also set through
 * updateListView, so the selection flags live in beans the caller can reach.
 */
package com.evvalio.jincai_plus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.model.PlatformBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Platform chips of the price comparison page. The chip whose bean is selected is highlighted;
 * the caller moves the flag and calls notifyItemChanged(pos, 101), which refreshes only that
 * chip's highlight. A tap reports the bean, its platform type and its position.
 */
public class PlatformAdapter extends RecyclerView.Adapter {

    /**
     * Payload that asks for the highlight only.
     */
    private static final int PAYLOAD_SELECT = 101;

    /**
     * After a replace this is the caller's own list object, so changes made through either
     * reference are shared.
     */
    public List<PlatformBean> dataBeanList;

    /**
     * Used only to look up the chip drawables and colors.
     */
    private Context context;
    private GoodsServiceCallBack goodsServiceCallBack;

    public void setGoodsServiceCallBack(GoodsServiceCallBack goodsServiceCallBack) {
        this.goodsServiceCallBack = goodsServiceCallBack;
    }

    public PlatformAdapter(Context context) {
        this.context = context;
    }

    /**
     * 更新数据
     * true是旧数据上添加新数据，false是直接替换旧数据
     */
    public void updateListView(List<PlatformBean> list, boolean mIsLoadMore) {
        // Appending to a null list creates it first. A null argument makes addAll throw.
        if (mIsLoadMore) {
            if (dataBeanList == null) {
                dataBeanList = new ArrayList<>();
            }
            dataBeanList.addAll(list);
        } else {
            dataBeanList = list;
        }
        // Rebinds every chip fully, including its text and listener.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each chip is only as wide as its text.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        View rootView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_job_detail_tag_flowlayout2, parent, false);
        rootView.setLayoutParams(params);
        return new UseGuideHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // payloads holds the objects passed to notifyItemChanged for this holder, possibly several
        // merged; an empty list means a full bind. The boxed 101 matches PAYLOAD_SELECT through
        // equals.
        if (!payloads.isEmpty() && payloads.contains(PAYLOAD_SELECT) && holder instanceof UseGuideHolder) {
            // Skips the restyle if the position lies past the end of the current list.
            if (dataBeanList != null && position < dataBeanList.size()) {
                setSelectStyle((UseGuideHolder) holder, position);
            }
            return;
        }
        // Any other payload falls back to RecyclerView's default, which runs the two-argument full
        // bind.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof UseGuideHolder) {
            UseGuideHolder holder1 = (UseGuideHolder) holder;
            // With a null or empty list the chip is left as it was.
            if (dataBeanList != null && dataBeanList.size() > 0) {
                holder1.tv_tag.setText(dataBeanList.get(position).getName());
                setSelectStyle(holder1, position);
                // The listener reads the list at tap time using the bind-time position, so it
                // reports whatever bean sits at that index then.
                holder1.tv_tag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (goodsServiceCallBack != null) {
                            goodsServiceCallBack.onItemClick(dataBeanList.get(position), dataBeanList.get(position).getType(), position);
                        }
                    }
                });
            }
        }
    }

    private void setSelectStyle(UseGuideHolder holder1, int position) {
        // Both branches set the background and the text color, so a recycled chip never keeps its
        // old style.
        if (isHighlighted(position)) {
            holder1.tv_tag.setBackground(context.getResources().getDrawable(R.drawable.shape_main_all52));
            holder1.tv_tag.setTextColor(context.getResources().getColor(R.color.main_color));
        } else {
            holder1.tv_tag.setBackground(context.getResources().getDrawable(R.drawable.shape_f1_all5));
            holder1.tv_tag.setTextColor(context.getResources().getColor(R.color.color_898989));
        }
    }

    private boolean isHighlighted(int position) {
        // No bounds check; both callers pass positions that lie within the list.
        return dataBeanList.get(position).isSelected();
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tag)
        TextView tv_tag;

        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * type is the tapped bean's getType value, passed alongside the bean.
     */
    public interface GoodsServiceCallBack {
        void onItemClick(PlatformBean listBean, int type, int position);
    }
}
