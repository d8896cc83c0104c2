/*
 * Feeds a RecyclerView of daily sales rows from SaleDataResult beans. updateListView sets or
 * extends the list and notifies, and onBindViewHolder then reads one bean per position. For each
 * bean, DateUtils turns the date into month and day, and the store and order counts are shown as
 * plain text. The amount is divided by 10000 for the cell, and a tap on its container shows it
 * again in a toast.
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
import com.evvalio.jincai_plus.model.SaleDataResult;
import com.evvalio.jincai_plus.utils.BigDecimalUtils;
import com.evvalio.jincai_plus.utils.DateUtils;
import com.evvalio.jincai_plus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per day with the number of ordering stores, the order count and the sales amount, the
 * amount in units of ten thousand yuan. A null or empty list still yields one blank row, as in
 * ProfitDataAdapter.
 */
public class SaleDataAdapter extends RecyclerView.Adapter {

    /**
     * Null until the first updateListView. In append mode the adapter creates its own list; in
     * replace mode it keeps the caller's list, and null is kept as well.
     */
    private List<SaleDataResult.ListBean> dataBeanList;
    private Context context;

    public SaleDataAdapter(Context context) {
        this.context = context;
    }

    /**
     * With ifAdd the rows are appended, creating the list first if needed; otherwise the given
     * list replaces the current one.
     */
    public void updateListView(List<SaleDataResult.ListBean> list, boolean ifAdd) {
        if (ifAdd) {
            if (dataBeanList == null) {
                dataBeanList = new ArrayList<>();
            }
            // Append mode needs a non-null list, because addAll reads from it; replace mode
            // accepts null.
            dataBeanList.addAll(list);
        } else {
            dataBeanList = list;
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sale_data, parent, false);
        view.setLayoutParams(params);
        return new UseGuideHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof UseGuideHolder) {
            UseGuideHolder holder1 = (UseGuideHolder) holder;
            // Covers the placeholder row: getItemCount reports 1 for a null or empty list, so
            // position 0 arrives with no bean to read.
            if (dataBeanList != null && dataBeanList.size() > 0) {
                final SaleDataResult.ListBean bean = dataBeanList.get(position);
                holder1.tv_name.setText(DateUtils.getMontyAndDay(bean.getDate()));
                holder1.tv_num.setText(bean.getStore_num() + "");
                holder1.tv_order.setText(bean.getOrder_num() + "");
                // Example: an amount of 123456 becomes 12.34 or 12.35 at two places, depending on
                // the rounding BigDecimalUtils applies for the last argument.
                holder1.tv_out_store.setText(BigDecimalUtils.div(bean.getAmount(), "10000", 2, true));
                holder1.ll_num3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The toast uses the two-argument div, so its precision follows
                        // BigDecimalUtils's default rather than the two places shown in the cell.
                        ToastUtil.getInstance(context, "销售金额：" + BigDecimalUtils.div(bean.getAmount(), "10000") + "万元").show();
                    }
                });
            } else {
                holder1.tv_name.setText("");
                holder1.tv_num.setText("");
                holder1.tv_order.setText("");
                holder1.tv_out_store.setText("");
                // Drops a listener that a recycled holder may still carry from an earlier real
                // row; otherwise a tap would toast that row's stale amount.
                holder1.ll_num3.setOnClickListener(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Example: a null or empty list gives 1, and five beans give 5.
        return dataBeanList == null || dataBeanList.size() == 0 ? 1 : dataBeanList.size();
    }

    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.tv_num)
        TextView tv_num;

        @BindView(R.id.tv_order)
        TextView tv_order;

        @BindView(R.id.tv_out_store)
        TextView tv_out_store;

        @BindView(R.id.ll_num3)
        LinearLayout ll_num3;

        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
