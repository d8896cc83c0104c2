/*
 * Feeds a RecyclerView with order rows from an order list, or with one placeholder row when the
 * list is null or empty. getItemViewType picks one of three layouts from the list state alone,
 * onCreateViewHolder inflates that layout, and onBindViewHolder fills the order rows. A row shows
 * either its finish details or its cancel details, depending on the type set through
 * updateListView. A selection-mode flag decides whether a row click reports a selection through
 * the callback or opens the order detail screen. The list and mode setters refresh every row.
 */
package com.evvalio.jincai_plus.adapter;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.activity.OrderStoreNewDetailActivity;
import com.evvalio.jincai_plus.model.OrderHomeListResult;
import com.evvalio.jincai_plus.utils.UIUtils;

import java.util.List;

public class StroeOrderMapAdapter2 extends RecyclerView.Adapter {
    private static final int TYPE_CONTENT = 1;
    // 没有数据
    private static final int TYPE_NOTHING = 2;
    // 数据源为 null
    private static final int TYPE_NULL = 3;
    /**
     * The caller's list is kept by reference, so remvePos removes from that same list. A null list
     * and an empty list show different placeholders.
     */
    public List<OrderHomeListResult.ListBean> dataBeanList;
    Activity context;
    /**
     * When true, each row shows a check icon based on its bean's own isSel flag, and row clicks
     * report a selection instead of opening details.
     */
    private boolean isSel;
    /**
     * Set only through updateListView. 3 shows the rider and finish time, 4 shows the cancel time,
     * and the starting value 0 matches neither.
     */
    private int type;
    private WaiteConfirmOrderCallBack waiteConfirmOrderCallBack;

    public void setSel(boolean sel) {
        isSel = sel;
        notifyDataSetChanged();
    }

    public boolean getSel() {
        return isSel;
    }

    public void setWaiteConfirmOrderCallBack(WaiteConfirmOrderCallBack waiteConfirmOrderCallBack) {
        this.waiteConfirmOrderCallBack = waiteConfirmOrderCallBack;
    }

    public void setDataBeanList(List<OrderHomeListResult.ListBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    /**
     * pos must index an existing entry. Removing the last entry leaves the list empty, so the next
     * layout shows the nothing placeholder. A null or empty list is left alone.
     */
    public void remvePos(int pos) {
        if(dataBeanList != null && dataBeanList.size() > 0) {
            dataBeanList.remove(pos);
            notifyDataSetChanged();
        }
    }

    /**
     * Unlike setDataBeanList, this also sets the row type, which decides whether rows show finish
     * or cancel details.
     */
    public void updateListView(List<OrderHomeListResult.ListBean> list, int type) {
        this. type = type;
        this.dataBeanList = list;
        notifyDataSetChanged();
    }

    public StroeOrderMapAdapter2(Activity context) {
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_CONTENT:
                ViewGroup.LayoutParams p = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // The row is inflated without a parent, so the layout root's own params are
                // dropped; that is why the width and height are set explicitly.
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_order_map2, null);
                view.setLayoutParams(p);
                return new UseGuideHolder(view);
            case TYPE_NOTHING:
                ViewGroup.LayoutParams p1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.nothing_layout, parent, false);
                view1.setLayoutParams(p1);
                return new NothingHolder(view1);
            case TYPE_NULL:
                ViewGroup.LayoutParams p2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.null_layout, parent, false);
                view2.setLayoutParams(p2);
                return new NullHolder(view2);
        }
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof UseGuideHolder) {
            // Skips binding if the list was emptied or nulled while an order holder still exists.
            if (dataBeanList == null || dataBeanList.size() <= 0) {
                return;
            }
            UseGuideHolder holder1 = (UseGuideHolder) holder;
            holder1.tv_order_no.setText("订单编号：" + dataBeanList.get(position).getOrder_no());
            holder1.tv_num1.setText(dataBeanList.get(position).getSpec_count() + "");
            holder1.tv_num2.setText(dataBeanList.get(position).getQuantity() + "");
            holder1.tv_total.setText(dataBeanList.get(position).getAmount() + "");

            // Type 3 shows the rider row only when a rider name exists, with the finish time in
            // grey. Type 4 hides the rider row and shows the cancel time in red.
            if (type == 3) {
                if(!TextUtils.isEmpty(dataBeanList.get(position).getRider_name())) {
                    holder1.tv_rider.setText(dataBeanList.get(position).getRider_name());
                    holder1.ll_rider.setVisibility(View.VISIBLE);
                }else {
                    holder1.ll_rider.setVisibility(View.GONE);
                }
                holder1.tv_complete_time.setTextColor(Color.parseColor("#999999"));
                holder1.tv_complete_time.setText(dataBeanList.get(position).getFinish_time() + "完成");
            }
            else if (type == 4) {
                holder1.ll_rider.setVisibility(View.GONE);
                holder1.tv_complete_time.setTextColor(Color.parseColor("#F35252"));
                holder1.tv_complete_time.setText(dataBeanList.get(position).getCancel_time() + "取消");
            }

            // The check icon follows the bean's isSel flag only while selection mode is on.
            if (isSel) {
                holder1.img_check.setVisibility(View.VISIBLE);
                holder1.img_check.setImageResource(dataBeanList.get(position).isSel() ? R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);
            } else {
                holder1.img_check.setVisibility(View.GONE);
            }
            // position is captured at bind time and the list is read again on click, so the id
            // comes from whichever entry sits at that index when the click happens.
            holder1.item_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The adapter does not change the bean's flag here; it only reports the order
                    // id and position.
                    if (isSel) {
                        if (waiteConfirmOrderCallBack != null) {
                            waiteConfirmOrderCallBack.onSel(dataBeanList.get(position).getId(), position);
                        }
                    } else {
                        // The detail screen opens whether or not a callback is set. It receives
                        // the order id, the row position and status "2".
                        if (waiteConfirmOrderCallBack != null) {
                            waiteConfirmOrderCallBack.onDetail(dataBeanList.get(position).getId(), position);
                        }
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", dataBeanList.get(position).getId());
                        bundle.putInt("pos", position);
                        bundle.putString("status", "2");
                        UIUtils.intentActivity(OrderStoreNewDetailActivity.class, bundle, context);
                    }
                }
            });

        } else if (holder instanceof NothingHolder) {
            ((NothingHolder) holder).tv_nothing.setText("暂无数据！");
            ((NothingHolder) holder).iv_nothing.setImageResource(R.mipmap.default_not_employee);
        } else if (holder instanceof NullHolder) {

        }
    }


    @Override
    public int getItemCount() {
        // A placeholder counts as one row: a null list gives 1, an empty list gives 1, and 5
        // orders give 5.
        return dataBeanList == null ?
                1 : dataBeanList.size() == 0 ? 1 : dataBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on the list, never on position, so all rows share one type.
        if (dataBeanList == null) {
            return TYPE_NULL;
        } else if (dataBeanList.size() == 0) {
            return TYPE_NOTHING;
        } else {
            return TYPE_CONTENT;
        }
    }

    /**
     * Receives the id and position of a clicked order: onDetail outside selection mode, onSel
     * inside it.
     */
    public interface WaiteConfirmOrderCallBack {
        void onDetail(int id, int pos);

        void onSel(int id, int pos);
    }


    /**
     * Holds the null-list placeholder; it has no bound views.
     */
    class NullHolder extends RecyclerView.ViewHolder {
        public NullHolder(View itemView) {
            super(itemView);
        }
    }

    class UseGuideHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_parent)
        LinearLayout item_parent;
        @BindView(R.id.tv_order_no)
        TextView tv_order_no;
        @BindView(R.id.tv_num1)
        TextView tv_num1;
        @BindView(R.id.tv_num2)
        TextView tv_num2;
        @BindView(R.id.tv_total)
        TextView tv_total;
        @BindView(R.id.img_check)
        ImageView img_check;
        @BindView(R.id.ll_bottom)
        RelativeLayout ll_bottom;
        @BindView(R.id.ll_rider)
        LinearLayout ll_rider;
        @BindView(R.id.tv_rider)
        TextView tv_rider;
        @BindView(R.id.tv_complete_time)
        TextView tv_complete_time;

        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class NothingHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_nothing)
        ImageView iv_nothing;
        @BindView(R.id.tv_nothing)
        TextView tv_nothing;

        public NothingHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
