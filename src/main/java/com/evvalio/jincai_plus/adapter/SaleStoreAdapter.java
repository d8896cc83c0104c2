/*
 * Shows per-store sales figures in a RecyclerView, or a single placeholder row when there is
 * nothing to show. The state of dataBeanList decides the rows: null gives one blank row, an empty
 * list gives one no-data row with an image and text, and a non-empty list gives one content row
 * per store. setDataBeanList, updateListView and remvePos change the list and redraw everything.
 * getItemViewType picks the row kind, onCreateViewHolder inflates its layout and onBindViewHolder
 * fills it.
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
import com.evvalio.jincai_plus.model.SaleStoreResult;
import com.evvalio.jincai_plus.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class SaleStoreAdapter extends RecyclerView.Adapter {

    /**
     * The field is public, and setDataBeanList and updateListView(list, false) keep the caller's
     * list object itself. Later outside changes to that list therefore appear after the next
     * redraw.
     */
    public List<SaleStoreResult.ListBean> dataBeanList;
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_NOTHING = 2;//暂无数据
    private static final int TYPE_NULL = 3;//初始化空数据
    private Context context;

    private GoodsServiceCallBack goodsServiceCallBack;

    public void setGoodsServiceCallBack(GoodsServiceCallBack goodsServiceCallBack) {
        this.goodsServiceCallBack = goodsServiceCallBack;
    }

    public SaleStoreAdapter(Context context) {
        this.context = context;
    }

    public interface GoodsServiceCallBack {
        void onItemClick(SaleDetailResult.ListBean listBean, int pos);
    }

    public void setDataBeanList(List<SaleStoreResult.ListBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    /**
     * Removes one store and redraws all rows, and does nothing on a null or empty list. Removing
     * the last store leaves an empty list, so the no-data row then appears.
     */
    public void remvePos(int pos) {
        if (null != dataBeanList && dataBeanList.size() > 0) {
            dataBeanList.remove(pos);
            notifyDataSetChanged();
        }
    }

    /**
     * With isAdd true, the page is appended to the current stores, and the backing list is created
     * first if it is null. With isAdd false, list replaces the current one, so passing null
     * returns to the blank row.
     */
    public void updateListView(List<SaleStoreResult.ListBean> list, boolean isAdd) {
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
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_CONTENT:
                LinearLayout.LayoutParams params;
                // Content rows are full width but only as tall as their content, while the
                // placeholder layouts below fill the parent.
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sale_store, parent, false);
                v.setLayoutParams(params);
                holder = new UseGuideHolder(v);
                break;
            case TYPE_NOTHING:
                LinearLayout.LayoutParams params2;
                params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.nothing_layout, parent, false);
                v2.setLayoutParams(params2);
                holder = new NothingHolder(v2);
                break;
            case TYPE_NULL:
                LinearLayout.LayoutParams params3;
                params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                View v3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.null_layout, parent, false);
                v3.setLayoutParams(params3);
                holder = new NullHolder(v3);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof UseGuideHolder) {
            UseGuideHolder useGuideHolder = (UseGuideHolder) holder;
            // A content holder exists only for a non-empty list, and this check keeps
            // get(position) off a null or empty list.
            if (null != dataBeanList && dataBeanList.size() > 0) {
                useGuideHolder.tv_num0.setText(dataBeanList.get(position).getStore_name());
                useGuideHolder.tv_num1.setText(dataBeanList.get(position).getTotal_quantity());
                useGuideHolder.tv_num2.setText(dataBeanList.get(position).getTotal_amount());
                useGuideHolder.tv_num3.setText(dataBeanList.get(position).getAvg_amount());
                // Tapping the store name shows that name in a toast, using the position captured
                // when this row was bound.
                useGuideHolder.tv_num0.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ToastUtil.getInstance(context, dataBeanList.get(position).getStore_name()).show();
                    }
                });
            }
        } else if (holder instanceof NothingHolder) {
            NothingHolder nothingHolder = (NothingHolder) holder;
            nothingHolder.tv_nothing.setText("暂无数据！");
            nothingHolder.iv_nothing.setImageResource(R.mipmap.default_not_employee);
        } else if (holder instanceof NullHolder) {
            // The blank row has nothing to fill.
            NullHolder nullHolder = (NullHolder) holder;
        }
    }

    @Override
    public int getItemCount() {
        // There is always at least one row. For example, null or an empty list gives a count of 1
        // (the placeholder), and three stores give 3.
        return dataBeanList == null || dataBeanList.size() == 0 ? 1 : dataBeanList.size();
    }

    @Override
    public int getItemViewType(int position) {
        int type = TYPE_NULL;
        // Null is tested before size() so size() is never called on null. The two cases then get
        // different placeholders: null gives the blank layout and empty gives the no-data layout.
        if (dataBeanList == null) {//放在前面
            type = TYPE_NULL;
        } else if (dataBeanList.size() == 0) {//放在前面
            type = TYPE_NOTHING;
        } else {
            type = TYPE_CONTENT;
        }
        return type;
    }

    class NullHolder extends RecyclerView.ViewHolder {//空数据布局(第一次进入page,数据未加载出来时)

        public NullHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds a store row's name (tv_num0) and its three figures (tv_num1 to tv_num3). ButterKnife
     * binds them by id in the constructor.
     */
    class UseGuideHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_num0)
        TextView tv_num0;

        @BindView(R.id.tv_num1)
        TextView tv_num1;

        @BindView(R.id.tv_num2)
        TextView tv_num2;

        @BindView(R.id.tv_num3)
        TextView tv_num3;

        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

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
}
