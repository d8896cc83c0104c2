/*
 * Lists purchase orders in a RecyclerView and renders every row from one adapter-wide pair of
 * codes, status and is_send, which are given at construction. A null list shows one blank row, an
 * empty list shows one "暂无数据！" row, and otherwise there is one order row per entry. Each order row
 * holds a horizontal BuyImgAdapter of goods images. Tapping an image opens SeeImageActivity on the
 * row's full image list, and tapping the row or the confirm button opens PurchaseDetailActivity2
 * with the order id. Supplier, copy and share taps go to OnChefClickListener when one is set.
 * Every list change calls notifyDataSetChanged, so all rows rebind.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.activity.PurchaseDetailActivity2;
import com.evvalio.jincai_plus.activity.SeeImageActivity;
import com.evvalio.jincai_plus.model.BuyHomeListResult;
import com.evvalio.jincai_plus.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class BuyOrderAdapter extends RecyclerView.Adapter {
    /**
     * View type codes that getItemViewType returns: order rows, the empty-list message row, and
     * the blank row for a null list.
     */
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_NOTHING = 2;
    private static final int TYPE_NULL = 3;


    /**
     * Used to build each row's nested layout manager and image adapter.
     */
    Activity context;
    /**
     * Public, and held by reference: setDataBeanList and updateListView with isAdd false keep the
     * caller's list itself rather than a copy.
     */
    public List<BuyHomeListResult.ListBean> dataBeanList;
    /**
     * Compared with "1" and "2". Together with status "1", it decides whether the supplier arrow
     * shows, whether the supplier name can be tapped, and which time label a row gets.
     */
    public String is_send;
    /**
     * Order state code; onBindViewHolder has branches only for "1" to "4", and the same value
     * applies to every row.
     */
    public String status;
    private WaiteConfirmOrderCallBack waiteConfirmOrderCallBack;

    public void setWaiteConfirmOrderCallBack(WaiteConfirmOrderCallBack waiteConfirmOrderCallBack) {
        this.waiteConfirmOrderCallBack = waiteConfirmOrderCallBack;
    }

    public void setDataBeanList(List<BuyHomeListResult.ListBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    /**
     * pos must be a valid index, or remove throws; a null or empty list is left alone. A full
     * refresh rebinds every row, so each listener captures its shifted position again.
     */
    public void remvePos(int pos) {
        if (dataBeanList != null && dataBeanList.size() > 0) {
            dataBeanList.remove(pos);
            notifyDataSetChanged();
        }
    }

    /**
     * With isAdd true, list is appended to the current rows, and the backing list is created first
     * if none exists. With isAdd false, the reference is replaced by list itself, so passing null
     * switches to the blank placeholder row.
     */
    public void updateListView(List<BuyHomeListResult.ListBean> list, boolean isAdd) {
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

    public BuyOrderAdapter(Activity context, String is_send, String status) {
        this.context = context;
        this.is_send = is_send;
        this.status = status;
    }


    /**
     * Inflates the layout for the view type. Order rows wrap their height, while both placeholders
     * fill the list. An unknown type yields null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        LinearLayout.LayoutParams layoutParams;
        View cartView;
        switch (viewType) {
            case TYPE_CONTENT:
                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                cartView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buy_order, parent, false);
                cartView.setLayoutParams(layoutParams);
                holder = new UseGuideHolder(cartView);
                break;
            case TYPE_NOTHING:
                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                cartView = LayoutInflater.from(parent.getContext()).inflate(R.layout.nothing_layout, parent, false);
                cartView.setLayoutParams(layoutParams);
                holder = new NothingHolder(cartView);
                break;
            case TYPE_NULL:
                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                cartView = LayoutInflater.from(parent.getContext()).inflate(R.layout.null_layout, parent, false);
                cartView.setLayoutParams(layoutParams);
                holder = new NullHolder(cartView);
                break;
            default:
                holder = null;
        }
        return holder;
    }

    /**
     * Fills one row. position indexes dataBeanList directly and is captured by every listener set
     * below. It stays correct because every data change in this adapter rebinds all rows.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof UseGuideHolder) {
            if (dataBeanList != null && dataBeanList.size() > 0) {
                UseGuideHolder holder1 = (UseGuideHolder) holder;
                // Resets to defaults first because holders are recycled: only status "4" shows
                // ll_amount and hides tv_time, and only status "1" with is_send "1" shows the
                // arrow.
                holder1.ll_amount.setVisibility(View.GONE);
                holder1.tv_time.setVisibility(View.VISIBLE);
                holder1.iv_arrow.setVisibility(View.GONE);

                // Statuses "1" and "3" both show the delivery date and the confirm button,
                // differing in its label and in whether the sender block shows. Status "2" shows
                // the cancel time and hides the bottom bar, and "4" replaces the time with the
                // received amount.
                if ("1".equals(status)) {
                    holder1.tv_time.setText(dataBeanList.get(position).getDelivery_date()+"交货");
                    holder1.tv_time.setTextColor(Color.parseColor("#FF7800"));
                    holder1.rl_sender_info.setVisibility(View.GONE);
                    holder1.ll_bottom.setVisibility(View.VISIBLE);
                    holder1.tv_rece_time.setVisibility(View.VISIBLE);
                    holder1.tv_confirm.setText("确认收货");
                    holder1.tv_confirm.setVisibility(View.VISIBLE);
                } else if ("2".equals(status)) {
                    holder1.tv_time.setText(dataBeanList.get(position).getCancel_time()+"取消");
                    holder1.tv_time.setTextColor(Color.parseColor("#999999"));
                    holder1.rl_sender_info.setVisibility(View.GONE);
                    holder1.tv_rece_time.setVisibility(View.GONE);
                    holder1.ll_bottom.setVisibility(View.GONE);
                } else if ("3".equals(status)) {
                    holder1.tv_time.setText(dataBeanList.get(position).getDelivery_date()+"交货");
                    holder1.tv_time.setTextColor(Color.parseColor("#FF7800"));
                    holder1.rl_sender_info.setVisibility(View.VISIBLE);
                    holder1.tv_rece_time.setVisibility(View.VISIBLE);
                    holder1.ll_bottom.setVisibility(View.VISIBLE);
                    holder1.tv_confirm.setText("继续收货");
                    holder1.tv_confirm.setVisibility(View.VISIBLE);
                } else if ("4".equals(status)) {
                    holder1.tv_time.setText(dataBeanList.get(position).getDelivery_date()+"交货");
                    holder1.tv_time.setTextColor(Color.parseColor("#FF7800"));
                    holder1.rl_sender_info.setVisibility(View.GONE);
                    holder1.tv_rece_time.setVisibility(View.VISIBLE);
                    holder1.ll_bottom.setVisibility(View.VISIBLE);
                    holder1.ll_amount.setVisibility(View.VISIBLE);
                    holder1.tv_time.setVisibility(View.GONE);
                    holder1.tv_confirm.setVisibility(View.GONE);
                    // For example, delivery_num 5 and delivery_money 120 read "5,￥120".
                    holder1.tv_amount.setText(dataBeanList.get(position).getDelivery_num()+",￥"+ dataBeanList.get(position).getDelivery_money());
                }




                // An empty supplier name shows red placeholder text instead. Either way the arrow
                // appears for status "1" with is_send "1", a check that the time-label block below
                // repeats.
                if (!TextUtils.isEmpty(dataBeanList.get(position).getSupplier_name())) {
                    holder1.tv_cname.setText(dataBeanList.get(position).getSupplier_name());
                    holder1.tv_cname.setTextColor(Color.parseColor("#262626"));
                    if ("1".equals(status)  && "1".equals(is_send)) {
                        holder1.iv_arrow.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder1.tv_cname.setText("暂无供应商/采购员");
                    holder1.tv_cname.setTextColor(Color.parseColor("#D80202"));
                    if ("1".equals(status) && "1".equals(is_send)) {
                        holder1.iv_arrow.setVisibility(View.VISIBLE);
                    }
                }
                holder1.tv_num1.setText("已收数量："+dataBeanList.get(position).getDelivery_num());
                holder1.tv_num2.setText("已收金额："+dataBeanList.get(position).getDelivery_money());
                holder1.tv_num3.setText("待收数量："+dataBeanList.get(position).getNo_delivery_num());
                // Picks the time label. Under status "1", is_send "1" shows the order time and "2"
                // the send time; status "3" shows the receipt time and "4" the completion time.
                if ("1".equals(status)) {
                    if ("1".equals(is_send)) {
                        holder1.iv_arrow.setVisibility(View.VISIBLE);
                        holder1.tv_rece_time.setText("下单时间：" + dataBeanList.get(position).getCreate_time());
                    } else if ("2".equals(is_send)) {
                        holder1.tv_rece_time.setText("发货时间：" + dataBeanList.get(position).getSend_time());
                    }
                } else if ("3".equals(status)) {
                    holder1.tv_rece_time.setText("收货时间：" + dataBeanList.get(position).getDelivery_time());
                } else if ("4".equals(status)) {
                    holder1.tv_rece_time.setText("完成时间：" + dataBeanList.get(position).getComplete_time());
                }

                holder1.tv_num.setText("采购单号：" + dataBeanList.get(position).getOrder_no());
                // For example, spec_count 3 and num 10 read "共3类" and "10件".
                holder1.tv_total1.setText("共"+dataBeanList.get(position).getSpec_count()+"类");
                holder1.tv_total2.setText(dataBeanList.get(position).getNum()+"件");
                // A new horizontal layout manager and image adapter are built on each bind, so the
                // nested list always shows this row's own details.
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(RecyclerView.HORIZONTAL);
                holder1.rcv_img.setLayoutManager(manager);
                BuyImgAdapter adapter = new BuyImgAdapter(context);
                holder1.rcv_img.setAdapter(adapter);
                adapter.setNewData(dataBeanList.get(position).getDetails());
                // Opens the image viewer on all of this row's goods images, starting at pos, which
                // is the tapped image's index in the nested list. The cast holds because list is
                // created as an ArrayList just above.
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                        List<String> list = new ArrayList<>();
                        for (BuyHomeListResult.DetailsBean bean : dataBeanList.get(position).getDetails()) {
                            list.add(bean.getGoods_image());
                        }
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("image_urls", (ArrayList<String>) list);
                        bundle.putInt("position", pos);
                        UIUtils.intentActivity(SeeImageActivity.class, bundle);
                    }
                });
                // Only status "1" with is_send "1" lets a tap on the supplier name ask the
                // listener to change the supplier or buyer; any other tap does nothing.
                holder1.tv_cname.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if ("1".equals(status) && "1".equals(is_send)) {
                            if (onChefClickListener != null) {
                                onChefClickListener.updateBuyer(dataBeanList.get(position));
                            }
                        }
                    }
                });

                // Hands the order number to the listener for copying; with no listener the tap
                // does nothing.
                holder1.tv_copy.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onChefClickListener != null) {
                            onChefClickListener.onCopy(dataBeanList.get(position).getOrder_no());
                        }
                    }
                });
                // Opens the order detail screen, passing the order id under the key "id".
                holder1.item_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", dataBeanList.get(position).getId());
                        UIUtils.intentActivity(PurchaseDetailActivity2.class, bundle);
                    }
                });


                holder1.tv_confirm.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Receipt is confirmed on the detail screen, so the button opens it as the
                        // row does; no caller sets waiteConfirmOrderCallBack.
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", dataBeanList.get(position).getId());
                        UIUtils.intentActivity(PurchaseDetailActivity2.class, bundle);
                    }
                });

                // Passes the order and its list position to the listener for sharing.
                holder1.tv_share.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onChefClickListener != null) {
                            onChefClickListener.onShare(dataBeanList.get(position), position);
                        }
                    }
                });


            }
        } else if (holder instanceof NothingHolder) {
            // Shown as the only row when dataBeanList is empty.
            NothingHolder holder1 = (NothingHolder) holder;
            holder1.tv_nothing.setText("暂无数据！");
            holder1.iv_nothing.setImageResource(R.mipmap.default_not_employee);
        } else if (holder instanceof NullHolder) {
            // The blank row for a null list needs no data.
            NullHolder holder1 = (NullHolder) holder;
        }
    }


    @Override
    public int getItemCount() {
        // Reports one row for a null or empty list so that a placeholder appears. For example, 0
        // orders give 1 row and 3 orders give 3 rows.
        return dataBeanList == null || dataBeanList.size() == 0 ? 1 : dataBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Returns the same type for every position: a null list gives the blank row, an empty list
        // gives the message row, and any other list gives order rows.
        if (dataBeanList == null) {
            return TYPE_NULL;
        } else {
            if (dataBeanList.size() == 0) {
                return TYPE_NOTHING;
            } else {
                return TYPE_CONTENT;
            }
        }
    }


    /**
     * Holder for the empty-list message row; ButterKnife fills its fields when the constructor
     * runs.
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
     * Holder for the blank row; it keeps no views.
     */
    class NullHolder extends RecyclerView.ViewHolder {

        public NullHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holder for one order row. ButterKnife fills every annotated field in the constructor, so
     * onBindViewHolder can use them without lookups.
     */
    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_parent)
        LinearLayout item_parent;
        @BindView(R.id.rcv_img)
        RecyclerView rcv_img;
        @BindView(R.id.tv_confirm)
        TextView tv_confirm;
        @BindView(R.id.tv_cname)// 供应商
                TextView tv_cname;
        @BindView(R.id.tv_share)
        TextView tv_share;
        @BindView(R.id.iv_arrow)
        ImageView iv_arrow;
        @BindView(R.id.tv_num)// 订单编号
                TextView tv_num;
        @BindView(R.id.tv_num1)
        TextView tv_num1;
        @BindView(R.id.tv_num2)
                TextView tv_num2;
        @BindView(R.id.tv_num3)
                TextView tv_num3;
        @BindView(R.id.tv_copy)
                TextView tv_copy;
        @BindView(R.id.tv_rece_time)
                TextView tv_rece_time;
        @BindView(R.id.rl_sender_info)
                RelativeLayout rl_sender_info;
        @BindView(R.id.tv_total1)
        TextView tv_total1;
        @BindView(R.id.tv_time)
                TextView tv_time;
        @BindView(R.id.ll_bottom)
                LinearLayout ll_bottom;
        @BindView(R.id.ll_amount)
                LinearLayout ll_amount;
        @BindView(R.id.tv_total2)
        TextView tv_total2;
        @BindView(R.id.tv_amount)
        TextView tv_amount;

        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Optional; every use in onBindViewHolder checks it for null, so without a listener the
     * supplier, copy and share taps do nothing.
     */
    public OnChefClickListener onChefClickListener;

    public void setOnChefClickListener(OnChefClickListener onChefClickListener) {
        this.onChefClickListener = onChefClickListener;
    }

    public interface WaiteConfirmOrderCallBack {
        void onConfirm(int position, int index);

        void onDetail(int position, int index);

        void onSel(int position, int index);
    }

    /**
     * Row actions that the hosting screen handles: changing the supplier or buyer, copying an
     * order number, and sharing an order together with its position.
     */
    public interface OnChefClickListener {
        void updateBuyer(BuyHomeListResult.ListBean result);// 供应商 采购员

        void onCopy(String copyString);

        void onShare(BuyHomeListResult.ListBean result, int position);
    }
}
