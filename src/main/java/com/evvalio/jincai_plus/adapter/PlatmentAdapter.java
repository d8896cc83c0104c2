/*
 * Lists PlatmentBean entries in item_platment. Each entry shows its name and a colored mark that
 * getLineColor picks from the bean's type. updateListView sets or extends the list, and binding
 * reads it directly. The rows have no click handling.
 */
package com.evvalio.jincai_plus.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.model.PlatmentBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Legend of the price chart: one color mark and platform name per line. The colors match the
 * chart lines of MarketInfoActivity for each platform type.
 */
public class PlatmentAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Null until it is first set; getItemCount reports 0 until then.
     */
    private List<PlatmentBean> dataBeanList;

    public PlatmentAdapter(Context context) {
        this.context = context;
    }

    /**
     * With isAdd the list is appended, creating the current one first; otherwise it replaces the
     * current one.
     */
    public void updateListView(List<PlatmentBean> list, boolean isAdd) {
        // Appending to a null list creates it first. A null argument makes addAll throw.
        if (isAdd) {
            if (dataBeanList == null) {
                dataBeanList = new ArrayList<>();
            }
            dataBeanList.addAll(list);
        } else {
            dataBeanList = list;
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Unlike the other adapters here, this keeps the layout params that inflate derives from
        // parent.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_platment, parent, false);
        return new UseGuideHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UseGuideHolder) {
            UseGuideHolder useGuideHolder = (UseGuideHolder) holder;
            useGuideHolder.tv_name.setText(dataBeanList.get(position).getName());
            // The mark's background is set on every bind, so a recycled row is repainted.
            useGuideHolder.view_tag.setBackgroundColor(getLineColor(dataBeanList.get(position).getType()));
        }
    }

    /**
     * Platform type to chart line color: 5 壹号农业, 1 食品商务网, 2 北京新发地, 7 石家庄国际,
     * 6 万邦国际, 4 南昌深农批.
     */
    private int getLineColor(int type) {
        // Type 5 and any value not listed share the default color; for example, type 3 or 0 falls
        // through to it.
        switch (type) {
            case 1:
                return Color.parseColor("#0476FC");
            case 2:
                return Color.parseColor("#14C7C7");
            case 7:
                return Color.parseColor("#F8DA18");
            case 6:
                return Color.parseColor("#F29A00");
            case 4:
                return Color.parseColor("#3490F8");
            default:
                return Color.parseColor("#99D815");
        }
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_tag)
        View view_tag;
        @BindView(R.id.tv_name)
        TextView tv_name;

        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
