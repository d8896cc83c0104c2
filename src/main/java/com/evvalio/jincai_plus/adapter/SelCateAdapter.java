/*
 * Shows categories, each with its own nested vertical list of SKUs, and reports a tapped SKU's id
 * and name to OnSelCateClickListener. For each bound category row, convert builds a new
 * SelSubCateAdapter on the row's inner RecyclerView, gives it the category's sku list and wires
 * its clicks. The category's isSel flag then hides or shows that inner list.
 */
package com.evvalio.jincai_plus.adapter;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.model.CateListResult;

public class SelCateAdapter extends BaseQuickAdapter<CateListResult.ListBean, BaseViewHolder> {

    private OnSelCateClickListener onSelCateClickListener;

    public SelCateAdapter(Context context) {
        super(R.layout.item_cate_list);
        mContext = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, CateListResult.ListBean item) {
        helper.setText(R.id.tv_cate_name, item.getCate_name());
        RecyclerView view = helper.getView(R.id.sub_rcv);
        // A new layout manager and sub-adapter are made on every bind, so a recycled row never
        // keeps the previous category's SKUs.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        view.setLayoutManager(manager);
        SelSubCateAdapter adapter = new SelSubCateAdapter(mContext);
        view.setAdapter(adapter);
        adapter.setNewData(item.getSku_list());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes item.getSku_list(), the same list given to the sub-adapter, so
                // the id and name belong to the tapped SKU.
                if (onSelCateClickListener != null) {
                    onSelCateClickListener.onSelClick(item.getSku_list().get(position).getId(), item.getSku_list().get(position).getSku_name());
                }
            }
        });
        // isSel true collapses the category (the inner list is GONE and takes no space), and false
        // expands it.
        if (item.isSel()) {
            view.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
    }


    public interface OnSelCateClickListener {
        void onSelClick(int id, String name);
    }


    public void setOnSelCateClickListener(OnSelCateClickListener onSelCateClickListener) {
        this.onSelCateClickListener = onSelCateClickListener;
    }
}
