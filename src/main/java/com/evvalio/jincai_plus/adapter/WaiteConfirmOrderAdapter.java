/*
 * Feeds a RecyclerView with order rows, or with a single placeholder row when no list is set or
 * the list is empty. Callers supply data through setDataBeanList or updateListView and switch
 * selection mode with setSel. Each of these, like remvePos, triggers a full rebind through
 * notifyDataSetChanged. getItemViewType picks one of three row kinds from the list state,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder fills order rows and wires
 * their taps. Button taps go to the registered WaiteConfirmOrderCallBack with the order id and row
 * position, and several taps also hand a Bundle or Intent on to another activity.
 */
package com.evvalio.jincai_plus.adapter;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.activity.OrderStoreNewDetailActivity;
import com.evvalio.jincai_plus.activity.SeeImageActivity;
import com.evvalio.jincai_plus.activity.StoreModifyOrderActivity;
import com.evvalio.jincai_plus.model.OrderHomeListResult;
import com.evvalio.jincai_plus.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class WaiteConfirmOrderAdapter extends RecyclerView.Adapter {
    /**
     * Row kinds returned by getItemViewType: TYPE_CONTENT for a non-empty list, TYPE_NOTHING for
     * an empty one and TYPE_NULL when no list has been set.
     */
    private final static int TYPE_CONTENT = 1;
    private final static int TYPE_NOTHING = 2;
    private final static int TYPE_NULL = 3;
    /**
     * Used to build each row's image layout manager and adapter, to pass to UIUtils.intentActivity
     * and to start the dial Intent.
     */
    Activity context;
    /**
     * Public and held by reference, so outside code that changes this list must trigger a notify
     * call itself for the rows to follow.
     */
    public List<OrderHomeListResult.ListBean> dataBeanList;
    private WaiteConfirmOrderCallBack waiteConfirmOrderCallBack;
    /**
     * Selection mode: when true, rows show a check icon instead of ll_bottom, and a tap on a row
     * reports onSelExport instead of opening its detail.
     */
    private boolean isSel;
    /**
     * Compared against "1" in onBindViewHolder to choose which buttons a row shows, and passed on
     * to the detail screen. It must be non-null because equals is called on it.
     */
    private String status;


    /**
     * Every row must be rebound because the check icon, ll_bottom and the row-tap action all
     * depend on this flag.
     */
    public void setSel(boolean sel) {
        isSel = sel;
        notifyDataSetChanged();
    }
    public  boolean getSel(){
        return isSel;
    }

    public void setWaiteConfirmOrderCallBack(WaiteConfirmOrderCallBack waiteConfirmOrderCallBack) {
        this.waiteConfirmOrderCallBack = waiteConfirmOrderCallBack;
    }


    /**
     * Stores the caller's list itself rather than a copy, so later updateListView appends and
     * remvePos removals change that same list. Passing null shows the TYPE_NULL placeholder.
     */
    public void setDataBeanList(List<OrderHomeListResult.ListBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    /**
     * pos must be a valid index when the list is non-empty; on a null or empty list the call does
     * nothing. Removing the last item leaves an empty list, so the next layout shows the
     * TYPE_NOTHING row.
     */
    public void remvePos(int pos) {
        if (null != dataBeanList && dataBeanList.size() > 0) {
            dataBeanList.remove(pos);
            notifyDataSetChanged();
        }
    }

    /**
     * With isAdd true the items are appended, and the list is created first if none exists.
     * Otherwise the given list replaces the current one by reference. Example: 10 loaded rows plus
     * a page of 10 with isAdd gives 20 rows, while isAdd false with that page leaves 10.
     */
    public void updateListView(List<OrderHomeListResult.ListBean> list, boolean isAdd) {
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

    public WaiteConfirmOrderAdapter(Activity context,String status) {
        this.context = context;
        this.status = status;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        RecyclerView.ViewHolder holder = null;
        LinearLayout.LayoutParams params;
        View view;
        // Content rows wrap their height, while both placeholder rows match the parent so the
        // single placeholder fills the list area. getItemViewType produces no other type, so the
        // null default is not returned.
        switch (viewType) {
            case TYPE_CONTENT:
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_waite_confirm_order, parent, false);
                view.setLayoutParams(params);
                holder = new UseGuideHolder(view);
                break;
            case TYPE_NOTHING:
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nothing_layout, parent, false);
                view.setLayoutParams(params);
                holder = new NothingHolder(view);
                break;
            case TYPE_NULL:
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.null_layout, parent, false);
                view.setLayoutParams(params);
                holder = new NullHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof UseGuideHolder) {
            // Guards the index lookups below; TYPE_CONTENT is only produced for a non-empty list,
            // so this normally holds.
            if (null != dataBeanList && dataBeanList.size() > 0) {
                UseGuideHolder holder1 = (UseGuideHolder) holder;
                // A delivery code, when present, is prefixed with no separator: code "A1", address
                // "Gate 3" and merchant "Shop" give "A1Gate 3（Shop）".
                if (!TextUtils.isEmpty(dataBeanList.get(position).getDelivery_code())){
                    holder1.tv_cname.setText(dataBeanList.get(position).getDelivery_code()+dataBeanList.get(position).getAddress_name() + "（" + dataBeanList.get(position).getMerchant_name() + "）");
                }else{
                    holder1.tv_cname.setText(dataBeanList.get(position).getAddress_name() + "（" + dataBeanList.get(position).getMerchant_name() + "）");
                }
                holder1.tv_num.setText("订单编号：" + dataBeanList.get(position).getOrder_no());
                holder1.tv_total1.setText("共" + dataBeanList.get(position).getGood_num() + "类");
                holder1.tv_total2.setText(dataBeanList.get(position).getSpec_count() + "件");

                // Holders are recycled, so these five views are hidden first; the branches below
                // then show only the ones this row needs.
                holder1.tv_change_name.setVisibility(View.GONE);
                holder1.tv_confirm.setVisibility(View.GONE);
                holder1.tvStartSend.setVisibility(View.GONE);
                holder1.tv_send_name.setVisibility(View.GONE);
                holder1.tv_add.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(dataBeanList.get(position).getTake_time())) {
                    holder1.tv_take_time.setVisibility(View.VISIBLE);
                    holder1.tv_take_time.setText("最晚："+dataBeanList.get(position).getTake_time());
                } else {
                    holder1.tv_take_time.setVisibility(View.GONE);
                }
                // Status "1" shows tvStartSend and hides the delivery time. It then shows
                // tv_change_name and the rider when a rider name is set, or tv_confirm when it is
                // empty. Any other status shows the delivery time and rider instead. In both cases
                // tv_add appears unless order_type is 1.
                if(status.equals("1")){
                    if(dataBeanList.get(position).getOrder_type() == 1){
                        holder1.tv_add.setVisibility(View.GONE);
                    }else{
                        holder1.tv_add.setVisibility(View.VISIBLE);
                    }
                    holder1.tv_send_time.setVisibility(View.GONE);
                    holder1.tvSendOk.setVisibility(View.GONE);
                    holder1.tvStartSend.setVisibility(View.VISIBLE);
                    if(!TextUtils.isEmpty(dataBeanList.get(position).getRider_name()))
                    {
                        holder1.tv_change_name.setVisibility(View.VISIBLE);
                        holder1.tv_send_name.setVisibility(View.VISIBLE);
                        holder1.tv_send_name.setText("配送人员："+dataBeanList.get(position).getRider_name());
                    }else{
                        holder1.tv_confirm.setVisibility(View.VISIBLE);
                        holder1.tv_send_name.setVisibility(View.GONE);
                    }

                }else{
                    holder1.tv_send_time.setVisibility(View.VISIBLE);
                    holder1.tv_send_time.setText("配送时间："+dataBeanList.get(position).getDistr_time());
                    holder1.tv_send_name.setVisibility(View.VISIBLE);
                    holder1.tv_send_name.setText("配送人员："+dataBeanList.get(position).getRider_name());
                    holder1.tvSendOk.setVisibility(View.GONE);
                    if(dataBeanList.get(position).getOrder_type() == 1){
                        holder1.tv_add.setVisibility(View.GONE);
                    }else{
                        holder1.tv_add.setVisibility(View.VISIBLE);
                    }
                }
                // Passes the order id and its numeric status, together with
                // StoreModifyOrderActivity, to UIUtils.intentActivity.
                holder1.tv_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("order_id",dataBeanList.get(position).getId());
                        bundle.putInt("status",dataBeanList.get(position).getStatus());
                        UIUtils.intentActivity(StoreModifyOrderActivity.class,bundle,context);
                    }
                });

                // Runs after the status branch so selection mode overrides it: tv_change_name is
                // hidden again along with ll_bottom. The check icon follows the item's own isSel
                // flag, not the adapter's.
                if (isSel) {
                    holder1.img_check.setVisibility(View.VISIBLE);
                    holder1.img_check.setImageResource(dataBeanList.get(position).isSel() ?
                            R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);
                    holder1.ll_bottom.setVisibility(View.GONE);
                    holder1.tv_change_name.setVisibility(View.GONE);
                }else{
                    holder1.ll_bottom.setVisibility(View.VISIBLE);
                    holder1.img_check.setVisibility(View.GONE);
                }
                // These listeners capture the position of this bind. They stay correct only
                // because every data change in this class calls notifyDataSetChanged, which
                // rebinds all rows.
                holder1.tvSendOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (waiteConfirmOrderCallBack != null) {
                            waiteConfirmOrderCallBack.onSendOk(dataBeanList.get(position).getId(), position);
                        }
                    }
                });
                holder1.tvStartSend.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (waiteConfirmOrderCallBack != null) {
                            waiteConfirmOrderCallBack.onStartSend(dataBeanList.get(position).getId(), position);
                        }
                    }
                });
                holder1.tv_change_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (waiteConfirmOrderCallBack != null) {
                            waiteConfirmOrderCallBack.onSel(dataBeanList.get(position).getId(), position);
                        }
                    }
                });
                holder1.tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (waiteConfirmOrderCallBack != null) {
                            waiteConfirmOrderCallBack.onSel(dataBeanList.get(position).getId(), position);
                        }
                    }
                });

                // A new horizontal layout manager and a new HomeImgAdapter are created on every
                // bind and fed this order's detail list, replacing whatever the recycled holder
                // showed before.
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(RecyclerView.HORIZONTAL);
                //设置布局管理器
                holder1.rcv_img.setLayoutManager(manager);
                HomeImgAdapter adapter = new HomeImgAdapter(context);
                holder1.rcv_img.setAdapter(adapter);
                adapter.setNewData(dataBeanList.get(position).getDetail());
                // Collects the picture of every detail entry in list order, so the tapped index
                // pos points at the same entry within the image_urls list passed alongside it.
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(final BaseQuickAdapter adapter, View view, final int pos) {
                        List<String> list = new ArrayList<>();
                        for (OrderHomeListResult.DetailBean bean : dataBeanList.get(position).getDetail()) {
                            list.add(bean.getGood_picture());
                        }
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("image_urls", (ArrayList<String>) list);
                        bundle.putInt("position", pos);
                        UIUtils.intentActivity(SeeImageActivity.class, bundle);
                    }
                });
                holder1.tvPhone.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // ACTION_DIAL only fills the number into the dialer, and the call is
                        // placed only when the user starts it, so no call permission is needed.
                        Uri uri = Uri.parse("tel:" + dataBeanList.get(position).getPhone()); //跳转到拨号界面
                        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
                        context.startActivity(intent);
                    }
                });
                // replaces the onSel listener set on tv_confirm above
                holder1.tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (waiteConfirmOrderCallBack != null) {
                            waiteConfirmOrderCallBack.onConfirm(dataBeanList.get(position).getId(), position);
                        }
                    }
                });
                // In selection mode a tap only reports onSelExport. Otherwise it reports onDetail
                // and then passes id, pos and the status string, with OrderStoreNewDetailActivity,
                // to UIUtils.intentActivity.
                holder1.item_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (isSel) {
                            if (waiteConfirmOrderCallBack != null) {
                                waiteConfirmOrderCallBack.onSelExport(dataBeanList.get(position).getId(), position);
                            }
                        } else {
                            if (waiteConfirmOrderCallBack != null) {
                                waiteConfirmOrderCallBack.onDetail(dataBeanList.get(position).getId(), position);
                            }
                            Bundle bundle = new Bundle();
                            bundle.putInt("id", dataBeanList.get(position).getId());
                            bundle.putInt("pos", position);
                            bundle.putString("status", status);
                            UIUtils.intentActivity(OrderStoreNewDetailActivity.class, bundle, context);
                        }
                    }
                });
            }
        } else if (holder instanceof NothingHolder) {
            // The empty-list placeholder gets its message and image; the null placeholder below
            // has no views to fill.
            NothingHolder holder1 = (NothingHolder) holder;
            holder1.tv_nothing.setText("暂无数据！");
            holder1.iv_nothing.setImageResource(R.mipmap.default_not_employee);

        } else if (holder instanceof NullHolder) {
            NullHolder holder1 = (NullHolder) holder;
        }

    }

    @Override
    public int getItemCount() {
        // Counts one placeholder row when there is nothing to show: null or an empty list gives 1,
        // and a list of 3 gives 3.
        return dataBeanList == null || dataBeanList.size() == 0 ? 1 : dataBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (dataBeanList == null)
            return TYPE_NULL;
        if (dataBeanList.size() == 0)
            return TYPE_NOTHING;
        return TYPE_CONTENT;
    }

    /**
     * Every callback receives the order id and the row position captured when the row was bound.
     */
    public interface WaiteConfirmOrderCallBack {
        void onDetail(int id, int pos);

        void onConfirm(int id, int pos);

        void onSendOk(int id, int pos);

        void onStartSend(int id, int pos);

        void onSel(int id, int pos);

        void onSelExport(int id, int pos);

    }

    /**
     * Row holder for TYPE_NULL; it binds no views.
     */
    class NullHolder extends RecyclerView.ViewHolder {

        public NullHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * ButterKnife.bind fills the two annotated fields by id in the constructor. The binding class
     * assigns them directly, so they cannot be private.
     */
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

    /**
     * Holder for one order row. Its constructor binds every annotated view, so each id must exist
     * in item_waite_confirm_order with the declared type.
     */
    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_parent)
        LinearLayout item_parent;
        @BindView(R.id.rcv_img)
        RecyclerView rcv_img;
        @BindView(R.id.tv_confirm)
        TextView tv_confirm;
        @BindView(R.id.tv_cname)
        TextView tv_cname;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.tv_total1)
        TextView tv_total1;
        @BindView(R.id.tv_total2)
        TextView tv_total2;
        @BindView(R.id.tv_take_time)
        TextView tv_take_time;
        @BindView(R.id.tv_send_time)
        TextView tv_send_time;
        @BindView(R.id.tv_send_name)
        TextView tv_send_name;
        @BindView(R.id.tv_change_name)
        TextView tv_change_name;
        @BindView(R.id.ll_bottom)
        LinearLayout ll_bottom;
        @BindView(R.id.img_check)
        ImageView img_check;
        @BindView(R.id.tvPhone)
        TextView tvPhone;
        @BindView(R.id.tvSendOk)
        TextView tvSendOk;
        @BindView(R.id.tvStartSend)
        TextView tvStartSend;
        @BindView(R.id.tv_add)
        TextView tv_add;


        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

        }
    }
}
