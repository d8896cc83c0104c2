/*
 * Feeds a RecyclerView a selectable list of SelGroupResult.SubListBean rows, with one placeholder
 * row when there is no data. getItemCount and getItemViewType pick the mode from dataBeanList:
 * null gives one blank row, an empty list gives one message row, and otherwise there is one
 * content row per bean. onCreateViewHolder inflates the layout for that type, and onBindViewHolder
 * fills a content row from the bean at its position and toggles the bean's check flag on tap. Each
 * setter and each list change calls notifyDataSetChanged, so the whole list is redrawn.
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
import com.evvalio.jincai_plus.model.SelGroupResult;

import java.util.ArrayList;
import java.util.List;

public class SelGroupListAdapter extends RecyclerView.Adapter {
    /**
     * View type codes returned by getItemViewType and switched on in onCreateViewHolder; the three
     * values must stay distinct.
     */
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_NOTHING = 2;
    private static final int TYPE_NULL = 3;
    Context context;
    /**
     * Starts at -1 and is changed only through setSelId, which also redraws every row.
     */
    public int selId = -1;

    List<String> tagList;

    public void setSelId(int id) {
        selId = id;
        notifyDataSetChanged();
    }

    /**
     * Ignores position -1 and a null or empty list. Otherwise it removes the bean at position from
     * the same list object the adapter was given, so the caller's list shrinks too.
     */
    public void removePos(int position) {
        if (position != -1) {
            if (dataBeanList == null || dataBeanList.size() == 0) return;
            dataBeanList.remove(position);
            notifyDataSetChanged();
        }
    }

    public SelGroupListAdapter(Context context) {
        this.context = context;
        tagList = new ArrayList<>();
    }


    /**
     * Null and empty are different states here: null shows the blank null_layout row, and empty
     * shows the nothing_layout1 message row.
     */
    private List<SelGroupResult.SubListBean> dataBeanList;


    /**
     * Returns the adapter's own list reference, so callers can read check flags that taps have
     * changed.
     */
    public List<SelGroupResult.SubListBean> getDataBeanList() {
        return dataBeanList;
    }

    public void setDataBeanList(List<SelGroupResult.SubListBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    /**
     * With isAppend true, the beans in list are added to the end, and an empty list is created
     * first if there was none. Otherwise the reference is replaced outright, so passing null
     * switches to the blank row. Example: 3 rows plus an appended list of 2 gives getItemCount 5.
     */
    public void updateListView(List<SelGroupResult.SubListBean> list, boolean isAppend) {
        if (isAppend) {
            if (dataBeanList == null) {
                dataBeanList = new ArrayList<>();
            }
            dataBeanList.addAll(list);
        } else {
            this.dataBeanList = list;
        }
        notifyDataSetChanged();
    }


    //创建视图
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case TYPE_CONTENT:
                // Content rows fill the width and wrap their height; these LayoutParams replace
                // the ones set during inflation.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sel_group, parent, false);
                view.setLayoutParams(params);
                holder = new MessageWorkHolder(view);
                return holder;
            case TYPE_NOTHING:
                // The message placeholder fills the parent in both directions, so it takes the
                // whole list area.
                LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                View view2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.nothing_layout1, parent, false);
                view2.setLayoutParams(params2);
                return new NothingHolder(view2);
            case TYPE_NULL:
                LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                View view3 = LayoutInflater.from(parent.getContext()).inflate(R.layout.null_layout, parent, false);
                view3.setLayoutParams(params3);
                return new NullHolder(view3);
        }
        return holder;
    }

    //绑定数据
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        // Dispatches on the holder's class instead of the view type; this works because each view
        // type creates its own holder class.
        if (holder instanceof MessageWorkHolder) {
            MessageWorkHolder messageHolder = (MessageWorkHolder) holder;

            SelGroupResult.SubListBean listBean = dataBeanList.get(position);
            messageHolder.tv_name.setText(listBean.getGroup_name());

            // A bean whose is_show is not 1 is still bound and counted, but its row is GONE and
            // takes no space.
            if (listBean.getIs_show() == 1) {
                messageHolder.ll_item_parent.setVisibility(View.VISIBLE);
            } else {
                messageHolder.ll_item_parent.setVisibility(View.GONE);
            }
            // Sets the c image for a checked bean and unc otherwise on every bind, so a reused
            // holder shows the current bean's state.
            if (listBean.isCheck()) {
                messageHolder.imgSel.setImageResource(R.mipmap.c);
            } else {
                messageHolder.imgSel.setImageResource(R.mipmap.unc);
            }

            // A new listener is attached on each bind. It flips the check flag of the bean at the
            // bound position and redraws all rows, so the image updates.
            messageHolder.ll_item_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dataBeanList.get(position).setCheck(!dataBeanList.get(position).isCheck());
                    notifyDataSetChanged();
                }
            });
        } else if (holder instanceof NothingHolder) {
            NothingHolder nothingHolder = (NothingHolder) holder;
            // Fixed text and image for the empty-list row; they do not depend on the data.
            nothingHolder.tv_nothing.setText("暂无其他客户！");
            nothingHolder.iv_nothing.setImageResource(R.mipmap.default_not_employee);
        } else if (holder instanceof NullHolder) {
            NullHolder nullHolder = (NullHolder) holder;
        }

    }

    @Override
    public int getItemCount() {
        // Reports one row when there is no data so the placeholder can appear. For example, null
        // or size 0 gives 1, and 4 beans give 4.
        if (dataBeanList == null || dataBeanList.size() == 0) {
            return 1;
        } else {
            return dataBeanList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (null == dataBeanList) {
            return TYPE_NULL;
        }
        if (dataBeanList.size() == 0) {
            return TYPE_NOTHING;
        } else {
            return TYPE_CONTENT;
        }
    }

    /**
     * Holds the blank null_layout row shown while dataBeanList is null; it has no bound views.
     */
    class NullHolder extends RecyclerView.ViewHolder {
        public NullHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds the empty-list row; ButterKnife fills its two views in the constructor, before any
     * bind.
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
     * Holds one content row; its four views are found by ButterKnife when the holder is
     * constructed.
     */
    class MessageWorkHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item_parent)
        LinearLayout ll_item_parent;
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
}
