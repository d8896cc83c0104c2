/*
 * Shows one row per store record: its name, three amounts shown in units of ten thousand at two
 * decimals, the profit rate and the order count. Each row is coloured by whether the profit rate
 * is at least 30. Callers change the rows through setDataBeanList, updateListView or remvePos, and
 * each of these redraws the whole list. getItemCount reports one row when the list is null or
 * empty, and onBindViewHolder blanks that row and removes its listeners. Taps on parts of a row
 * show a toast, and a tap on the order-count area passes the record and its position to the
 * registered GoodsServiceCallBack.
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
import com.evvalio.jincai_plus.model.StoreDataResult;
import com.evvalio.jincai_plus.utils.BigDecimalUtils;
import com.evvalio.jincai_plus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class StoreDataAdapter extends RecyclerView.Adapter {
    /**
     * May be null until data arrives. Replacing the list stores the caller's own list object, so
     * later changes the caller makes to it show up on the next redraw.
     */
    public List<StoreDataResult.ListBean> dataBeanList;
    private Context context;
    /**
     * Optional; while it is null, taps on ll_num5 do nothing.
     */
    private GoodsServiceCallBack goodsServiceCallBack;

    public void setGoodsServiceCallBack(GoodsServiceCallBack goodsServiceCallBack) {
        this.goodsServiceCallBack = goodsServiceCallBack;
    }

    public StoreDataAdapter(Context context) {
        this.context = context;
    }

    public void setDataBeanList(List<StoreDataResult.ListBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    /**
     * A null or empty list is ignored, and an index out of range throws from List.remove.
     * Redrawing the whole list rebinds every row, so the positions captured by the click listeners
     * match the shorter list.
     */
    public void remvePos(int pos){
        if (dataBeanList != null && dataBeanList.size() > 0){
            dataBeanList.remove(pos);
            notifyDataSetChanged();
        }
    }

    public interface GoodsServiceCallBack {
        void onItemClick(StoreDataResult.ListBean serviceBean, int pos);
    }

    /**
     * When isAdd is true the new items are appended, as when loading the next page, and a null
     * argument throws from addAll. When isAdd is false the given list replaces the current one.
     */
    public void updateListView(List<StoreDataResult.ListBean> list, boolean isAdd) {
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

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Replaces the inflated view's params so each row fills the parent's width and wraps its
        // height.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_data, parent, false);
        view.setLayoutParams(layoutParams);
        UseGuideHolder useGuideHolder = new UseGuideHolder(view);
        return useGuideHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof UseGuideHolder) {
            UseGuideHolder useGuideHolder = (UseGuideHolder) holder;
            // With an empty or null list getItemCount still reports 1, so that one row is cleared
            // and shown blank as a placeholder.
            if (dataBeanList != null && dataBeanList.size() > 0) {
                useGuideHolder.tv_name.setText(dataBeanList.get(position).getStore_name());
                // Amounts are divided by 10000 to two decimals; for example, an order_amount of
                // 125000 shows as 12.50.
                useGuideHolder.tv_num.setText(BigDecimalUtils.div(dataBeanList.get(position).getOrder_amount(), "10000", 2, true));
                useGuideHolder.tv_order.setText(BigDecimalUtils.div(dataBeanList.get(position).getOut_amount(), "10000", 2, true));
                useGuideHolder.tv_out_store.setText(BigDecimalUtils.div(dataBeanList.get(position).getProfit(), "10000", 2, true));
                // The rate string is shown as it is with a percent sign added; it is not divided
                // by 10000.
                useGuideHolder.tv_rate.setText(dataBeanList.get(position).getProfit_rate() + "%");
                useGuideHolder.tv_num5.setText(dataBeanList.get(position).getOrder_count() + "");

                // The rate is parsed as a double: 30 or more gives dark text with a green count,
                // and anything lower, or an empty rate, turns everything red. For example, "30" is
                // dark and "29.9" is red. A rate that is not a number throws from parseDouble.
                // Both branches set every colour, so a recycled row never keeps the last record's
                // colours.
                if (!TextUtils.isEmpty(dataBeanList.get(position).getProfit_rate()) && Double.parseDouble(dataBeanList.get(position).getProfit_rate()) >= 30) {
                    useGuideHolder.tv_name.setTextColor(Color.parseColor("#212121"));
                    useGuideHolder.tv_num.setTextColor(Color.parseColor("#212121"));
                    useGuideHolder.tv_order.setTextColor(Color.parseColor("#212121"));
                    useGuideHolder.tv_out_store.setTextColor(Color.parseColor("#212121"));
                    useGuideHolder.tv_rate.setTextColor(Color.parseColor("#212121"));
                    useGuideHolder.tv_num5.setTextColor(Color.parseColor("#2CB167"));
                }else{
                    useGuideHolder.tv_name.setTextColor(Color.parseColor("#FF4141"));
                    useGuideHolder.tv_num.setTextColor(Color.parseColor("#FF4141"));
                    useGuideHolder.tv_order.setTextColor(Color.parseColor("#FF4141"));
                    useGuideHolder.tv_out_store.setTextColor(Color.parseColor("#FF4141"));
                    useGuideHolder.tv_rate.setTextColor(Color.parseColor("#FF4141"));
                    useGuideHolder.tv_num5.setTextColor(Color.parseColor("#FF4141"));
                }

                // ORs the underline flag into the current flags so that other paint flags are
                // kept.
                useGuideHolder.tv_num5.getPaint().setFlags(useGuideHolder.tv_num5.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

                // The listeners are rebuilt on every bind and capture this bind's position. They
                // read dataBeanList when tapped, so a record must still sit at that index.
                useGuideHolder.ll_num1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The toast uses the two-argument div, not the two-decimal rounded form
                        // shown in the row.
                        ToastUtil.getInstance(context, "下单金额：" + BigDecimalUtils.div(dataBeanList.get(position).getOrder_amount(), "10000") + "万元").show();
                    }
                });

                useGuideHolder.ll_num2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtil.getInstance(context, "成本：" + BigDecimalUtils.div(dataBeanList.get(position).getOut_amount(), "10000") + "万元").show();
                    }
                });

                useGuideHolder.ll_num3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtil.getInstance(context, "毛利：" + BigDecimalUtils.div(dataBeanList.get(position).getProfit(), "10000") + "万元").show();
                    }
                });

                useGuideHolder.tv_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtil.getInstance(context, dataBeanList.get(position).getStore_name()).show();
                    }
                });

                // A tap on ll_num5, the order-count area, forwards the record and its position to
                // the callback. ll_num4 gets no listener.
                useGuideHolder.ll_num5.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (goodsServiceCallBack != null) {
                            goodsServiceCallBack.onItemClick(dataBeanList.get(position), position);
                        }
                    }
                });

            } else {
                // Placeholder row: text and listeners are cleared so that a row recycled from real
                // data shows no old values and taps do not index into an empty list.
                useGuideHolder.tv_name.setText("");
                useGuideHolder.tv_num.setText("");
                useGuideHolder.tv_order.setText("");
                useGuideHolder.tv_out_store.setText("");
                useGuideHolder.tv_rate.setText("");
                useGuideHolder.tv_num5.setText("");
                useGuideHolder.ll_num1.setOnClickListener(null);
                useGuideHolder.ll_num2.setOnClickListener(null);
                useGuideHolder.ll_num3.setOnClickListener(null);
                useGuideHolder.tv_name.setOnClickListener(null);
                useGuideHolder.ll_num5.setOnClickListener(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        // For example, null or empty gives 1 placeholder row, and three records give 3.
        return dataBeanList == null || dataBeanList.size() == 0 ? 1 : dataBeanList.size();
    }

    /**
     * Its view fields are filled by ButterKnife.bind in the constructor.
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
        @BindView(R.id.ll_num4)
        LinearLayout ll_num4;
        @BindView(R.id.ll_num5)
        LinearLayout ll_num5;

        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
