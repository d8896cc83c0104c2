/*
 * Feeds a RecyclerView with settlement rows from dataBeanList, one row per entry, each showing a
 * delivery date and three amounts. Callers set, replace, extend or shorten the list through
 * setDataBeanList, updateListView and remvePos, and each of these redraws all rows with
 * notifyDataSetChanged. Every row uses one layout and one holder type.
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
import com.evvalio.jincai_plus.model.OrderCateBean;
import com.evvalio.jincai_plus.model.SettlementResult;

import java.util.ArrayList;
import java.util.List;

public class SettlementAdapter extends RecyclerView.Adapter {

    public SettlementAdapter(Context context) {
        this.context = context;
    }

    private Context context;
    public List<SettlementResult.ListBean> dataBeanList;
    private GoodsServiceCallBack goodsServiceCallBack;


    public void setGoodsServiceCallBack(GoodsServiceCallBack goodsServiceCallBack) {
        this.goodsServiceCallBack = goodsServiceCallBack;
    }

    public void setDataBeanList(List<SettlementResult.ListBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }
    /**
     * Removes entry pos only when the list has entries. A null or empty list is left untouched.
     */
    public void remvePos(int pos) {
        if (dataBeanList != null && dataBeanList.size() > 0) {
            dataBeanList.remove(pos);
            notifyDataSetChanged();
        }
    }

    /**
     * With isAdd true, list is appended to the held entries, and a new ArrayList is started when
     * none is held. With isAdd false, the adapter holds the caller's list itself, so later changes
     * to that list appear after the next refresh.
     */
    public void updateListView(List<SettlementResult.ListBean> list, boolean isAdd) {
        if (isAdd) {
            if (dataBeanList == null) dataBeanList = new ArrayList<>();
            dataBeanList.addAll(list);
        } else {
            dataBeanList = list;
        }
        notifyDataSetChanged();
    }


    /**
     * viewType is not used. Every row is inflated from item_settlement at full width and its own
     * content height.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout.LayoutParams layoutParams;
        View view;

        layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_settlement, parent, false);
        view.setLayoutParams(layoutParams);
        return new UseGuideHolder(view);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof UseGuideHolder) {
            UseGuideHolder useGuideHolder = (UseGuideHolder) holder;
            // With no entries, the single row reported by getItemCount keeps whatever text its
            // layout holds.
            if (dataBeanList != null && dataBeanList.size() > 0) {
                useGuideHolder.tv_date.setText("交货日期："+ dataBeanList.get(position).getDelivery_date());
                useGuideHolder.tv_amount_sh.setText("收货金额：¥ " + dataBeanList.get(position).getTotal_delivery_money());
                useGuideHolder.tv_amount_yhk.setText("已付款金额：¥ " + dataBeanList.get(position).getYet_amount());
                // The amount is set with no label or currency prefix, unlike the three lines
                // above.
                useGuideHolder.tv_amount_sq.setText(dataBeanList.get(position).getAmount());
            }

        }

    }

    /**
     * A null or empty list still reports one row, so an empty list shows one unfilled item rather
     * than nothing. For example, three entries give three rows.
     */
    @Override
    public int getItemCount() {
        if (dataBeanList != null && dataBeanList.size() != 0) {
            return dataBeanList.size();
        } else {
            return 1;
        }
    }


    class UseGuideHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date)
        TextView tv_date;
        @BindView(R.id.tv_amount_sq)
        TextView tv_amount_sq;
        @BindView(R.id.tv_amount_sh)
        TextView tv_amount_sh;
        @BindView(R.id.tv_amount_yhk)
        TextView tv_amount_yhk;

        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    public interface GoodsServiceCallBack {
        void onItemClick(OrderCateBean.DataBean.ListBean dataBean, int position);
    }
}
