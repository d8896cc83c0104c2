/*
 * Shows ManageSaleResult.ListBean rows in item_store_data, one per customer, and turns taps into
 * toasts or a callback. updateListView sets or extends the single list field that getItemCount and
 * onBindViewHolder both read. Each bind fills every cell, recolors the whole row from the profit
 * rate, and installs new click listeners that capture that row's bean. Only the store-count cell
 * reaches the caller, through GoodsServiceCallBack; if setGoodsServiceCallBack was never called,
 * that tap does nothing.
 */
package com.evvalio.jincai_plus.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.model.ManageSaleResult;
import com.evvalio.jincai_plus.utils.BigDecimalUtils;
import com.evvalio.jincai_plus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * One row per customer on the statistics page: order amount, cost, profit, profit rate and the
 * number of stores. Shares item_store_data with StoreDataAdapter; the store-count cell opens the
 * customer's stores through the callback.
 */
public class MerchantItemAdapter extends RecyclerView.Adapter {
    /**
     * Null until the first updateListView. getItemCount then reports 0, so onBindViewHolder is
     * never reached while it is null.
     */
    private List<ManageSaleResult.ListBean> dataBeanList;
    private Context context;
    /**
     * Optional; while it is null, taps on the store-count cell are ignored.
     */
    private GoodsServiceCallBack goodsServiceCallBack;

    public MerchantItemAdapter(Context context) {
        this.context = context;
    }

    public void setGoodsServiceCallBack(GoodsServiceCallBack goodsServiceCallBack) {
        this.goodsServiceCallBack = goodsServiceCallBack;
    }

    /**
     * With isAdd the new rows are appended; without it the list is replaced outright.
     */
    public void updateListView(List<ManageSaleResult.ListBean> list, boolean isAdd) {
        if (isAdd) {
            // Appending to a null list starts an empty one first. A null list argument makes
            // addAll throw.
            if (dataBeanList == null) {
                dataBeanList = new ArrayList<>();
            }
            dataBeanList.addAll(list);
        } else {
            // Keeps the caller's list object itself, so a later append also grows that list.
            dataBeanList = list;
        }
        // Every visible row is rebound, whether rows were appended or the list was replaced.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Full width with height from content; this replaces the params that inflate gave the
        // root.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_data, parent, false);
        view.setLayoutParams(layoutParams);
        return new UseGuideHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Only one holder type is ever created, so this check always passes.
        if (holder instanceof UseGuideHolder) {
            UseGuideHolder useGuideHolder = (UseGuideHolder) holder;
            final ManageSaleResult.ListBean bean = dataBeanList.get(position);
            useGuideHolder.tv_name.setText(bean.getMerchant_name());
            // Amounts are divided by 10000 and shown to 2 decimals.
            useGuideHolder.tv_num.setText(BigDecimalUtils.div(bean.getOrder_amount(), "10000", 2, true));
            useGuideHolder.tv_order.setText(BigDecimalUtils.div(bean.getOut_amount(), "10000", 2, true));
            useGuideHolder.tv_out_store.setText(BigDecimalUtils.div(bean.getProfit(), "10000", 2, true));
            // The rate is shown as received with % appended, so an empty rate shows only %.
            useGuideHolder.tv_rate.setText(bean.getProfit_rate() + "%");
            useGuideHolder.tv_num5.setText(bean.getStore_num() + "");

            // An empty rate, or one below 30, turns the whole row red. A non-numeric rate throws.
            int color;
            // Example: a rate of 29.5 fails the test and takes the red branch. A rate of 30
            // passes, so the row gets the normal text color and the store count gets its own
            // color. The isEmpty test runs first, so an empty rate never reaches parseDouble.
            if (!TextUtils.isEmpty(bean.getProfit_rate()) && Double.parseDouble(bean.getProfit_rate()) >= 30) {
                color = Color.parseColor("#212121");
                useGuideHolder.tv_num5.setTextColor(Color.parseColor("#2CB167"));
            } else {
                color = Color.parseColor("#FF4141");
                useGuideHolder.tv_num5.setTextColor(color);
            }
            // Every text cell is colored on each bind in both branches, so a recycled holder never
            // keeps the previous row's color.
            useGuideHolder.tv_name.setTextColor(color);
            useGuideHolder.tv_num.setTextColor(color);
            useGuideHolder.tv_order.setTextColor(color);
            useGuideHolder.tv_out_store.setTextColor(color);
            useGuideHolder.tv_rate.setTextColor(color);
            // OR-ing the flag is idempotent, so rebinding the same holder adds nothing further.
            useGuideHolder.tv_num5.setPaintFlags(useGuideHolder.tv_num5.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            // The amount cells toast their unrounded value.
            useGuideHolder.ll_num1.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.getInstance(context, "下单金额：" + BigDecimalUtils.div(bean.getOrder_amount(), "10000") + "万元").show();
                }
            });
            useGuideHolder.ll_num2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.getInstance(context, "成本：" + BigDecimalUtils.div(bean.getOut_amount(), "10000") + "万元").show();
                }
            });
            useGuideHolder.ll_num3.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.getInstance(context, "毛利：" + BigDecimalUtils.div(bean.getProfit(), "10000") + "万元").show();
                }
            });
            // Tapping the name toasts the full merchant name.
            useGuideHolder.tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.getInstance(context, bean.getMerchant_name()).show();
                }
            });
            // Passes the position captured at bind time. notifyDataSetChanged rebinds on every
            // update, so it matches the list as of the last update.
            useGuideHolder.ll_num5.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (goodsServiceCallBack != null) {
                        goodsServiceCallBack.onItemClick(bean, position);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Zero on null, with no placeholder row, unlike PurchaseDataAdapter.
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor from the annotated ids.
     */
    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.tv_order)
        TextView tv_order;
        @BindView(R.id.tv_rate)
        TextView tv_rate;
        @BindView(R.id.tv_num5)
        TextView tv_num5;
        @BindView(R.id.tv_out_store)
        TextView tv_out_store;
        @BindView(R.id.ll_num1)
        LinearLayout ll_num1;
        @BindView(R.id.ll_num2)
        LinearLayout ll_num2;
        @BindView(R.id.ll_num3)
        LinearLayout ll_num3;
        @BindView(R.id.ll_num5)
        LinearLayout ll_num5;

        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Receives the bean and bind-time position of a tapped store-count cell.
     */
    public interface GoodsServiceCallBack {
        void onItemClick(ManageSaleResult.ListBean listBean, int pos);
    }
}
