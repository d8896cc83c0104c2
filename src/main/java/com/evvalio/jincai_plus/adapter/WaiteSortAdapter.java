/*
 * Shows a list of orders waiting to be sorted, choosing one of three row kinds from the state of
 * dataBeanList. A null list yields a single blank row, an empty list a single "no data" row, and a
 * non-empty list one order card per entry. Callers change the data through setDataBeanList,
 * updateListView or remvePos, and each of these redraws everything with notifyDataSetChanged.
 * onBindViewHolder fills each card, nests a horizontal image strip, and wires its buttons. Some
 * buttons start activities directly; cancel, change and delivery reach the host only through
 * OnItemAtionClick, which must be set to receive them.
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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.activity.OrderNewDetailActivity;
import com.evvalio.jincai_plus.activity.SeeImageActivity;
import com.evvalio.jincai_plus.activity.StoreModifyOrderActivity;
import com.evvalio.jincai_plus.model.HomeSendListResult;
import com.evvalio.jincai_plus.model.HomeSendSunModle;
import com.evvalio.jincai_plus.utils.ToastUtil;
import com.evvalio.jincai_plus.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class WaiteSortAdapter extends RecyclerView.Adapter {
    /**
     * These view types are returned by getItemViewType and switched on in onCreateViewHolder, so
     * the two must stay in step.
     */
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_NOTHING = 2;
    private static final int TYPE_NULL = 3;
    private int type;
    private OnItemAtionClick onItemAtionClick;

    public void setOnItemAtionClick(OnItemAtionClick onItemAtionClick) {
        this.onItemAtionClick = onItemAtionClick;
    }


    /**
     * Stores the caller's list itself, not a copy, so the caller's later edits appear on the next
     * refresh. Passing null switches the view to the single blank row.
     */
    public void setDataBeanList(List<HomeSendListResult.ListBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }


    /**
     * pos must be a valid index into the current list. Removing the last entry leaves the list
     * empty, so getItemCount falls back to 1 and the "no data" row appears. A null or already
     * empty list is left unchanged.
     */
    public void remvePos(int pos) {
        if (dataBeanList != null && dataBeanList.size() > 0) {
            dataBeanList.remove(pos);
            notifyDataSetChanged();
        }
    }

    /**
     * Append mode creates the backing list on first use, so a page can be added even if no data
     * was set before. Replace mode keeps the caller's list by reference, and a null list shows the
     * blank row.
     */
    public void updateListView(List<HomeSendListResult.ListBean> list, boolean isAdd) {
        //追加时添加到现有集合，否则整体替换
        if (isAdd) {
            if (dataBeanList == null) dataBeanList = new ArrayList<>();
            dataBeanList.addAll(list);
        } else {
            dataBeanList = list;
        }
        notifyDataSetChanged();
    }


    /**
     * Used for the image strip's layout manager and adapter, the toast, and starting the detail
     * and modify screens.
     */
    Activity context;

    //数据
    public List<HomeSendListResult.ListBean> dataBeanList;


    public WaiteSortAdapter(Activity context) {
        this.context = context;
    }

    /**
     * Each layout is inflated against parent without attaching and then given new LinearLayout
     * params. Order cards wrap their height, while both placeholder rows match the parent's
     * height.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        LinearLayout.LayoutParams lp;
        switch (viewType) {
            case TYPE_CONTENT:
                lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_waite_sort, parent, false);
                view.setLayoutParams(lp);
                return new UseGuideHolder(view);
            case TYPE_NOTHING:
                lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nothing_layout, parent, false);
                view.setLayoutParams(lp);
                return new NothingHolder(view);
            case TYPE_NULL:
                lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.null_layout, parent, false);
                view.setLayoutParams(lp);
                return new NullHolder(view);
        }
        return null;
    }


    /**
     * Only order cards use position. Placeholder rows occur only when getItemCount is 1, so they
     * are bound at position 0.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof UseGuideHolder) {
            if (dataBeanList != null && dataBeanList.size() > 0) {
                UseGuideHolder holder1 = (UseGuideHolder) holder;

                // Holders are recycled, so button visibility is reset to the default on every
                // bind. Only the change button shows unless the order awaits confirmation, which
                // keeps a reused card from carrying modify and cancel over.
                holder1.tv_change.setVisibility(View.VISIBLE);
                holder1.tv_modify.setVisibility(View.GONE);
                holder1.tv_cancel.setVisibility(View.GONE);
                holder1.tv_peisong.setVisibility(View.GONE);
                // When is_check is 2, modify and cancel are shown. Otherwise a non-empty
                // sorter_time marks the order as partially sorted (部分分拣) and an empty one as
                // waiting to sort (待分拣).
                if (dataBeanList.get(position).getIs_check() == 2) {//待确认
                    holder1.tv_status.setText("待确认");
                    holder1.tv_modify.setVisibility(View.VISIBLE);
                    holder1.tv_cancel.setVisibility(View.VISIBLE);
                } else {
                    if (!TextUtils.isEmpty(dataBeanList.get(position).getSorter_time())) {
                        holder1.tv_status.setText("部分分拣");
                    } else {
                        holder1.tv_status.setText("待分拣");
                    }
                }
                holder1.tv_dist_time.setText("配送：" + dataBeanList.get(position).getDistr_date());
                holder1.tv_time.setText(dataBeanList.get(position).getCreate_time() + "下单");
                // A non-empty delivery code is put in front of the address name with no separator.
                // For example, code A3, address Store and merchant M give A3Store【M】.
                if (!TextUtils.isEmpty(dataBeanList.get(position).getDelivery_code())) {
                    holder1.tv_cname.setText(dataBeanList.get(position).getDelivery_code() + dataBeanList.get(position).getAddress_name() + "【" + dataBeanList.get(position).getMerchant_name() + "】");
                } else {
                    holder1.tv_cname.setText(dataBeanList.get(position).getAddress_name() + "【" + dataBeanList.get(position).getMerchant_name() + "】");
                }
                holder1.tv_addr.setText(dataBeanList.get(position).getAddress());
                holder1.tv_num.setText("订单编号：" + dataBeanList.get(position).getOrder_no());
                holder1.tvNum1.setText("共" + dataBeanList.get(position).getGood_num() + "类");//种类数：
                holder1.tvNum2.setText(dataBeanList.get(position).getSpec_count() + "件");//件数


                // A new horizontal layout manager and HomeDistriImgAdapter are built on every bind
                // and loaded with this order's detail items, so a recycled strip shows the current
                // order's goods.
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                holder1.rcv_img.setLayoutManager(manager);
                HomeDistriImgAdapter adapter = new HomeDistriImgAdapter(context);
                holder1.rcv_img.setAdapter(adapter);
                adapter.setNewData(dataBeanList.get(position).getDetail());
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                        // The bundle holds every detail item's good_picture, in strip order, under
                        // image_urls, and the tapped index under position, so that index points
                        // into the same list.
                        List<String> list = new ArrayList<>();
                        for (HomeSendSunModle modle : dataBeanList.get(position).getDetail()) {
                            list.add(modle.getGood_picture());
                        }
                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("image_urls", (ArrayList<String>) list);
                        bundle.putInt("position", pos);
                        UIUtils.intentActivity(SeeImageActivity.class, bundle);
                    }
                });


                holder1.tv_modify.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //支付单不能修改
                        if (dataBeanList.get(position).getOrder_type() == 1) {//1付款单
                            ToastUtil.getInstance(context, "支付订单不支持修改").show();
                        } else {
                            // Non-payment orders open the modify screen with the order id and the
                            // order's status.
                            Bundle bundle = new Bundle();
                            bundle.putInt("order_id", dataBeanList.get(position).getId());
                            bundle.putInt("status", dataBeanList.get(position).getStatus());
                            UIUtils.intentActivity(StoreModifyOrderActivity.class, bundle, context);
                        }
                    }
                });
                holder1.tv_cancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Cancel, change and delivery taps go to the host only when a listener has
                        // been set. Each passes the order id and the position captured when the
                        // card was bound.
                        if (onItemAtionClick != null) {
                            onItemAtionClick.onCancelClick(dataBeanList.get(position).getId(), position);
                        }
                    }
                });


                holder1.tv_change.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemAtionClick != null) {
                            onItemAtionClick.onChangeClick(dataBeanList.get(position).getId(), position);
                        }
                    }
                });
                holder1.tv_peisong.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onItemAtionClick != null) {
                            // The delivery callback also passes can_delivery_count as a string.
                            onItemAtionClick.onPeiSongClick(dataBeanList.get(position).getId(), position, dataBeanList.get(position).getCan_delivery_count());
                        }
                    }
                });
                // A tap anywhere on the card opens OrderNewDetailActivity with the order id under
                // id and the bound position under pos.
                holder1.ll_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", dataBeanList.get(position).getId());
                        bundle.putInt("pos", position);
                        UIUtils.intentActivity(OrderNewDetailActivity.class, bundle, context);
                    }
                });
            }
        } else if (holder instanceof NothingHolder) {
            NothingHolder holder2 = (NothingHolder) holder;
            // The empty-list row gets its no-data text (暂无数据) and its image on each bind.
            holder2.tv_nothing.setText("暂无数据!");
            holder2.iv_nothing.setImageResource(R.mipmap.default_not_employee);
        } else if (holder instanceof NullHolder) {
            NullHolder holder3 = (NullHolder) holder;
        }
    }

    /**
     * The count is never 0: a null or empty list still reports one row so that a placeholder is
     * drawn. An empty list gives 1, and a list of 5 orders gives 5.
     */
    @Override
    public int getItemCount() {
        //如果batBeanList不为空，大小为它本身大小
        return (dataBeanList != null && dataBeanList.size() != 0) ? dataBeanList.size() : 1;
    }


    //获取类型
    @Override
    public int getItemViewType(int position) {
        //如果dataBeanList为空，表示全部为占位，否则为内容
        if (dataBeanList == null) {
            // The type depends only on the list, not on the position. Null gives the blank row,
            // which onBindViewHolder leaves untouched.
            return TYPE_NULL;
        } else if (dataBeanList.size() == 0) {
            // An empty but non-null list gives the no-data row, for example after remvePos removes
            // the last order.
            return TYPE_NOTHING;
        } else {
            return TYPE_CONTENT;
        }
    }


    /**
     * Host callbacks for the card buttons. id is the order's id and pos its position when the card
     * was bound.
     */
    public interface OnItemAtionClick {

        void onCancelClick(int id, int pos);

        void onChangeClick(int id, int pos);

        void onPeiSongClick(int id, int pos, String delivery_count);
    }


    //有数据，使用指南
    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_parent)
        LinearLayout ll_parent;
        @BindView(R.id.rcv_img)
        RecyclerView rcv_img;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_status)
        TextView tv_status;
        @BindView(R.id.tv_cname)
        TextView tv_cname;
        @BindView(R.id.tv_addr)
        TextView tv_addr;
        @BindView(R.id.tv_num)
        TextView tv_num;

        @BindView(R.id.tvNum1)
        TextView tvNum1;
        @BindView(R.id.tvNum2)
        TextView tvNum2;

        @BindView(R.id.tv_modify)
        TextView tv_modify;
        @BindView(R.id.tv_cancel)
        TextView tv_cancel;
        @BindView(R.id.tv_dist_time)
        TextView tv_dist_time;

        @BindView(R.id.tv_peisong)
        TextView tv_peisong;
        @BindView(R.id.tv_change)
        TextView tv_change;
        @BindView(R.id.ll_bottom)
        LinearLayout ll_bottom;

        /**
         * ButterKnife.bind finds the matching _ViewBinding class for this holder, which fills the
         * annotated fields from itemView.
         */
        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //没有数据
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
     * Holder for the blank row shown while the list is null; it binds no views.
     */
    class NullHolder extends RecyclerView.ViewHolder {
        public NullHolder(View itemView) {
            super(itemView);
        }
    }
}
