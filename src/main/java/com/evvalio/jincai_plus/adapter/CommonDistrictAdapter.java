/*
 * Feeds a RecyclerView with one of three row kinds, chosen from the list state: area rows when the
 * list has items, a no-data placeholder when it is empty, and a blank layout when no list was
 * given. Each row shows a label and a check mark taken from its bean's flag. A tap only reports
 * its position to OnAddrActionListener, so the selection moves only when the caller changes the
 * flags and notifies. Data is set through updateListView, which rebinds the whole list.
 */
package com.evvalio.jincai_plus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.model.CommonDistrictAreaResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice list of areas; the same class shows the parent level and the children of the
 * picked parent. The highlight follows each bean's check flag, which the caller sets in
 * onClickSelItem before it notifies the adapter.
 */
public class CommonDistrictAdapter extends RecyclerView.Adapter {
    /**
     * View type ids. getItemViewType returns exactly one of them, the same for every position.
     */
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_NOTHING = 2;
    private static final int TYPE_NULL = 3;

    /**
     * Used to load colors and drawables while binding.
     */
    Context context;
    private List<CommonDistrictAreaResult.ListBean> dataBeanList;
    /**
     * Optional; when it is unset, taps on rows do nothing.
     */
    private OnAddrActionListener onAddrActionListener;

    public CommonDistrictAdapter(Context context) {
        this.context = context;
    }

    public void setOnAddrActionListener(OnAddrActionListener onAddrActionListener) {
        this.onAddrActionListener = onAddrActionListener;
    }

    /**
     * Returns the live list, not a copy, so a caller can flip check flags on it before notifying.
     */
    public List<CommonDistrictAreaResult.ListBean> getDataBeanList() {
        return dataBeanList;
    }

    /**
     * With isAdd the list is appended, creating the current one first; otherwise it replaces the
     * current one. The reference is kept, so the caller's check flags show on the next notify.
     */
    public void updateListView(List<CommonDistrictAreaResult.ListBean> list, boolean isAdd) {
        // Appending onto a list that was given earlier with isAdd false adds into that same
        // caller-owned list. A null list throws here, as ArrayList.addAll does on null.
        if (isAdd) {
            if (dataBeanList == null) {
                dataBeanList = new ArrayList<>();
            }
            dataBeanList.addAll(list);
        } else {
            // Passing null switches the adapter to the blank TYPE_NULL row, and an empty list
            // switches it to the placeholder.
            dataBeanList = list;
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_CONTENT:
                // Content rows wrap their height, and the inflated params are replaced with
                // full-width LinearLayout ones.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sel_com_phone, parent, false);
                view.setLayoutParams(layoutParams);
                return new MessageWorkHolder(view);
            case TYPE_NOTHING:
                // The placeholder takes the full height, so it fills the list area instead of
                // showing as a thin row.
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.nothing_layout, parent, false);
                view1.setLayoutParams(layoutParams1);
                return new NothingHolder(view1);
            case TYPE_NULL:
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.null_layout, parent, false);
                view2.setLayoutParams(layoutParams2);
                return new NullHolder(view2);
            default:
                // Not reached, since getItemViewType yields only the three types above.
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MessageWorkHolder) {
            if (dataBeanList != null && dataBeanList.size() > 0) {
                MessageWorkHolder messageHolder = (MessageWorkHolder) holder;
                // Content positions map one to one onto the list; for example, position 2 shows
                // the third bean.
                CommonDistrictAreaResult.ListBean bean = dataBeanList.get(position);
                messageHolder.tv_name.setText(bean.getLabel());
                // Both branches set the color, the background and the check icon, because recycled
                // holders keep their previous style.
                if (bean.isCheck()) {
                    messageHolder.tv_name.setTextColor(context.getResources().getColor(R.color.color_333333));
                    messageHolder.rlItem.setBackground(context.getResources().getDrawable(R.drawable.shape_f4_all10));
                    messageHolder.imgSel.setVisibility(View.VISIBLE);
                } else {
                    messageHolder.tv_name.setTextColor(context.getResources().getColor(R.color.color_afafaf));
                    messageHolder.rlItem.setBackground(context.getResources().getDrawable(R.drawable.shape_white_all10));
                    messageHolder.imgSel.setVisibility(View.GONE);
                }
                // The listener captures the position given at bind time and reports that index,
                // not the bean, so the caller resolves it against its own list.
                messageHolder.ll_item_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onAddrActionListener != null)
                            onAddrActionListener.onClickSelItem(position);
                    }
                });
            }
        } else if (holder instanceof NothingHolder) {
            NothingHolder nothingHolder = (NothingHolder) holder;
            // The placeholder text and image are fixed and are set again on every bind.
            nothingHolder.tv_nothing.setText("暂无数据！");
            nothingHolder.iv_nothing.setImageResource(R.mipmap.default_not_employee);
        }
    }

    /**
     * A null or empty list still yields one row for the placeholder.
     */
    @Override
    public int getItemCount() {
        // Example: 5 beans give 5 rows, while null or an empty list gives 1 row, which
        // getItemViewType turns into the blank or the placeholder row.
        return dataBeanList != null && dataBeanList.size() != 0 ? dataBeanList.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position is ignored: the type depends only on the list state, so all rows share one type
        // at any time.
        if (dataBeanList == null) {
            return TYPE_NULL;
        }
        if (dataBeanList.size() == 0) {
            return TYPE_NOTHING;
        }
        return TYPE_CONTENT;
    }

    /**
     * Views of one area row from item_sel_com_phone.
     */
    class MessageWorkHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item_parent)
        RelativeLayout ll_item_parent;
        @BindView(R.id.rlItem)
        RelativeLayout rlItem;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.imgSel)
        ImageView imgSel;

        public MessageWorkHolder(View itemView) {
            super(itemView);
            // Fails at once if any annotated view is missing from the layout.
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
         * Holds the blank layout, which has nothing to bind; onBindViewHolder skips it.
         */
        public NullHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Receives the adapter position of a tapped row. The adapter itself changes no state on a tap.
     */
    public interface OnAddrActionListener {
        void onClickSelItem(int index);
    }
}
