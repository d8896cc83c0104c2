/*
 * Shows the names of the comparison tabs and reports taps through a listener that the caller
 * registers. The highlight comes only from each RankTopEntry's filter flag, so after a tap the
 * caller has to update the flags and call setDatas again before the colours change.
 */
package com.evvalio.jincai_plus.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.model.RankTopEntry;

import java.util.List;

/**
 * @Desc: 对比页面顶部tab适配器
 */
public class CompareTopTabAdpater extends RecyclerView.Adapter<CompareTopTabAdpater.TabViewHolder> {
    private Context context;
    private List<RankTopEntry> datas;

    public CompareTopTabAdpater(Context context) {
        this.context = context;
    }

    /**
     * Replaces the whole tab list and redraws every tab; a null list shows no tabs.
     */
    public void setDatas(List<RankTopEntry> datas) {
        this.datas = datas;
        notifyDataSetChanged();
    }

    @Override
    public TabViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.layout_item_scroll_compare, viewGroup, false);
        return new TabViewHolder(view);
    }

    @Override
    public void onBindViewHolder(TabViewHolder tabViewHolder, final int position) {

        // Filtered tabs use the darker #895D22 and the rest the lighter #c2aa8f. Both branches set
        // a colour, so a recycled view never keeps the previous tab's highlight.
        if (datas.get(position).isFilter()) {
            tabViewHolder.mTabTv.setTextColor(Color.parseColor("#895D22"));
        } else {
            tabViewHolder.mTabTv.setTextColor(Color.parseColor("#c2aa8f"));
        }

        tabViewHolder.mTabTv.setText(datas.get(position).getName());
        // A tap reports the bound position and changes nothing inside the adapter. If no listener
        // is set, the tap is ignored.
        tabViewHolder.ll_root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas == null ? 0 : datas.size();
    }

    class TabViewHolder extends RecyclerView.ViewHolder {
        TextView mTabTv;
        LinearLayout ll_root;
        ImageView iv_filter;

        public TabViewHolder(View itemView) {
            super(itemView);
            mTabTv = (TextView) itemView.findViewById(R.id.tv_right_scroll);
            ll_root = (LinearLayout) itemView.findViewById(R.id.ll_root);
            iv_filter = (ImageView) itemView.findViewById(R.id.iv_filter);
        }
    }

    /**
     * Receives the index of the tapped tab within the list passed to setDatas.
     */
    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private OnItemClickListener onItemClickListener;

    /**
     * Holds one listener at a time; a later call replaces the earlier one.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }
}
