/*
 * Shows BillRecordResult entries as rows of invoice number, amount and time. updateListView either
 * appends a page or replaces the list, then redraws everything. onBindViewHolder fills the three
 * texts of each row by position. Rows have no tap handling.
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
import com.evvalio.jincai_plus.model.BillRecordResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists the invoices recorded against a supplier bill, one item_bill_record row each. Read only;
 * a null or empty list shows no rows.
 */
public class BillRecordAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * Null until the first update. A replace stores the caller's own list, not a copy.
     */
    private List<BillRecordResult.ListBean> dataBeanList;

    public BillRecordAdapter(Context context) {
        this.context = context;
    }

    /**
     * With isAdd a page is appended, and the list is created if needed. Otherwise the given list
     * replaces the current one.
     */
    public void updateListView(List<BillRecordResult.ListBean> list, boolean isAdd) {
        if (isAdd) {
            if (dataBeanList == null) dataBeanList = new ArrayList<>();
            // Each page is added to the end, so calling this with isAdd false first and then with
            // true builds up the pages in order.
            dataBeanList.addAll(list);
        } else {
            // A null list is allowed and gives zero rows.
            dataBeanList = list;
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // These params override the inflated ones, so rows fill the width and wrap their height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bill_record, parent, false);
        view.setLayoutParams(layoutParams);
        return new UseGuideHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UseGuideHolder) {
            UseGuideHolder useGuideHolder = (UseGuideHolder) holder;
            BillRecordResult.ListBean bean = dataBeanList.get(position);
            // Each value follows a fixed label in the text. For example, an amount of 120.5 shows
            // as "开票金额：¥ 120.5". Because of string concatenation, a null field shows as the text
            // "null".
            useGuideHolder.tv_no.setText("发票号码：" + bean.getInvoice_no());
            useGuideHolder.tv_amount.setText("开票金额：¥ " + bean.getAmount());
            useGuideHolder.tv_date.setText("开票时间：" + bean.getCreate_time());
        }
    }

    @Override
    public int getItemCount() {
        // No rows are produced for a null list, so dataBeanList.get is only reached for real
        // positions.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_no)
        TextView tv_no;
        @BindView(R.id.tv_amount)
        TextView tv_amount;
        @BindView(R.id.tv_date)
        TextView tv_date;

        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
