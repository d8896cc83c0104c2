/*
 * Shows city groups as collapsible sections. Each section has a header with the group name and its
 * address count, plus a nested list of its addresses shown by DistStoreListChildAdapter. The
 * collapsed state lives in each CityBean's isHide value, so it survives rebinding and scrolling.
 * Tapping a header flips that value and refreshes the whole list.
 */
package com.evvalio.jincai_plus.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.model.LineModle;

public class DistStoreListAdapter extends BaseQuickAdapter<LineModle.CityBean, BaseViewHolder> {

    public DistStoreListAdapter(Context mContext) {
        super(R.layout.item_dist_store_list);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, LineModle.CityBean item) {
        final ImageView iv_arrow = helper.getView(R.id.iv_arrow);
        RecyclerView rcv_child = helper.getView(R.id.rcv_child);
        // isHide 1 collapses the section and turns the arrow 270 degrees; any other value expands
        // it with the arrow at 0.
        if (item.getIsHide() == 1) {
            rcv_child.setVisibility(View.GONE);
            iv_arrow.setRotation(270);
        } else {
            rcv_child.setVisibility(View.VISIBLE);
            iv_arrow.setRotation(0);
        }
        helper.setText(R.id.tv_name, item.getName());
        // A null address list shows a count of 0 instead of failing.
        helper.setText(R.id.tv_num, item.getAddress() != null ? "（" + item.getAddress().size() + "）" : "（0）");
        // The child layout manager and adapter are rebuilt on every bind, so a recycled row always
        // shows this group's addresses.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(RecyclerView.VERTICAL);
        rcv_child.setLayoutManager(manager);
        DistStoreListChildAdapter distStoreListChildAdapter = new DistStoreListChildAdapter(mContext);
        rcv_child.setAdapter(distStoreListChildAdapter);
        distStoreListChildAdapter.setNewData(item.getAddress());
        helper.setOnClickListener(R.id.rl_title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles only between 1 and 0, so any other starting value becomes 1 (collapsed)
                // after the first tap.
                if (item.getIsHide() == 1) {
                    item.setIsHide(0);
                } else {
                    item.setIsHide(1);
                }
                notifyDataSetChanged();
            }
        });
    }
}
