/*
 * Lists per-goods profit figures in a RecyclerView and picks one of three row kinds from the state
 * of the list: a null list gives one null_layout row, an empty list gives one placeholder row with
 * a message and an image, and a non-empty list gives one content row per record. getItemCount and
 * getItemViewType together yield exactly one row in the first two cases. onCreateViewHolder
 * inflates the layout for the type, and onBindViewHolder fills it according to the holder class.
 * Content rows show the raw amount strings and turn red when the profit rate is missing or below
 * 30.
 */
package com.evvalio.jincai_plus.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.model.ProfitStatResult;
import com.evvalio.jincai_plus.model.SaleDetailResult;
import com.evvalio.jincai_plus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class ProfitStatAdapter extends RecyclerView.Adapter {

    public List<ProfitStatResult.ListBean> dataBeanList;
    private Context context;
    private GoodsServiceCallBack goodsServiceCallBack;

    public void setGoodsServiceCallBack(GoodsServiceCallBack goodsServiceCallBack) {
        this.goodsServiceCallBack = goodsServiceCallBack;
    }

    public ProfitStatAdapter(Context context) {
        this.context = context;
    }

    /**
     * Stores the caller's list itself; notifyDataSetChanged rebinds every row, so the row type is
     * chosen again on the next layout.
     */
    public void setDataBeanList(List<ProfitStatResult.ListBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    /**
     * pos must be a valid index; removing the last record empties the list, which switches the
     * adapter to its single placeholder row.
     */
    public void remvePos(int pos) {
        if (dataBeanList != null && dataBeanList.size() > 0) {
            dataBeanList.remove(pos);
            notifyDataSetChanged();
        }
    }


    /**
     * Appending needs a non-null list and creates the held list if none exists; replacing accepts
     * null, which makes getItemViewType report TYPE_NULL.
     */
    public void updateListView(List<ProfitStatResult.ListBean> list, boolean ifAdd) {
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

    /**
     * These are the view types returned by getItemViewType and read by onCreateViewHolder; that
     * method only ever receives these three values, so its default branch is not reached.
     */
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_NOTHING = 2;
    private static final int TYPE_NULL = 3;

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_CONTENT:
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_profit_stat, parent, false);
                view.setLayoutParams(params);
                return new UseGuideHolder(view);
            case TYPE_NOTHING:
                // The placeholder fills the parent in both directions, unlike content rows, whose
                // height wraps the content.
                LinearLayout.LayoutParams params0 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                View view0 = LayoutInflater.from(parent.getContext()).inflate(R.layout.nothing_layout, parent, false);
                view0.setLayoutParams(params0);
                return new NothingHolder(view0);
            case TYPE_NULL:
                LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.null_layout, parent, false);
                view1.setLayoutParams(params1);
                return new NullHolder(view1);
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof UseGuideHolder) {
            UseGuideHolder holder1 = (UseGuideHolder) holder;
            // Content holders exist only while getItemViewType sees a non-empty list; colors and
            // the name listener are set on every bind, so a recycled holder does not keep the
            // previous record's colors or listener.
            if (dataBeanList != null && dataBeanList.size() > 0) {
                holder1.tv_name.setText(dataBeanList.get(position).getGoods_name());
                // The category text joins the unit and spec names with a colon; for example, unit
                // "box" and spec "12 pcs" give "box:12 pcs".
                holder1.tv_cate.setText(dataBeanList.get(position).getUnit_name() + ":" + dataBeanList.get(position).getSpec_name());
                // Amounts are shown as the strings the model returns, with no scaling or rounding.
                holder1.tv_num1.setText(dataBeanList.get(position).getTotal_amount());
                holder1.tv_num2.setText(dataBeanList.get(position).getTotal_delivery_money());
                holder1.tv_num3.setText(dataBeanList.get(position).getProfit());
                holder1.tv_num4.setText(dataBeanList.get(position).getProfit_rate() + "%");
                // A missing rate takes the red branch without parsing. A numeric rate of at least
                // 30, such as "45.2", keeps dark text with a lighter category line, while "12"
                // turns all nine texts red. Non-numeric text makes parseDouble throw.
                if (!TextUtils.isEmpty(dataBeanList.get(position).getProfit_rate()) && Double.parseDouble(dataBeanList.get(position).getProfit_rate()) >= 30) {
                    holder1.tv_name.setTextColor(Color.parseColor("#333333"));
                    holder1.tv_cate.setTextColor(Color.parseColor("#999999"));
                    holder1.tv_num1.setTextColor(Color.parseColor("#333333"));
                    holder1.tv_num2.setTextColor(Color.parseColor("#333333"));
                    holder1.tv_num3.setTextColor(Color.parseColor("#333333"));
                    holder1.tv_num4.setTextColor(Color.parseColor("#333333"));
                    holder1.tv_tag1.setTextColor(Color.parseColor("#333333"));
                    holder1.tv_tag2.setTextColor(Color.parseColor("#333333"));
                    holder1.tv_tag3.setTextColor(Color.parseColor("#333333"));
                } else {
                    holder1.tv_name.setTextColor(Color.parseColor("#C80B0B"));
                    holder1.tv_cate.setTextColor(Color.parseColor("#C80B0B"));
                    holder1.tv_num1.setTextColor(Color.parseColor("#C80B0B"));
                    holder1.tv_num2.setTextColor(Color.parseColor("#C80B0B"));
                    holder1.tv_num3.setTextColor(Color.parseColor("#C80B0B"));
                    holder1.tv_num4.setTextColor(Color.parseColor("#C80B0B"));
                    holder1.tv_tag1.setTextColor(Color.parseColor("#C80B0B"));
                    holder1.tv_tag2.setTextColor(Color.parseColor("#C80B0B"));
                    holder1.tv_tag3.setTextColor(Color.parseColor("#C80B0B"));
                }

                // Tapping the name shows the goods name in a toast; it is read from the list at
                // click time using the bound position.
                holder1.tv_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ToastUtil.getInstance(context, dataBeanList.get(position).getGoods_name()).show();
                    }
                });
            }
        } else if (holder instanceof NothingHolder) {
            NothingHolder holder1 = (NothingHolder) holder;
            // Only the empty-list placeholder gets content here; the null-list row is left as
            // inflated.
            holder1.tv_nothing.setText("暂无数据！");
            holder1.iv_nothing.setImageResource(R.mipmap.default_not_employee);
        } else if (holder instanceof NullHolder) {
            NullHolder holder1 = (NullHolder) holder;
        }
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null || dataBeanList.size() == 0 ? 1 : dataBeanList.size();
    }


    /**
     * Has no bound fields, so it needs no ButterKnife call.
     */
    class NullHolder extends RecyclerView.ViewHolder {

        public NullHolder(View itemView) {
            super(itemView);
        }
    }

    class NothingHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_nothing)
        TextView tv_nothing;

        @BindView(R.id.iv_nothing)
        ImageView iv_nothing;

        public NothingHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_name)
        TextView tv_name;

        @BindView(R.id.tv_cate)
        TextView tv_cate;

        @BindView(R.id.tv_num1)
        TextView tv_num1;

        @BindView(R.id.tv_num2)
        TextView tv_num2;

        @BindView(R.id.tv_num3)
        TextView tv_num3;

        @BindView(R.id.tv_num4)
        TextView tv_num4;

        @BindView(R.id.tv_tag1)
        TextView tv_tag1;

        @BindView(R.id.tv_tag2)
        TextView tv_tag2;

        @BindView(R.id.tv_tag3)
        TextView tv_tag3;


        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Callback set through setGoodsServiceCallBack; its item parameter is a
     * SaleDetailResult.ListBean, passed together with its position.
     */
    public interface GoodsServiceCallBack {
        void onItemClick(SaleDetailResult.ListBean restResponse, int position);
    }

    /**
     * Checks for null before checking size, so size() is never called on a null list. The type
     * depends only on the list and not on the position, so every row of a non-empty list is
     * TYPE_CONTENT.
     */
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
}
