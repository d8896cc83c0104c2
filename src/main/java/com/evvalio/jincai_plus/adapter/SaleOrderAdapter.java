/*
 * Feeds a RecyclerView list of sale orders and shows a single placeholder row when there are none.
 * dataBeanList is set through setDataBeanList or updateListView and drives everything.
 * getItemCount and getItemViewType read it to choose one of three row kinds, and
 * onCreateViewHolder inflates a layout per kind. onBindViewHolder fills order rows and sends a tap
 * to one of two order screens, chosen by the order's status. Every change to the list ends in
 * notifyDataSetChanged, so all visible rows are rebound.
 */
package com.evvalio.jincai_plus.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.activity.OrderStoreFenJainActivity;
import com.evvalio.jincai_plus.activity.OrderStoreNewDetailActivity;
import com.evvalio.jincai_plus.model.SaleDetailResult;
import com.evvalio.jincai_plus.model.SaleOrderResult;
import com.evvalio.jincai_plus.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * This is the raw Adapter type, so holders arrive as plain ViewHolder and onBindViewHolder tells
 * them apart by their runtime class.
 */
public class SaleOrderAdapter extends RecyclerView.Adapter {

    /**
     * These ids are returned by getItemViewType and switched on in onCreateViewHolder.
     * TYPE_CONTENT marks order rows, TYPE_NOTHING an empty list, and TYPE_NULL a list that is
     * null.
     */
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_NOTHING = 2;
    private static final int TYPE_NULL = 3;
    private GoodsServiceCallBack goodsServiceCallBack;

    /**
     * The click handler casts this context to Activity to start the next screen, so the adapter
     * must be built with an Activity.
     */
    private Context context;
    /**
     * The list is held by reference, and null and empty mean different things. Null shows the null
     * layout, while empty shows the "no data" row.
     */
    public List<SaleOrderResult.ListBean> dataBeanList;

    public void setGoodsServiceCallBack(GoodsServiceCallBack goodsServiceCallBack) {
        this.goodsServiceCallBack = goodsServiceCallBack;
    }

    public SaleOrderAdapter(Context context) {
        this.context = context;
    }

    /**
     * 设置数据
     *
     * @param dataBeanList
     */
    public void setDataBeanList(List<SaleOrderResult.ListBean> dataBeanList) {
        // Stores the caller's list itself. Passing null or an empty list switches the adapter to
        // the matching placeholder row.
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }
    /**
     * 删除指定位置的条目
     *
     * @param pos
     */
    public void remvePos(int pos) {
        // Null or empty lists are skipped. pos must lie in 0..size-1, because List.remove(int)
        // throws for any other index.
        if (dataBeanList != null && dataBeanList.size() > 0) {
            dataBeanList.remove(pos);
            // A full refresh rebinds every visible row, so each row's click listener picks up its
            // new position after the shift.
            notifyDataSetChanged();
        }
    }


    /**
     * 刷新数据
     * @param list
     * @param isAdd
     */
    public void updateListView(List<SaleOrderResult.ListBean> list, boolean isAdd) {
        //isAdd 为 true 时追加，否则直接替换
        if (isAdd) {
            // Appending to a null list first creates an empty one. For example, null plus a
            // 3-order page gives 3 rows.
            if (dataBeanList == null) {
                dataBeanList = new ArrayList<>();
            }
            // addAll needs a non-null list. It adds into the current list object, which may be a
            // list the caller passed in earlier.
            dataBeanList.addAll(list);
        } else {
            // Replacing stores list as given, so passing null here brings back the TYPE_NULL row.
            dataBeanList = list;
        }
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // viewType comes from getItemViewType. Each layout is inflated with attachToRoot false
        // because RecyclerView adds the view itself.
        switch (viewType) {
            case TYPE_CONTENT:
                // Order rows span the full width and wrap their height.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sale_order, parent, false);
                view.setLayoutParams(params);
                return new UseGuideHolder(view);
            case TYPE_NOTHING:
                // Placeholder rows fill the whole parent in both directions.
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.nothing_layout, parent, false);
                view2.setLayoutParams(params2);
                return new NothingHolder(view2);
            case TYPE_NULL:
                LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                View view3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.null_layout, parent, false);
                view3.setLayoutParams(params3);
                return new NullHolder(view3);
        }

        return null;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // This branch is reached only when getItemViewType returned TYPE_CONTENT, which means the
        // list had entries.
        if (holder instanceof UseGuideHolder) {
            //内容页
            final UseGuideHolder holder1 = (UseGuideHolder) holder;

            if (dataBeanList != null && dataBeanList.size() > 0) {

                // position indexes dataBeanList directly, because a filled list maps one row to
                // each entry.
                holder1.tv_order_no.setText(dataBeanList.get(position).getOrder_no());
                holder1.tv_goods_count.setText(""+dataBeanList.get(position).getGoods_count());
                holder1.tv_quantity.setText(dataBeanList.get(position).getQuantity());
                // Money values get a ￥ prefix. For example, amount "12.50" shows as "￥12.50".
                holder1.tv_amount.setText("￥"+dataBeanList.get(position).getAmount());

                holder1.tv_out_quantity.setText(dataBeanList.get(position).getSorter_num());
                holder1.tv_out_amount.setText("￥"+dataBeanList.get(position).getOut_amount());
                holder1.tv_profit.setText("￥"+dataBeanList.get(position).getProfit());
                // The rate is shown with a trailing percent sign. For example, "25.5" shows as
                // "25.5%".
                holder1.tv_profit_rate.setText(dataBeanList.get(position).getProfit_rate()+"%");

                // A rate of 30 or more is drawn dark grey, and anything lower or an empty rate is
                // drawn red. For example, "45" gives #333333, while "12" or "" gives #FF4141. A
                // non-empty rate must parse as a number, since parseDouble throws otherwise.
                if (!TextUtils.isEmpty(dataBeanList.get(position).getProfit_rate()) && Double.parseDouble(dataBeanList.get(position).getProfit_rate()) >= 30){
                    holder1.tv_profit_rate.setTextColor(Color.parseColor("#333333"));
                }else{
                    holder1.tv_profit_rate.setTextColor(Color.parseColor("#FF4141"));
                }


                // The listener covers the whole row and captures the position from this bind.
                holder1.ll_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Status 0 opens OrderStoreFenJainActivity with only the order id. Any
                        // other status opens OrderStoreNewDetailActivity with the id and status
                        // "2".
                        if (dataBeanList.get(position).getStatus() == 0){
                            Bundle bundle = new Bundle();
                            bundle.putInt("id", dataBeanList.get(position).getId());
                            UIUtils.intentActivity(OrderStoreFenJainActivity.class, bundle, (Activity) context);
                        }else{
                            Bundle bundle = new Bundle();
                            bundle.putInt("id", dataBeanList.get(position).getId());
                            bundle.putString("status","2");
                            UIUtils.intentActivity(OrderStoreNewDetailActivity.class, bundle, (Activity) context);
                        }

                    }
                });

            }

        } else if (holder instanceof NothingHolder) {
            //无数据页

            NothingHolder holder2 = (NothingHolder) holder;

            // The "no data" row always shows the same fixed text and image.
            holder2.tv_nothing.setText("暂无数据！");
            holder2.iv_nothing.setImageResource(R.mipmap.default_not_employee);

        } else if (holder instanceof NullHolder) {

            //空类型
            NullHolder holder2 = (NullHolder) holder;
        }
    }


    @Override
    public int getItemCount() {
        // The list always has at least one row. A null or empty list gives 1 placeholder row, and
        // a 4-order list gives 4 rows.
        if (dataBeanList == null || dataBeanList.size() == 0) {
            return 1;//返回1,显示没有数据的layout或者空的layout
        }
        return dataBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {

        // The null check comes before size() so an empty test never touches null. position is
        // ignored because every row of a filled list is an order row.
        if (dataBeanList == null) {
            return TYPE_NULL;
        }
        if (dataBeanList.size() == 0) {
            return TYPE_NOTHING;
        }

        return TYPE_CONTENT;

    }

    /**
     * Holds one order row. ButterKnife.bind fills the annotated fields, which are package-private
     * so SaleOrderAdapter$UseGuideHolder_ViewBinding can assign them.
     */
    class UseGuideHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_order_no)
        TextView tv_order_no;
        @BindView(R.id.tv_goods_count)
        TextView tv_goods_count;
        @BindView(R.id.tv_quantity)
        TextView tv_quantity;
        @BindView(R.id.tv_amount)
        TextView tv_amount;
        @BindView(R.id.tv_out_quantity)
        TextView tv_out_quantity;
        @BindView(R.id.tv_out_amount)
        TextView tv_out_amount;
        @BindView(R.id.tv_profit)
        TextView tv_profit;
        @BindView(R.id.tv_profit_rate)
        TextView tv_profit_rate;
        @BindView(R.id.ll_parent)
        LinearLayout ll_parent;


        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the "no data" row, whose two views are filled in by its binding class.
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
     * Holds the null-list row. It has no bound fields, so null_layout is shown as inflated.
     */
    class NullHolder extends RecyclerView.ViewHolder {

        public NullHolder(View itemView) {
            super(itemView);
        }
    }

    public interface GoodsServiceCallBack {
        void onItemClick(SaleDetailResult.ListBean bean, int position);//点击事件
    }
}
