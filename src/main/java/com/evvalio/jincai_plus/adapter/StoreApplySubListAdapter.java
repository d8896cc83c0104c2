/*
 * Shows a list of stock-in applications in a RecyclerView. It shows a blank row when no list has
 * been set and a single "no data" row when the list is empty. getItemViewType picks one of three
 * row types from the list state, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder fills content rows from dataBeanList by position. Callers replace, append or
 * remove data through the public methods, and each of these refreshes the whole list. Tapping a
 * row opens the detail screen with the item's id. Refuse and agree taps go to the
 * OnItemClickListener, and the bar holding them shows only when status is "1".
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

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.activity.OrderStoreApplyDetailActivity;
import com.evvalio.jincai_plus.model.StoreApplyListResult;
import com.evvalio.jincai_plus.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class StoreApplySubListAdapter extends RecyclerView.Adapter {


    /**
     * These are the row types returned by getItemViewType. onCreateViewHolder inflates a layout
     * only for these three values.
     */
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_NOTHING = 2;
    private static final int TYPE_NULL = 3;
    private String status;//"1" 时显示底部操作栏
    /**
     * Null and empty mean different things here: null gives the blank TYPE_NULL row, and an empty
     * list gives the TYPE_NOTHING message row.
     */
    public List<StoreApplyListResult.ListBean> dataBeanList;

    public void setDataBeanList(List<StoreApplyListResult.ListBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    /**
     * pos must be a valid index, or List.remove throws IndexOutOfBoundsException. A null or empty
     * list makes this a no-op. Removing the last item leaves an empty list, so the next layout
     * shows the no-data row.
     */
    public void remvePos(int pos) {
        if (dataBeanList != null && dataBeanList.size() > 0) {
            dataBeanList.remove(pos);
            notifyDataSetChanged();
        }
    }


    /**
     * With isAdd true, list is appended and dataBeanList is created on first use, so list must be
     * non-null. With isAdd false, the caller's list object itself becomes dataBeanList, and
     * passing null switches to the blank row.
     */
    public void updateListView(List<StoreApplyListResult.ListBean> list, boolean isAdd) {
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
     * The Activity used to launch the detail screen. It can also be replaced later through
     * setContext.
     */
    Activity context;

    public StoreApplySubListAdapter(Activity context, String status) {
        this.context = context;
        this.status = status;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        LinearLayout.LayoutParams params = null;
        View view;

        // Content rows wrap their height, while the nothing and null rows match the parent so they
        // fill the RecyclerView.
        switch (viewType) {

            case TYPE_CONTENT:
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_store_apply_sub, parent, false);
                view.setLayoutParams(params);
                return new UseGuideHolder(view);

            case TYPE_NOTHING:
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nothing_layout, parent, false);
                view.setLayoutParams(params);
                return new NothingHolder(view);

            case TYPE_NULL:
                params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.null_layout, parent, false);
                view.setLayoutParams(params);
                return new NullHolder(view);

        }


        return null;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof UseGuideHolder) {
            // The size check repeats the condition in getItemViewType, so position indexes a
            // non-empty list.
            if (dataBeanList != null && dataBeanList.size() > 0) {
                final UseGuideHolder holder1 = (UseGuideHolder) holder;
                holder1.tvNum.setText("入库单号：" + dataBeanList.get(position).getInventory_no());
                // For example, goods_num 3 and quantity 12 display as "3项,12".
                holder1.tvTotal.setText(dataBeanList.get(position).getGoods_num() + "项," + dataBeanList.get(position).getQuantity());
                holder1.tvMoney.setText("¥ " + dataBeanList.get(position).getAmount());
                holder1.tvTime1.setText("创建时间：" + dataBeanList.get(position).getCreate_time());

                // Rows without a check time hide the whole check-time line instead of showing an
                // empty label.
                if (!TextUtils.isEmpty(dataBeanList.get(position).getCheck_time())) {
                    holder1.tvIntoTime.setVisibility(View.VISIBLE);
                    holder1.tvTime2.setText("入库时间：" + dataBeanList.get(position).getCheck_time());
                } else {
                    holder1.tvIntoTime.setVisibility(View.GONE);
                }
                // Putting the literal first keeps a null status from throwing. Null hides the bar,
                // like any value other than "1".
                if (("1").equals(status)) {
                    holder1.ll_bottom.setVisibility(View.VISIBLE);
                } else {
                    holder1.ll_bottom.setVisibility(View.GONE);
                }

                // An empty or null supplier name still sets the label with nothing after it, so a
                // recycled row never keeps the previous row's name.
                if(!TextUtils.isEmpty(dataBeanList.get(position).getSupplier_name())){
                    holder1.tv_supplier.setText("入库来源："+dataBeanList.get(position).getSupplier_name());
                }else {
                    holder1.tv_supplier.setText("入库来源：");
                }



                // Listeners are set again on every bind and read dataBeanList at click time
                // through the position captured in this call.
                holder1.item_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        // The detail screen receives only the item id, under the key "id".
                        bundle.putInt("id", dataBeanList.get(position).getId());
                        UIUtils.intentActivity(OrderStoreApplyDetailActivity.class, bundle, context);
                    }
                });

                holder1.tv_refuse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onRefuse(dataBeanList.get(position));
                        }

                    }
                });

                holder1.tv_agree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (onItemClickListener != null) {
                            onItemClickListener.onAgree(dataBeanList.get(position));
                        }

                    }
                });
            }


        } else if (holder instanceof NothingHolder) {
            // The empty state always shows the same text and image; nothing here depends on
            // position.
            final NothingHolder holder2 = (NothingHolder) holder;
            holder2.tv_nothing.setText("暂无数据！");
            holder2.iv_nothing.setImageResource(R.mipmap.default_not_employee);

        } else if (holder instanceof NullHolder) {
            final NullHolder holder3 = (NullHolder) holder;
        }
    }

    @Override
    public int getItemCount() {
        // For example, a null or empty list gives 1 (the placeholder row), and five items give 5.
        return (dataBeanList == null || dataBeanList.size() == 0) ? 1 : dataBeanList.size(); //1为暂无数据
    }

    @Override
    public int getItemViewType(int position) {

        // The type depends only on the list, never on position, so all rows share one type at a
        // time.
        if (dataBeanList == null) {
            return TYPE_NULL;
        } else if (dataBeanList.size() == 0) {
            return TYPE_NOTHING;
        } else {
            return TYPE_CONTENT;
        }

    }


    /**
     * Holder for a stock-in row. ButterKnife.bind fills its annotated fields from the row layout.
     */
    class UseGuideHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.item_parent)
        LinearLayout item_parent;
        @BindView(R.id.tvIntoTime)
        LinearLayout tvIntoTime;
        @BindView(R.id.tvNum)
        TextView tvNum;
        @BindView(R.id.tvTotal)
        TextView tvTotal;
        @BindView(R.id.tvMoney)
        TextView tvMoney;
        @BindView(R.id.tvTime1)
        TextView tvTime1;
        @BindView(R.id.tvTime2)
        TextView tvTime2;
        @BindView(R.id.tvTime3)
        TextView tvTime3;
        @BindView(R.id.tv_refuse)
        TextView tv_refuse;
        @BindView(R.id.tv_agree)
        TextView tv_agree;
        @BindView(R.id.ll_bottom)
        LinearLayout ll_bottom;
        @BindView(R.id.tv_supplier)
        TextView tv_supplier;//入库来源



        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Holder for the single message row shown when the list is empty.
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
     * Holder for the blank row shown before any list is set. It binds no views.
     */
    class NullHolder extends RecyclerView.ViewHolder {

        public NullHolder(View itemView) {
            super(itemView);
        }
    }


    public void setContext(Activity context) {
        this.context = context;
    }


    /**
     * This is a public field, so it can also be assigned directly. While it is null, refuse and
     * agree taps do nothing.
     */
    public OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }


    /**
     * Both callbacks receive the row's bean, not its position.
     */
    public interface OnItemClickListener {
        void onRefuse(StoreApplyListResult.ListBean data);

        void onAgree(StoreApplyListResult.ListBean data);

    }


}
