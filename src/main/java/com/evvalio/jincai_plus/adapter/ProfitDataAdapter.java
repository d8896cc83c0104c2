/*
 * Shows one row per profit record in a RecyclerView: a date, three amounts passed through
 * BigDecimalUtils.div with divisor 10000, and a profit rate, with every text turned red when the
 * rate is missing or below 30. The list is held in a public field and is replaced or appended
 * through setDataBeanList and updateListView, and each of these calls notifyDataSetChanged so
 * every row rebinds. When the list is null or empty the adapter still reports one row, which
 * onBindViewHolder blanks instead of indexing the list. Tapping one of the three amount areas
 * shows a toast with that amount divided by 10000, without the two extra arguments used for the
 * row text.
 */
package com.evvalio.jincai_plus.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.model.OrderCateBean;
import com.evvalio.jincai_plus.model.ProfitDataResult;
import com.evvalio.jincai_plus.utils.BigDecimalUtils;
import com.evvalio.jincai_plus.utils.DateUtils;
import com.evvalio.jincai_plus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ProfitDataAdapter extends RecyclerView.Adapter {

    public List<ProfitDataResult.ListBean> dataBeanList;
    private Context context;
    private GoodsServiceCallBack goodsServiceCallBack;

    public void setGoodsServiceCallBack(GoodsServiceCallBack goodsServiceCallBack) {
        this.goodsServiceCallBack = goodsServiceCallBack;
    }

    public ProfitDataAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list object itself, so later changes made through remvePos or an
     * appending updateListView also change the caller's list.
     */
    public void setDataBeanList(List<ProfitDataResult.ListBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    /**
     * The guard only rules out a null or empty list; pos must still be a valid index, or remove
     * throws IndexOutOfBoundsException.
     */
    public void remvePos(int pos) {
        if (dataBeanList != null && dataBeanList.size() > 0) {
            dataBeanList.remove(pos);
            notifyDataSetChanged();
        }
    }


    /**
     * With ifAdd true the records are appended, and a list is created first if none is held; list
     * must not be null here. With ifAdd false the held list is replaced outright, and passing null
     * brings back the single blank row.
     */
    public void updateListView(List<ProfitDataResult.ListBean> list, boolean ifAdd) {
        if (ifAdd) {
            if (dataBeanList == null) {
                dataBeanList = new ArrayList<>();
            }
            dataBeanList.addAll(list);
        } else {
            dataBeanList = list;
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Width matches the parent and height wraps the content; these params replace whatever the
        // inflated root declared.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profit_data, parent, false);
        view.setLayoutParams(params);
        return new UseGuideHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof UseGuideHolder) {
            UseGuideHolder holder1 = (UseGuideHolder) holder;
            // getItemCount reports one row for a null or empty list; the else branch blanks that
            // row and drops its listeners.
            if (dataBeanList != null && dataBeanList.size() > 0) {
                holder1.tv_name.setText(DateUtils.getMontyAndDay(dataBeanList.get(position).getDate()));
                holder1.tv_num.setText(BigDecimalUtils.div(dataBeanList.get(position).getOrder_amount(), "10000", 2, true));
                holder1.tv_order.setText(BigDecimalUtils.div(dataBeanList.get(position).getPurchase_amount(), "10000", 2, true));
                holder1.tv_out_store.setText(BigDecimalUtils.div(dataBeanList.get(position).getProfit(), "10000", 2, true));
                holder1.tv_rate.setText(dataBeanList.get(position).getProfit_rate() + "%");
                // A null or empty rate skips parsing and takes the red branch; any other text must
                // parse as a number, or parseDouble throws. For example "30" gives 30.0 and keeps
                // the dark text, while "29.5" turns all five texts red.
                if (!TextUtils.isEmpty(dataBeanList.get(position).getProfit_rate()) && Double.parseDouble(dataBeanList.get(position).getProfit_rate()) >= 30) {
                    holder1.tv_name.setTextColor(Color.parseColor("#333333"));
                    holder1.tv_num.setTextColor(Color.parseColor("#333333"));
                    holder1.tv_order.setTextColor(Color.parseColor("#333333"));
                    holder1.tv_out_store.setTextColor(Color.parseColor("#333333"));
                    holder1.tv_rate.setTextColor(Color.parseColor("#333333"));
                } else {
                    holder1.tv_name.setTextColor(Color.parseColor("#FF4141"));
                    holder1.tv_num.setTextColor(Color.parseColor("#FF4141"));
                    holder1.tv_order.setTextColor(Color.parseColor("#FF4141"));
                    holder1.tv_out_store.setTextColor(Color.parseColor("#FF4141"));
                    holder1.tv_rate.setTextColor(Color.parseColor("#FF4141"));
                }
                // Each listener reads the list at click time, using the position captured at bind
                // time; every mutation method calls notifyDataSetChanged, so rows are rebound and
                // the captured positions are refreshed.
                holder1.ll_num1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ToastUtil.getInstance(context, "销售金额：" + BigDecimalUtils.div(dataBeanList.get(position).getOrder_amount(), "10000")+"万元").show();
                    }
                });
                holder1.ll_num2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ToastUtil.getInstance(context, "采购金额：" + BigDecimalUtils.div(dataBeanList.get(position).getPurchase_amount(), "10000")+"万元").show();
                    }
                });
                holder1.ll_num3.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ToastUtil.getInstance(context, "毛利：" + BigDecimalUtils.div(dataBeanList.get(position).getProfit(), "10000")+"万元").show();
                    }
                });
            } else {
                holder1.tv_name.setText("");
                holder1.tv_num.setText("");
                holder1.tv_order.setText("");
                holder1.tv_out_store.setText("");
                holder1.tv_rate.setText("");
                holder1.ll_num1.setOnClickListener(null);
                holder1.ll_num2.setOnClickListener(null);
                holder1.ll_num3.setOnClickListener(null);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Returns 1 rather than 0 for a null or empty list, so one blank row is always laid out;
        // onBindViewHolder must therefore check the list before indexing it.
        return dataBeanList == null || dataBeanList.size() == 0 ? 1 : dataBeanList.size();
    }

    /**
     * Holds the eight views of an item row; ProfitDataAdapter$UseGuideHolder_ViewBinding fills the
     * annotated fields when ButterKnife.bind runs in the constructor.
     */
    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.tv_num)
        TextView tv_num;

        @BindView(R.id.tv_order)
        TextView tv_order;

        @BindView(R.id.tv_out_store)
        TextView tv_out_store;

        @BindView(R.id.tv_rate)
        TextView tv_rate;

        @BindView(R.id.ll_num1)
        LinearLayout ll_num1;

        @BindView(R.id.ll_num2)
        LinearLayout ll_num2;

        @BindView(R.id.ll_num3)
        LinearLayout ll_num3;




        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback set through setGoodsServiceCallBack; its item parameter is an
     * OrderCateBean.DataBean.ListBean, passed together with its list position.
     */
    public interface GoodsServiceCallBack {
        void onItemClick(OrderCateBean.DataBean.ListBean restResponse, int position);
    }
}
