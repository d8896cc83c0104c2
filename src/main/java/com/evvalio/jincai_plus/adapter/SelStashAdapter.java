/*
 * Shows the names of StashListResult.ListBean items in a RecyclerView and passes a tapped row's
 * bean to an OnitemClickListener. dataBeanList decides both the count and the view type. A null
 * list gives one blank NullHolder row, an empty list gives one NothingHolder row, and otherwise
 * there is one MessageWorkHolder per bean. setDataBeanList, updateListView and removePos each
 * change the list, then call notifyDataSetChanged. The adapter keeps the caller's list reference,
 * so getDataBeanList returns that same object.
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
import com.evvalio.jincai_plus.model.StashListResult;

import java.util.ArrayList;
import java.util.List;

public class SelStashAdapter extends RecyclerView.Adapter {
    /**
     * These codes come from getItemViewType and are switched on in onCreateViewHolder, so the
     * three values must stay distinct.
     */
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_NOTHING = 2;
    private static final int TYPE_NULL = 3;

    Context context;
    List<String> tagList;
    /**
     * Starts at -1; setSelId stores a new value and rebinds every row.
     */
    public int selId = -1;
    private List<StashListResult.ListBean> dataBeanList;
    OnitemClickListener onitemClickListener;

    public void setSelId(int pos) {
        selId = pos;
        notifyDataSetChanged();
    }

    /**
     * -1 is ignored. Any other pos must lie in 0..size-1, because List.remove(int) throws outside
     * that range. Removing the last item switches the display to the NothingHolder row.
     */
    public void removePos(int pos) {
        if (pos != -1) {
            if (dataBeanList != null && dataBeanList.size() != 0) {
                dataBeanList.remove(pos);
                notifyDataSetChanged();
            }
        }

    }

    public List<StashListResult.ListBean> getDataBeanList() {
        return dataBeanList;
    }

    public void setDataBeanList(List<StashListResult.ListBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    /**
     * 刷新列表
     *
     * @param list  列表数据
     * @param isAdd 是否追加
     */
    public void updateListView(List<StashListResult.ListBean> list, boolean isAdd) {
        // Appending to a null list creates an ArrayList first. The list passed in must be
        // non-null, because addAll(null) throws. For example, 3 items plus a 2-item page gives a
        // count of 5.
        if (isAdd) {
            if (dataBeanList == null) {
                dataBeanList = new ArrayList<>();
            }
            dataBeanList.addAll(list);
        } else {

            // Replaces the reference itself, so passing null brings back the NullHolder row.
            this.dataBeanList = list;
        }
        notifyDataSetChanged();
    }

    public SelStashAdapter(Context context) {
        this.context = context;
        tagList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_CONTENT:
                // Content rows fill the width and wrap their height. The two placeholder rows
                // match the parent in both directions so the single row fills the list.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sel_stash, parent, false);
                view.setLayoutParams(layoutParams);
                MessageWorkHolder viewHolder = new MessageWorkHolder(view);
                return viewHolder;
            case TYPE_NOTHING:
                LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                View view1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.nothing_layout1, parent, false);
                view1.setLayoutParams(layoutParams1);
                NothingHolder viewHolder1 = new NothingHolder(view1);
                return viewHolder1;
            case TYPE_NULL:
                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.null_layout, parent, false);
                view2.setLayoutParams(layoutParams2);
                NullHolder viewHolder2 = new NullHolder(view2);
                return viewHolder2;
        }

        // Reached only for a viewType other than the three codes.
        return null;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MessageWorkHolder) {
            // With a null or empty list, the holder is left as it was last bound.
            if (dataBeanList != null && dataBeanList.size() > 0) {
                MessageWorkHolder messageHolder = (MessageWorkHolder) holder;

                StashListResult.ListBean bean = dataBeanList.get(position);

                messageHolder.tv_name.setText(bean.getName());

                // The divider is reset to visible first, because a recycled holder may still be
                // GONE from a former last row. With 3 items, positions 0 and 1 show it and
                // position 2 hides it. A single item keeps it visible.
                messageHolder.view_tag.setVisibility(View.VISIBLE);
                if (dataBeanList.size()>1&&position==dataBeanList.size()-1){
                    messageHolder.view_tag.setVisibility(View.GONE);
                }
                messageHolder.ll_item_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (onitemClickListener != null) {
                            // The bean is looked up by the position captured at bind time. Nothing
                            // happens if no listener is set.
                            onitemClickListener.onItemClick(dataBeanList.get(position));
                        }
                    }
                });
            }
        } else if (holder instanceof NothingHolder) {
            NothingHolder nothingHolder = (NothingHolder) holder;

            // The empty state clears the text and hides the image, even though the image resource
            // is set first.
            nothingHolder.tv_nothing.setText("");
            nothingHolder.iv_nothing.setImageResource(R.mipmap.default_not_employee);
            nothingHolder.iv_nothing.setVisibility(View.GONE);

        } else if (holder instanceof NullHolder) {
            NullHolder nullHolder = (NullHolder) holder;
        }

    }

    @Override
    public int getItemCount() {
        if (dataBeanList == null || dataBeanList.size() == 0) {
            // Returning 1 for a null or empty list makes room for the single placeholder row.
            return 1;
        } else {
            return dataBeanList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position is ignored, because placeholder rows and content rows never appear together.
        if (dataBeanList == null) {
            return TYPE_NULL;
        } else if (dataBeanList.size() == 0) {
            return TYPE_NOTHING;
        } else {
            return TYPE_CONTENT;
        }
    }

    class MessageWorkHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.ll_item_parent)
        RelativeLayout ll_item_parent;
        @BindView(R.id.rlItem)
        RelativeLayout rlItem;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.view_tag)
        View view_tag;

        public MessageWorkHolder(View itemView) {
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

    class NullHolder extends RecyclerView.ViewHolder {
        public NullHolder(View itemView) {
            super(itemView);
        }
    }

    public interface OnitemClickListener {
        void onItemClick(StashListResult.ListBean bean);
    }

    public void setOnitemClickListener(OnitemClickListener onitemClickListener) {
        this.onitemClickListener = onitemClickListener;
    }
}
