/*
 * Shows one row per supplier entry, with its name and its quantity followed by a unit. The screen
 * feeds rows through updateListView, which either appends a page to the held list or swaps in a
 * new one, and then redraws everything. onBindViewHolder reads the held list by position and uses
 * the unit passed in last.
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
import com.evvalio.jincai_plus.model.SupplierBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 供应商列表
 * The suppliers a sorted order line was taken from, each with its quantity in the line's unit. A
 * null or empty list shows no rows.
 */
public class SupplierListAdapter extends RecyclerView.Adapter {

    private Context context;
    /**
     * After a replace this is the caller's own list object, so a later append adds into that same
     * list.
     */
    private List<SupplierBean.ListBean> dataBeanList;
    /**
     * Shared by all rows. Each update call sets it, so after the redraw the rows already shown
     * carry the new unit too.
     */
    private String unitName;

    public SupplierListAdapter(Context context) {
        this.context = context;
    }

    /**
     * unitName is appended to every quantity, e.g. "12" and "kg" give "12kg".
     */
    public void updateListView(List<SupplierBean.ListBean> list, boolean isAdd, String unitName) {
        // Set before the list changes so that the redraw below already uses the new unit.
        this.unitName = unitName;
        if (isAdd) {
            if (dataBeanList == null) {
                dataBeanList = new ArrayList<>();
            }
            // With isAdd a null list throws here from addAll.
            dataBeanList.addAll(list);
        } else {
            // A null list is accepted; getItemCount then reports zero rows.
            dataBeanList = list;
        }
        // Redraws every row, not only the appended range.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Set after inflating, these params replace the ones inflate produced: full parent width,
        // height wrapping the row.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_supplier_list, parent, false);
        view.setLayoutParams(params);
        return new UseGuideHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Only one holder type is created, so this check holds for every row.
        if (holder instanceof UseGuideHolder) {
            UseGuideHolder useGuideHolder = (UseGuideHolder) holder;
            useGuideHolder.tv_name.setText(dataBeanList.get(position).getSupplier_name());
            useGuideHolder.tv_num.setText(dataBeanList.get(position).getNum() + unitName);
        }
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_num)
        TextView tv_num;

        public UseGuideHolder(View itemView) {
            super(itemView);
            // ButterKnife fills tv_name and tv_num from the row view.
            ButterKnife.bind(this, itemView);
        }
    }
}
