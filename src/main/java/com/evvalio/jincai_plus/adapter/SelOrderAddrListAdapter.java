/*
 * Feeds a RecyclerView with a list of address entries and lets the user pick one. The held list
 * decides the rows: null shows one blank placeholder row, an empty list shows one no-data row, and
 * otherwise there is one row per entry. getItemViewType picks the type, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder fills content rows. It highlights the entry
 * whose id equals selId and reports taps through OnAddrActionListener. Every mutator calls
 * notifyDataSetChanged, so all rows are rebound after each change.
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
import com.evvalio.jincai_plus.model.ComAddrListResult;

import java.util.ArrayList;
import java.util.List;

public class SelOrderAddrListAdapter extends RecyclerView.Adapter {
    /**
     * View-type codes. getItemViewType returns exactly one of these three, and onCreateViewHolder
     * switches on them.
     */
    private static final int TYPE_NULL = 3;
    private static final int TYPE_NOTHING = 2;
    private static final int TYPE_CONTENT = 1;

    /**
     * Held by reference, not copied: setDataBeanList stores the caller's list, getDataBeanList
     * hands it back, and updateListView may append into it. Null and empty lead to different
     * placeholder rows.
     */
    private List<ComAddrListResult.ComAddrModle> dataBeanList;
    Context context;
    List<String> tagList;

    public SelOrderAddrListAdapter(Context context) {
        this.context = context;
        tagList = new ArrayList<>();
    }

    /**
     * Id of the highlighted entry. It starts at -1, so no row is highlighted until an entry's id
     * matches.
     */
    public int selId = -1;

    public void setSelId(int selId) {
        this.selId = selId;
        notifyDataSetChanged();
    }

    private OnAddrActionListener onAddrActionListener;

    public void setOnAddrActionListener(OnAddrActionListener onAddrActionListener) {
        this.onAddrActionListener = onAddrActionListener;
    }

    /**
     * Removes by index and redraws. A pos of -1, a null list and an empty list are skipped. Any
     * other pos must lie in 0..size-1, or List.remove throws IndexOutOfBoundsException.
     */
    public void removePos(int pos) {
        if (pos != -1 && dataBeanList != null && dataBeanList.size() != 0) {
            dataBeanList.remove(pos);
            notifyDataSetChanged();
        }

    }

    public List<ComAddrListResult.ComAddrModle> getDataBeanList() {
        return dataBeanList;
    }

    public void setDataBeanList(List<ComAddrListResult.ComAddrModle> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    /**
     * With isAdd true, appends list to the held list, creating one when it is null, so list itself
     * must not be null. With isAdd false, replaces the held list, and passing null brings back the
     * blank placeholder row.
     */
    public void updateListView(List<ComAddrListResult.ComAddrModle> list, boolean isAdd) {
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
        LinearLayout.LayoutParams params;
        switch (viewType) {
            case TYPE_CONTENT: //内容
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                View layoutOne = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sel_com_addr, parent, false);
                layoutOne.setLayoutParams(params);
                holder = new MessageWorkHolder(layoutOne);
                break;
            case TYPE_NOTHING: //暂无数据
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                View layoutNothing = LayoutInflater.from(parent.getContext()).inflate(R.layout.nothing_layout1, parent, false);
                layoutNothing.setLayoutParams(params);
                holder = new NothingHolder(layoutNothing);
                break;
            case TYPE_NULL: //空数据，即dataBeanList没有赋值
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                View layoutNothing2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.null_layout, parent, false);
                layoutNothing2.setLayoutParams(params);
                holder = new NullHolder(layoutNothing2);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MessageWorkHolder) {
            MessageWorkHolder messageHolder = (MessageWorkHolder) holder;
            // Indexing by position works because content rows exist only when the list is
            // non-empty, and getItemCount then equals its size.
            ComAddrListResult.ComAddrModle modle = dataBeanList.get(position);
            messageHolder.tv_name.setText(modle.getName());
            messageHolder.tv_addr.setText(modle.getAddress());
            // Both branches set every colour, the background and the visibility, because a
            // recycled holder keeps whatever the previous row left on it.
            if (selId == modle.getId()) {
                messageHolder.tv_name.setTextColor(context.getResources().getColor(R.color.color_333333));
                messageHolder.tv_addr.setTextColor(context.getResources().getColor(R.color.color_262626));
                messageHolder.rlItem.setBackground(context.getResources().getDrawable(R.drawable.shape_f4_all10));
                messageHolder.imgSel.setVisibility(View.VISIBLE);
            } else {
                messageHolder.tv_name.setTextColor(context.getResources().getColor(R.color.color_afafaf));
                messageHolder.tv_addr.setTextColor(context.getResources().getColor(R.color.color_afafaf));
                messageHolder.rlItem.setBackground(context.getResources().getDrawable(R.drawable.shape_white_all10));
                messageHolder.imgSel.setVisibility(View.GONE);
            }
            // The listener gets the position captured at bind time. Each mutation calls
            // notifyDataSetChanged, which rebinds the rows, so that value keeps following the
            // current list.
            messageHolder.ll_item_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAddrActionListener != null)
                        onAddrActionListener.onClickSelItem(position);
                }
            });
        } else if (holder instanceof NothingHolder) {
            NothingHolder nothingHolder = (NothingHolder) holder;
            // The empty-list row always shows the same fixed message and image, whatever the data
            // was.
            nothingHolder.tv_nothing.setText("暂无服务地址！");
            nothingHolder.iv_nothing.setImageResource(R.mipmap.default_not_employee);
        } else if (holder instanceof NullHolder) {
            NullHolder nullHolder = (NullHolder) holder;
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
            // Fills iv_nothing and tv_nothing from itemView. They stay null until this call.
            ButterKnife.bind(this, itemView);
        }
    }

    class MessageWorkHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item_parent)
        RelativeLayout ll_item_parent;
        @BindView(R.id.rlItem)
        RelativeLayout rlItem;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_addr)
        TextView tv_addr;
        @BindView(R.id.imgSel)
        ImageView imgSel;

        public MessageWorkHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //空View
    class NullHolder extends RecyclerView.ViewHolder {
        public NullHolder(View itemView) {
            super(itemView);
        }
    }

    @Override
    public int getItemCount() {
        // There is always at least one row. A null or empty list gives 1, the placeholder;
        // otherwise the count is the list size, e.g. 4 entries give 4 rows.
        return dataBeanList != null && dataBeanList.size() != 0 ? dataBeanList.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on the list state, never on position. Null gives TYPE_NULL, size 0
        // gives TYPE_NOTHING, and anything else gives TYPE_CONTENT for every row.
        if (dataBeanList == null) {
            return TYPE_NULL;
        }
        if (dataBeanList.size() == 0) {
            return TYPE_NOTHING;
        }
        return TYPE_CONTENT;
    }

    /**
     * onClickSelItem receives the row position of the tapped entry, which equals its index in
     * getDataBeanList.
     */
    public interface OnAddrActionListener {
        void onClickSelItem(int index);
    }
}
