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
import com.evvalio.jincai_plus.model.PurchaseOrderListResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Remark lines nested in a purchase-order row: the store name and one remark per line. The row
 * adapters flatten each store's remarks into these pairs. A null or empty list shows no rows.
 */
public class RemarkAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<PurchaseOrderListResult.RemarkBean> dataBeanList;

    public RemarkAdapter(Context context) {
        this.context = context;
    }

    /**
     * With isAdd the list is appended, creating the current one first; otherwise it replaces the
     * current one.
     */
    public void updateListView(List<PurchaseOrderListResult.RemarkBean> list, boolean isAdd) {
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
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_remark, parent, false);
        view.setLayoutParams(params);
        return new UseGuideHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UseGuideHolder) {
            UseGuideHolder useGuideHolder = (UseGuideHolder) holder;
            useGuideHolder.tv_store_name.setText(dataBeanList.get(position).getStore_name() + "：");
            useGuideHolder.tv_remark.setText(dataBeanList.get(position).getRemark());
        }
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_store_name)
        TextView tv_store_name;
        @BindView(R.id.tv_remark)
        TextView tv_remark;

        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
