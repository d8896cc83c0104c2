/*
 * Shows cancelled orders in a RecyclerView, one row per order, or a single placeholder row when
 * there are none. The list field decides the row kind: null gives a blank row, an empty list gives
 * the "no data" row, and anything else gives content rows. For that reason the setters and the
 * removal method all end in notifyDataSetChanged, which rebuilds every row. Each content row fills
 * its texts and builds a nested horizontal picture list. A tap opens either the image viewer or
 * the order detail screen.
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
import com.evvalio.jincai_plus.activity.OrderStoreNewDetailActivity;
import com.evvalio.jincai_plus.activity.SeeImageActivity;
import com.evvalio.jincai_plus.model.OrderHomeListResult;
import com.evvalio.jincai_plus.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 取消订单
 */
public class CancelOrderAdapter extends RecyclerView.Adapter {
    /**
     * View types returned by getItemViewType. TYPE_NULL is chosen when the list is null and
     * TYPE_NOTHING when it is empty.
     */
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_NOTHING = 2;
    private static final int TYPE_NULL = 3;
    /**
     * Stored by reference from setDataBeanList or updateListView, so appends and removals here
     * also change the caller's list.
     */
    public List<OrderHomeListResult.ListBean> dataBeanList;
    private WorkerOrderServiceCallBack workerOrderServiceCallBack;


    public interface WorkerOrderServiceCallBack {
        void onCanceService(int id, int pos);

        void onConfirmService(int id, int pos);
    }

    public void setWorkerOrderServiceCallBack(WorkerOrderServiceCallBack workerOrderServiceCallBack) {
        this.workerOrderServiceCallBack = workerOrderServiceCallBack;
    }

    public void setDataBeanList(List<OrderHomeListResult.ListBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    /**
     * Removes one order and redraws every row. Nothing happens on a null or empty list, and pos
     * must be a valid index.
     */
    public void remvePos(int pos) {
        if (dataBeanList != null && dataBeanList.size() > 0) {
            dataBeanList.remove(pos);
            notifyDataSetChanged();
        }
    }

    /**
     * When isAdd is true, appends to the list, creating it first if it is still null. Otherwise
     * replaces the list, which turns the display into a placeholder if the new list is null or
     * empty.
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

    /**
     * Used for the nested layout manager and picture adapter, and to start the detail screen.
     */
    Activity context;

    public CancelOrderAdapter(Activity context) {
        this.context = context;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        LinearLayout.LayoutParams layoutParams = null;
        View view = null;

        switch (viewType) {
            case TYPE_CONTENT:
                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cancel_order, parent, false);
                view.setLayoutParams(layoutParams);
                viewHolder = new UseGuideHolder(view);
                break;
            case TYPE_NOTHING:
                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nothing_layout, parent, false);
                view.setLayoutParams(layoutParams);
                viewHolder = new NothingHolder(view);
                break;
            case TYPE_NULL:
                layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.null_layout, parent, false);
                view.setLayoutParams(layoutParams);
                viewHolder = new NullHolder(view);
                break;
        }

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof UseGuideHolder) {
            if (dataBeanList != null && dataBeanList.size() > 0) {
                UseGuideHolder useGuideHolder = (UseGuideHolder) holder;
                // The delivery code is put in front of the name only when it is non-empty. For
                // example, code A12, address X and merchant Y give A12X（Y）.
                if (!TextUtils.isEmpty(dataBeanList.get(position).getDelivery_code())) {
                    useGuideHolder.tv_cname.setText(dataBeanList.get(position).getDelivery_code() + dataBeanList.get(position).getAddress_name() + "（" + dataBeanList.get(position).getMerchant_name() + "）");
                } else {
                    useGuideHolder.tv_cname.setText(dataBeanList.get(position).getAddress_name() + "（" + dataBeanList.get(position).getMerchant_name() + "）");
                }
                useGuideHolder.tv_num.setText("订单编号：" + dataBeanList.get(position).getOrder_no());
                useGuideHolder.tv_time.setText("取消时间：" + dataBeanList.get(position).getCancel_time());
                useGuideHolder.tv_total1.setText("共" + dataBeanList.get(position).getGood_num() + "类");
                useGuideHolder.tv_total2.setText(dataBeanList.get(position).getSpec_count() + "件");

                // A new layout manager and picture adapter are built on every bind, so a recycled
                // row never keeps the previous order's pictures.
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.HORIZONTAL);
                useGuideHolder.rcv_img.setLayoutManager(manager);
                HomeImgAdapter adapter = new HomeImgAdapter(context);
                adapter.setShowCancel(true);
                useGuideHolder.rcv_img.setAdapter(adapter);
                adapter.setNewData(dataBeanList.get(position).getDetail());
                adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int pos) {
                        // The URL list follows the order's detail items in the same order, so the
                        // tapped index pos points at the same picture in the viewer.
                        List<String> list = new ArrayList<>();
                        for (OrderHomeListResult.DetailBean dataBean : dataBeanList.get(position).getDetail()) {
                            list.add(dataBean.getGood_picture());
                        }

                        Bundle bundle = new Bundle();
                        bundle.putStringArrayList("image_urls", (ArrayList<String>) list);
                        bundle.putInt("position", pos);
                        UIUtils.intentActivity(SeeImageActivity.class,bundle);
                    }
                });

                useGuideHolder.ll_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // position is captured when the row is bound. Every data change calls
                        // notifyDataSetChanged, which rebinds the visible rows, so the captured
                        // index matches the current list.
                        Bundle bundle = new Bundle();
                        bundle.putInt("id", dataBeanList.get(position).getId());
                        bundle.putInt("pos", position);
                        bundle.putString("status", "3");
                        UIUtils.intentActivity(OrderStoreNewDetailActivity.class, bundle, context);
                    }
                });

            }
        } else if (holder instanceof NothingHolder) {
            NothingHolder nothingHolder = (NothingHolder) holder;
            // The empty-list row always shows the same "no data" text and icon.
            nothingHolder.tv_nothing.setText("暂无数据！");
            nothingHolder.iv_nothing.setImageResource(R.mipmap.default_not_employee);
        } else if (holder instanceof NullHolder) {
            // The null-list row has no views to fill.
            NullHolder nullHolder = (NullHolder) holder;
        }
    }

    @Override
    public int getItemCount() {
        // Reports one row for a null or empty list so that the placeholder still appears.
        if (dataBeanList == null || dataBeanList.size() == 0) {
            return 1;
        } else {
            return dataBeanList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (dataBeanList == null) {
            return TYPE_NULL;
        } else if (dataBeanList.size() == 0) {
            return TYPE_NOTHING;
        } else {
            return TYPE_CONTENT;
        }
    }

    /**
     * Content row holder. ButterKnife.bind fills these fields from the row layout through its
     * UseGuideHolder binding class.
     */
    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_cname)
        TextView tv_cname;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_total1)
        TextView tv_total1;
        @BindView(R.id.tv_total2)
        TextView tv_total2;

        @BindView(R.id.rcv_img)
        RecyclerView rcv_img;

        @BindView(R.id.item_parent)
        LinearLayout ll_parent;

        public UseGuideHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Empty-state holder whose icon and text are set in onBindViewHolder.
     */
    class NothingHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_nothing)
        ImageView iv_nothing;
        @BindView(R.id.tv_nothing)
        TextView tv_nothing;

        public NothingHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Blank holder for the null-list case; it binds no views.
     */
    class NullHolder extends RecyclerView.ViewHolder {
        public NullHolder(View view) {
            super(view);
        }
    }
}
