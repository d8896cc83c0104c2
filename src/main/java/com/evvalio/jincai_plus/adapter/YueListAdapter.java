/*
 * Shows balance-history rows or, when there is nothing to show, one full-size placeholder row.
 * getItemViewType picks one of three layouts from the state of the held list alone: null gives the
 * blank null_layout, empty gives nothing_layout with its message and image, and any other list
 * makes every position a content row. getItemCount matches this by reporting 1 whenever the list
 * is null or empty. updateListView appends or replaces the list and redraws all rows.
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
import com.evvalio.jincai_plus.model.LgYueResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Balance history, one change per row: what it was for, when, and the amount. Loaded page by
 * page; a null or empty list shows the "暂无记录" placeholder.
 */
public class YueListAdapter extends RecyclerView.Adapter {
    /**
     * View types for a data row, the empty-list placeholder and the blank shown before any list is
     * set.
     */
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_NOTHING = 2;
    private static final int TYPE_NULL = 3;

    private Context context;
    /**
     * Null until the first update; its state alone chooses among the three view types.
     */
    private List<LgYueResult.ListBean> dataBeanList;

    public YueListAdapter(Context context) {
        this.context = context;
    }

    /**
     * With isAdd a page is appended, and the list is created if needed. Otherwise the given list
     * replaces the current one.
     */
    public void updateListView(List<LgYueResult.ListBean> list, boolean isAdd) {
        if (isAdd) {
            // An append onto null starts a new list, so the first page may already arrive with
            // isAdd set.
            if (dataBeanList == null) {
                dataBeanList = new ArrayList<>();
            }
            // A null page throws here from addAll.
            dataBeanList.addAll(list);
        } else {
            // Passing null goes back to the blank row, and an empty list to the placeholder.
            dataBeanList = list;
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_CONTENT:
                // Set after inflating, these replace the inflated params: full width, height
                // wrapping the row.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_yue, parent, false);
                view.setLayoutParams(params);
                return new UseGuideHolder(view);
            case TYPE_NOTHING:
                // Both placeholders fill the parent, so the single row takes the whole list area.
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.nothing_layout, parent, false);
                view2.setLayoutParams(params2);
                return new NothingHolder(view2);
            case TYPE_NULL:
                LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                View view3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.null_layout, parent, false);
                view3.setLayoutParams(params3);
                return new NullHolder(view3);
            // Not reached from getItemViewType, which returns only the three types above.
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UseGuideHolder) {
            if (dataBeanList != null && dataBeanList.size() > 0) {
                UseGuideHolder useGuideHolder = (UseGuideHolder) holder;
                // Content rows exist only while the list has entries, so position is within the
                // list.
                LgYueResult.ListBean bean = dataBeanList.get(position);
                useGuideHolder.tv_title.setText(bean.getDesc());
                useGuideHolder.tv_time.setText(bean.getCreate_time());
                useGuideHolder.tv_money.setText(bean.getAmount());
            }
        } else if (holder instanceof NothingHolder) {
            NothingHolder nothingHolder = (NothingHolder) holder;
            // Text and image are set on each bind, not in the holder.
            nothingHolder.tv_nothing.setText("暂无记录！");
            nothingHolder.iv_nothing.setImageResource(R.mipmap.default_not_employee);
        }
    }

    @Override
    public int getItemCount() {
        // For example 5 entries give 5 rows; a null or empty list gives 1, the blank or
        // placeholder row.
        return dataBeanList != null && dataBeanList.size() != 0 ? dataBeanList.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Decided by the list, not by position, so all positions share one type at a time.
        if (dataBeanList == null) {
            return TYPE_NULL;
        }
        if (dataBeanList.size() == 0) {
            return TYPE_NOTHING;
        }
        return TYPE_CONTENT;
    }

    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        TextView tv_title;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_money)
        TextView tv_money;

        public UseGuideHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //数据为空的View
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

    //空View
    class NullHolder extends RecyclerView.ViewHolder {
        /**
         * null_layout has no views to bind, so nothing is looked up.
         */
        public NullHolder(View itemView) {
            super(itemView);
        }
    }
}
