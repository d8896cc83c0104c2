/*
 * Shows a list of store orders in a RecyclerView, with a single placeholder row when the list is
 * empty or not yet set. check_status is fixed at construction and picks a sorting mode ("1") or a
 * review mode for every row. The mode changes the action button label, the delivery button, which
 * timestamp is shown and what the action button does. The list is replaced, extended or shortened
 * through setDataBeanList, updateListView and remvePos, and each of these redraws every row. isSel
 * switches a selection mode that swaps the bottom bar for a checkbox and sends row taps to onSel.
 * Clicks either open other screens through UIUtils.intentActivity or are passed to the registered
 * WaiteConfirmOrderCallBack, which may be null.
 */
package com.evvalio.jincai_plus.adapter;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.activity.OrderStoreFenJainActivity;
import com.evvalio.jincai_plus.activity.SeeImageActivity;
import com.evvalio.jincai_plus.activity.StoreModifyOrderActivity;
import com.evvalio.jincai_plus.model.OrderHomeListResult;
import com.evvalio.jincai_plus.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class StroeOrderAdapter extends RecyclerView.Adapter {
    /**
     * View types returned by getItemViewType: an order row, the empty-list row, and the row shown
     * while the list is still null.
     */
    private static final int TYPE_CONTENT = 1;//内容
    private static final int TYPE_NOTHING = 2;//无内容
    private static final int TYPE_NULL = 3;//加载

    /**
     * Null means no data yet (TYPE_NULL) and empty means no results (TYPE_NOTHING). The adapter
     * keeps the list reference it is given, so remvePos and load-more appends change the caller's
     * list as well.
     */
    public List<OrderHomeListResult.ListBean> dataBeanList;
    Activity context;
    /**
     * Selection mode flag; when true every order row shows its checkbox, and row taps select the
     * row instead of opening it.
     */
    private boolean isSel;
    private WaiteConfirmOrderCallBack waiteConfirmOrderCallBack;
    /**
     * Only the value "1" is tested, so any other value, including null, gives review mode.
     */
    private String check_status;

    /**
     * A full redraw makes every visible row swap between bottom bar and checkbox at once.
     */
    public void setSel(boolean isSel) {
        this.isSel = isSel;
        notifyDataSetChanged();
    }

    public boolean getSel() {
        return isSel;
    }

    public void setWaiteConfirmOrderCallBack(WaiteConfirmOrderCallBack waiteConfirmOrderCallBack) {
        this.waiteConfirmOrderCallBack = waiteConfirmOrderCallBack;
    }

    /**
     * Each method receives the order id and the adapter position that the row had when it was
     * bound.
     */
    public interface WaiteConfirmOrderCallBack {
        void onConfirm(int id,int position);

        void onSel(int id,int position);

        void onDetail(int id,int position);

        void onPeiSongClick(int id,int position,String can_delivery_count);
    }

    public void setDataBeanList(List<OrderHomeListResult.ListBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    /**
     * Does nothing on a null or empty list; otherwise index must be in 0..size-1 or List.remove
     * throws. The full redraw that follows rebinds the later rows with their shifted positions.
     */
    public void remvePos(int index) {
        if (dataBeanList != null && dataBeanList.size() > 0) {
            dataBeanList.remove(index);
            notifyDataSetChanged();
        }
    }

    /**
     * With isLoadMore the page is appended, and an empty list is created first if none exists;
     * otherwise the given list replaces the current one, and null brings back the loading row. For
     * example, 20 rows plus a 10-row page gives 30 rows.
     */
    public void updateListView(List<OrderHomeListResult.ListBean> dataBeanList, boolean isLoadMore) {
        if (isLoadMore) {
            if (this.dataBeanList == null) {
                this.dataBeanList = new ArrayList<>();
            }
            this.dataBeanList.addAll(dataBeanList);
        } else {
            this.dataBeanList = dataBeanList;
        }
        notifyDataSetChanged();
    }

    public StroeOrderAdapter(Activity context, String check_status) {
        this.context = context;
        this.check_status = check_status;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        LinearLayout.LayoutParams params;
        switch (viewType) {
            case TYPE_CONTENT:
                // The layout is inflated without attaching it to parent, and then its params are
                // replaced: order rows wrap their height, while both placeholder rows fill the
                // parent.
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_order, parent, false);
                view.setLayoutParams(params);
                return new UseGuideHolder(view);

            case TYPE_NOTHING:
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nothing_layout, parent, false);
                view.setLayoutParams(params);
                return new NothingHolder(view);
            case TYPE_NULL:
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.null_layout, parent, false);
                view.setLayoutParams(params);
                return new NullHolder(view);
            default:
                // Not reached for the three types getItemViewType returns.
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Order rows are filled only when the list has items; the empty-list row gets a fixed
        // message and image, and the loading row needs no binding.
        if (holder instanceof UseGuideHolder) {
            if (dataBeanList != null && dataBeanList.size() > 0) {
                UseGuideHolder vh = (UseGuideHolder) holder;
                // Delivery visibility is set only in sorting mode, where it follows can_delivery
                // == 1. In review mode tv_peisong keeps whatever visibility it already had.
                if("1".equals(check_status)){
                    vh.tv_confirm.setText("分拣");
                    if(dataBeanList.get(position).getCan_delivery() == 1){
                        vh.tv_peisong.setVisibility(View.VISIBLE);
                    }else{
                        vh.tv_peisong.setVisibility(View.GONE);
                    }

                }else{
                    vh.tv_confirm.setText("审核订单");
                }
                // order_type 1 hides the modify button; any other type shows it.
                if(dataBeanList.get(position).getOrder_type() == 1){
                    vh.tv_add.setVisibility(View.GONE);
                }else{
                    vh.tv_add.setVisibility(View.VISIBLE);
                }

                // A delivery code, when present, is put directly in front of the address with no
                // separator, and the merchant name follows in full-width parentheses. For example,
                // code "A3", address "X" and merchant "Y" give "A3X（Y）".
                if (!TextUtils.isEmpty(dataBeanList.get(position).getDelivery_code())) {
                    vh.tv_cname.setText(dataBeanList.get(position).getDelivery_code()+dataBeanList.get(position).getAddress_name() + "（" + dataBeanList.get(position).getMerchant_name() + "）");
                } else {
                    vh.tv_cname.setText(dataBeanList.get(position).getAddress_name() + "（" + dataBeanList.get(position).getMerchant_name() + "）");
                }

                vh.tv_num.setText("订单编号：" +dataBeanList.get(position).getOrder_no());
                vh.tv_total1.setText("共" + dataBeanList.get(position).getGood_num() + "类");
                vh.tv_total2.setText(dataBeanList.get(position).getSpec_count() + "件");
                // Sorting mode shows the sorter time and review mode shows the creation time. Each
                // is written only when non-empty, otherwise the label stays blank.
                vh.tv_time.setText("");
                if("1".equals(check_status)){
                    if (!TextUtils.isEmpty(dataBeanList.get(position).getSorter_time())) {
                        vh.tv_time.setText(dataBeanList.get(position).getSorter_time()+"审核");
                    }
                }else{
                    if (!TextUtils.isEmpty(dataBeanList.get(position).getCreate_time())) {
                        vh.tv_time.setText(dataBeanList.get(position).getCreate_time()+"下单");
                    }
                }

                // Any positive lack_num hides both count labels and shows the shortage in red in
                // tv_total3. A lack_num of zero or less shows the counts and hides tv_total3.
                // Every branch sets these visibilities because a holder is reused for other
                // orders.
                if (dataBeanList.get(position).getLack_num() > 0) {
                    vh.tv_total1.setVisibility(View.GONE);
                    vh.tv_total2.setVisibility(View.GONE);
                    vh.tv_total3.setVisibility(View.VISIBLE);
                    vh.tv_total3.setText("缺货"+dataBeanList.get(position).getLack_num());
                    vh.tv_total3.setTextColor(context.getResources().getColor(R.color.color_red));
                } else {
                    vh.tv_total1.setVisibility(View.VISIBLE);
                    vh.tv_total2.setVisibility(View.VISIBLE);
                    vh.tv_total3.setVisibility(View.GONE);
                    if (dataBeanList.get(position).getSorter_num() != 0) {
                        vh.tv_total3.setVisibility(View.GONE);
                        vh.tv_total3.setText("已分拣"+dataBeanList.get(position).getSorter_num());
                        vh.tv_total3.setTextColor(context.getResources().getColor(R.color.color_ff7505));
                    }
                }

                // A new layout manager and image adapter are built on every bind, so a reused
                // holder only shows pictures from the order now bound to it.
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                vh.rcv_img.setLayoutManager(manager);
                HomeImgAdapter adapter = new HomeImgAdapter(context);
                vh.rcv_img.setAdapter(adapter);
                adapter.setNewData(dataBeanList.get(position).getDetail());

                // On an image tap, every picture URL of the order is gathered in detail order and
                // sent with the tapped index, so the viewer opens at that image. For example,
                // tapping the third of five images sends five URLs and position 2.
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                        List<String> list = new ArrayList<>();
                        for (OrderHomeListResult.DetailBean datas : dataBeanList.get(position).getDetail()) {
                            list.add(datas.getGood_picture());
                        }
                        Bundle bundle = new Bundle();
                        // The cast holds because list is created as an ArrayList just above.
                        bundle.putStringArrayList("image_urls", (ArrayList<String>) list);
                        bundle.putInt("position", i);
                        UIUtils.intentActivity(SeeImageActivity.class, bundle);
                    }
                });

                // In selection mode the checkbox shows the item's own isSel flag and the bottom
                // action bar is hidden; outside it, the bar shows and the checkbox is hidden.
                if (isSel) {
                    vh.img_check.setVisibility(View.VISIBLE);
                    vh.img_check.setImageResource(dataBeanList.get(position).isSel() ? R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);
                    vh.ll_bottom.setVisibility(View.GONE);
                } else {
                    vh.ll_bottom.setVisibility(View.VISIBLE);
                    vh.img_check.setVisibility(View.GONE);
                }
                // Listeners are replaced on every bind and capture this call's position, so each
                // one acts on the order that held that position when the row was bound.
                vh.tv_add.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The modify screen receives the order id and status.
                        bundle.putInt("order_id",dataBeanList.get(position).getId());
                        bundle.putInt("status",dataBeanList.get(position).getStatus());
                        UIUtils.intentActivity(StoreModifyOrderActivity.class, bundle,context);
                    }
                });
                vh.tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sorting mode opens the sorting screen directly with the order id and
                        // position. Review mode only notifies the callback, so nothing happens if
                        // no callback is registered.
                        if("1".equals(check_status)){
                            Bundle bundle = new Bundle();
                            bundle.putInt("id",dataBeanList.get(position).getId());
                            bundle.putInt("pos",position);
                            UIUtils.intentActivity(OrderStoreFenJainActivity.class, bundle,context);
                        }else{
                            if (waiteConfirmOrderCallBack != null) {
                                waiteConfirmOrderCallBack.onConfirm(dataBeanList.get(position).getId(),position);
                            }
                        }
                    }
                });

                vh.tv_peisong.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (waiteConfirmOrderCallBack != null) {
                            // can_delivery_count is passed on unchanged from the row's data.
                            waiteConfirmOrderCallBack.onPeiSongClick(dataBeanList.get(position).getId(),position,dataBeanList.get(position).getCan_delivery_count());
                        }
                    }
                });

                vh.item_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // In selection mode a tap only reports onSel. Otherwise onDetail is
                        // reported first, and then the sorting screen opens with the same id and
                        // pos extras in both check modes.
                        if (isSel) {
                            if (waiteConfirmOrderCallBack != null) {
                                waiteConfirmOrderCallBack.onSel(dataBeanList.get(position).getId(),position);
                            }
                        } else {
                            if (waiteConfirmOrderCallBack != null) {
                                waiteConfirmOrderCallBack.onDetail(dataBeanList.get(position).getId(),position);
                            }

                            Bundle bundle = new Bundle();
                            bundle.putInt("id",dataBeanList.get(position).getId());
                            bundle.putInt("pos",position);
                            UIUtils.intentActivity(OrderStoreFenJainActivity.class, bundle,context);
                        }

                    }
                });
            }
        } else if (holder instanceof NothingHolder) {
            NothingHolder vh = (NothingHolder) holder;
            vh.tv_nothing.setText("暂无数据！");
            vh.iv_nothing.setImageResource(R.mipmap.default_not_employee);
        } else if (holder instanceof NullHolder) {
            NullHolder vh = (NullHolder) holder;
        }
    }

    @Override
    public int getItemCount() {
        // A null or empty list still counts as one row so the placeholder can be drawn. For
        // example, null or empty gives 1, and five orders give 5.
        return (dataBeanList == null || dataBeanList.size() == 0) ? 1 : dataBeanList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Null is checked before size so a missing list maps to the loading row instead of
        // throwing; with one reported row, position 0 is the only position asked here.
        if (dataBeanList == null) {
            return TYPE_NULL;
        }
        if (dataBeanList.size() == 0) {
            return TYPE_NOTHING;
        }
        return TYPE_CONTENT;
    }

    /**
     * Holder for one order row. ButterKnife.bind in the constructor fills its fields through the
     * generated binding class, so they must stay non-private for it to assign them.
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
        @BindView(R.id.tv_total3)
        TextView tv_total3;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.img_check)
        ImageView img_check;
        @BindView(R.id.ll_bottom)
        LinearLayout ll_bottom;
        @BindView(R.id.tv_add)
        TextView tv_add;
        @BindView(R.id.tv_peisong)
        TextView tv_peisong;

        public UseGuideHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class NothingHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_nothing)
        ImageView iv_nothing;
        @BindView(R.id.tv_nothing)
        TextView tv_nothing;

        public NothingHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Loading-state holder with no bound views, so it does not call ButterKnife.
     */
    class NullHolder extends RecyclerView.ViewHolder {

        public NullHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
