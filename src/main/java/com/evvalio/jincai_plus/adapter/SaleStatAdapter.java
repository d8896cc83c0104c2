/*
 * Feeds a RecyclerView list of per-goods sales statistics and shows a single placeholder row when
 * there are none. It uses the same scheme as SaleOrderAdapter. dataBeanList, set by
 * setDataBeanList or updateListView, decides the row count and which of three row kinds
 * getItemViewType reports. onCreateViewHolder inflates a layout per kind, and onBindViewHolder
 * writes goods name, unit and spec, and four figures into each row. Tapping a goods name shows it
 * in a toast.
 */
package com.evvalio.jincai_plus.adapter;

import android.content.Context;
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
import com.evvalio.jincai_plus.model.SaleDetailResult;
import com.evvalio.jincai_plus.model.SaleStatResult;
import com.evvalio.jincai_plus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * This is the raw Adapter type, so onBindViewHolder picks the holder's kind with instanceof.
 */
public class SaleStatAdapter extends RecyclerView.Adapter {

    /**
     * These ids link getItemViewType to onCreateViewHolder. They cover stat rows, an empty list,
     * and a null list.
     */
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_NOTHING = 2;
    private static final int TYPE_NULL = 3;
    private GoodsServiceCallBack goodsServiceCallBack;

    /**
     * This context is passed to the toast helper when a name is tapped.
     */
    private Context context;
    /**
     * Held by reference. Null shows the null layout, while empty shows the "no data" row.
     */
    public List<SaleStatResult.ListBean> dataBeanList;

    public void setGoodsServiceCallBack(GoodsServiceCallBack goodsServiceCallBack) {
        this.goodsServiceCallBack = goodsServiceCallBack;
    }

    public SaleStatAdapter(Context context) {
        this.context = context;
    }

    /**
     * 设置数据
     *
     * @param dataBeanList
     */
    public void setDataBeanList(List<SaleStatResult.ListBean> dataBeanList) {
        // Stores the caller's list itself and rebinds every row.
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }
    /**
     * 删除指定位置的条目
     *
     * @param pos
     */
    public void remvePos(int pos) {
        // pos must lie in 0..size-1, because List.remove(int) throws for any other index.
        if (dataBeanList != null && dataBeanList.size() > 0) {
            dataBeanList.remove(pos);
            notifyDataSetChanged();
        }
    }


    /**
     * 刷新数据
     * @param list
     * @param isAdd
     */
    public void updateListView(List<SaleStatResult.ListBean> list, boolean isAdd) {
        //isAdd 为 true 时追加，否则直接替换
        if (isAdd) {
            // Appending to a null list starts from a new empty one. For example, null plus 5 items
            // gives 5 rows.
            if (dataBeanList == null) {
                dataBeanList = new ArrayList<>();
            }
            // The incoming list must be non-null for addAll.
            dataBeanList.addAll(list);
        } else {
            // Replacing stores list as given, so null here shows the TYPE_NULL row.
            dataBeanList = list;
        }
        this.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        // Each case inflates with attachToRoot false, leaving it to RecyclerView to add the view.
        switch (viewType) {
            case TYPE_CONTENT:
                // Stat rows span the full width and wrap their height.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sale_stat, parent, false);
                view.setLayoutParams(params);
                return new UseGuideHolder(view);
            case TYPE_NOTHING:
                // The placeholder fills the parent.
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
        // A UseGuideHolder only exists when the list had entries at view-type time.
        if (holder instanceof UseGuideHolder) {
            //内容页
            final UseGuideHolder holder1 = (UseGuideHolder) holder;

            if (dataBeanList != null && dataBeanList.size() > 0) {

                holder1.tv_name.setText(dataBeanList.get(position).getGoods_name());
                // Unit and spec are joined with a colon. For example, unit "box" and spec "12"
                // show as "box:12".
                holder1.tv_cate.setText(dataBeanList.get(position).getUnit_name()+":"+dataBeanList.get(position).getSpec_name());

                // The four figures are set as returned, with no currency sign or formatting. The
                // fourth column holds the supplier name.
                holder1.tv_num1.setText(dataBeanList.get(position).getTotal_delivery_num());
                holder1.tv_num2.setText(dataBeanList.get(position).getTotal_delivery_money());
                holder1.tv_num3.setText(dataBeanList.get(position).getAvg_amount());
                holder1.tv_num4.setText(dataBeanList.get(position).getSupplier_name());


                // Only the name view is clickable, and it captures this bind's position.
                holder1.tv_name.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The toast shows the goods name followed by 元. For example, "Rice" shows
                        // "Rice元".
                        ToastUtil.getInstance(context,dataBeanList.get(position).getGoods_name()+"元").show();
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
        // At least one row is always reported. Null or empty gives 1, and a 3-item list gives 3.
        if (dataBeanList == null || dataBeanList.size() == 0) {
            return 1;//返回1,显示没有数据的layout或者空的layout
        }
        return dataBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {

        // Null is tested before size(). Position is not consulted, because a filled list has only
        // stat rows.
        if (dataBeanList == null) {
            return TYPE_NULL;
        }
        if (dataBeanList.size() == 0) {
            return TYPE_NOTHING;
        }

        return TYPE_CONTENT;

    }

    /**
     * Holds one stat row. ButterKnife.bind fills the package-private fields through
     * SaleStatAdapter$UseGuideHolder_ViewBinding.
     */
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


        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holds the "no data" row.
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
