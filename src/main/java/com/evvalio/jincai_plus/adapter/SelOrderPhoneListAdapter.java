/*
 * Shows a selectable list of contact name and phone entries in a RecyclerView, reusing the address
 * model type. The state of the held list picks the rows: null gives a single blank row, empty
 * gives a single no-data row, and otherwise each entry gets its own row. getItemViewType decides
 * the type, onCreateViewHolder inflates its layout, and onBindViewHolder highlights the entry
 * whose id matches selId and forwards taps to OnAddrActionListener. Each mutator ends with
 * notifyDataSetChanged, so every row is rebound after a change.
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

public class SelOrderPhoneListAdapter extends RecyclerView.Adapter {
    /**
     * The three view-type codes returned by getItemViewType and handled in onCreateViewHolder.
     */
    private static final int TYPE_NULL = 3;
    private static final int TYPE_NOTHING = 2;
    private static final int TYPE_CONTENT = 1;

    /**
     * Kept as the caller's own list object. setDataBeanList and getDataBeanList pass the same
     * reference, and updateListView may add to it. Null and an empty list produce different
     * placeholder rows.
     */
    private List<ComAddrListResult.ComAddrModle> dataBeanList;
    Context context;
    List<String> tagList;

    public SelOrderPhoneListAdapter(Context context) {
        this.context = context;
        tagList = new ArrayList<>();
    }

    /**
     * Id of the highlighted entry. It begins at -1, so nothing is marked until some entry's id
     * equals it.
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
     * Removes the entry at pos and redraws. It does nothing for -1 or when the list is null or
     * empty. Other values outside 0..size-1 make List.remove throw.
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
     * isAdd true appends to the held list, which is created if absent, so list must be non-null.
     * isAdd false swaps in list as is, and a null there brings back the blank row.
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
                View layoutOne = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sel_com_phone, parent, false);
                layoutOne.setLayoutParams(params);
                holder = new MessageWorkHolder(layoutOne);
                break;
            case TYPE_NOTHING: //暂无数据
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                View layoutNothing = LayoutInflater.from(parent.getContext()).inflate(R.layout.nothing_layout, parent, false);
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
            // Extra guard before indexing: content holders are created only for a non-empty list,
            // where position ranges over 0..size-1.
            if (dataBeanList != null && dataBeanList.size() > 0) {
                MessageWorkHolder messageHolder = (MessageWorkHolder) holder;
                ComAddrListResult.ComAddrModle modle = dataBeanList.get(position);
                // One line holds both values separated by four spaces, e.g. contact "Li" and phone
                // "138" give "Li    138".
                messageHolder.tv_name.setText(modle.getContact_name() + "    " + modle.getPhone());
                // Both branches assign text colour, background and check visibility, since a
                // recycled holder keeps the previous row's look.
                if (selId == modle.getId()) {
                    messageHolder.tv_name.setTextColor(context.getResources().getColor(R.color.color_333333));
                    messageHolder.rlItem.setBackground(context.getResources().getDrawable(R.drawable.shape_f4_all10));
                    messageHolder.imgSel.setVisibility(View.VISIBLE);
                } else {
                    messageHolder.tv_name.setTextColor(context.getResources().getColor(R.color.color_afafaf));
                    messageHolder.rlItem.setBackground(context.getResources().getDrawable(R.drawable.shape_white_all10));
                    messageHolder.imgSel.setVisibility(View.GONE);
                }
                // Reports the position captured when the row was bound. notifyDataSetChanged after
                // each mutation rebinds rows, so that position matches the current list.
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
            // The no-data row always shows one fixed message and image.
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
            // Binds iv_nothing and tv_nothing from itemView. They are null before this runs.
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
        // Never returns 0. Null or empty gives 1 placeholder row; otherwise it returns the list
        // size, e.g. 2 entries give 2 rows.
        return dataBeanList != null && dataBeanList.size() != 0 ? dataBeanList.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Position is ignored, so every row shares one type. Null gives TYPE_NULL, size 0 gives
        // TYPE_NOTHING, and any other size gives TYPE_CONTENT.
        if (dataBeanList == null) {
            return TYPE_NULL;
        }
        if (dataBeanList.size() == 0) {
            return TYPE_NOTHING;
        }
        return TYPE_CONTENT;
    }

    /**
     * index is the position of the tapped row, which equals the entry's index in getDataBeanList.
     */
    public interface OnAddrActionListener {
        void onClickSelItem(int index);
    }
}
