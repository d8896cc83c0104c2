/*
 * Shows supplier entries in a RecyclerView with single selection, plus a placeholder row when
 * there is nothing to list. getItemViewType picks the row kind from the list state: a null list
 * gives one blank row, an empty list one "nothing" row, and otherwise every entry is a content
 * row. setDataBeanList, updateListView and removePos change the list, and each one redraws every
 * row. Tapping a content row unchecks all beans, checks the tapped one and redraws, so the beans'
 * checked flags hold the selection that callers read back through getDataBeanList.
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
import com.evvalio.jincai_plus.model.SupplierResult;
import com.evvalio.jincai_plus.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

public class SelSupplierListAdapter2 extends RecyclerView.Adapter {
    Context context;
    List<String> tagList;
    OnitemClickListener onitemClickListener;

    public void setSelId(int selId) {
        this.selId = selId;
        notifyDataSetChanged();
    }

    public int selId = -1;

    /**
     * Removes the entry at pos and redraws. A pos of -1 and a null or empty list are ignored, but
     * any other index outside the list makes List.remove throw. Removing the last entry leaves an
     * empty list, so the single "nothing" row appears.
     */
    public void removePos(int pos) {
        if (pos != -1) {
            if (dataBeanList != null && dataBeanList.size() != 0) {
                dataBeanList.remove(pos);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Returns the adapter's own list, not a copy, so changes made through it appear at the next
     * notify.
     */
    public List<SupplierResult.ListBean> getDataBeanList() {
        return dataBeanList;
    }

    /**
     * Keeps the caller's list by reference. Passing null switches to the blank row, and an empty
     * list to the "nothing" row.
     */
    public void setDataBeanList(List<SupplierResult.ListBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_NOTHING = 2;
    private static final int TYPE_NULL = 3;

    private List<SupplierResult.ListBean> dataBeanList;

    /**
     * 更新列表内容
     *
     * @param list
     * @param isAdd true:list添加到当前列表
     *              false:新列表
     */
    public void updateListView(List<SupplierResult.ListBean> list, boolean isAdd) {
        // When appending to a null list, a new ArrayList is made and the items are copied into it
        // rather than sharing the caller's list; a null list argument makes addAll throw. Without
        // isAdd the argument itself becomes the data, null included.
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

    public SelSupplierListAdapter2(Context context) {
        this.context = context;
        this.tagList = new ArrayList<>();
    }

    /**
     * Content rows wrap their height, while the placeholder layouts fill the parent so the single
     * row covers the list area; an unknown viewType yields null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        LinearLayout.LayoutParams params;
        switch (viewType) {
            case TYPE_CONTENT:
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sel_supplier, parent, false);
                view.setLayoutParams(params);
                return new MessageWorkHolder(view);
            case TYPE_NOTHING:
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.nothing_layout1, parent, false);
                view.setLayoutParams(params);
                return new NothingHolder(view);
            case TYPE_NULL:
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.null_layout, parent, false);
                view.setLayoutParams(params);
                return new NullHolder(view);
            default:
                break;
        }

        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MessageWorkHolder) {
            if (dataBeanList == null || dataBeanList.size() <= 0) {
                return;
            }
            final MessageWorkHolder holder1 = (MessageWorkHolder) holder;
            final SupplierResult.ListBean bean = dataBeanList.get(position);
            holder1.tv_name.setText(bean.getName());

            // A bean flagged not shown collapses to zero size rather than being removed, so the
            // positions of the other entries stay the same.
            if (dataBeanList.get(position).isShow()) {
                setVisibility(true, holder1.ll_item_parent);
            } else {
                setVisibility(false, holder1.ll_item_parent);
            }

            // Both branches set both the text color and the icon, so a recycled row never keeps
            // the previous bean's look.
            if (bean.isChecked()) {
                holder1.tv_name.setTextColor(context.getResources().getColor(R.color.main_color));
                holder1.imgSel.setImageResource(R.mipmap.c);
            } else {
                holder1.tv_name.setTextColor(context.getResources().getColor(R.color.color_333333));
                holder1.imgSel.setImageResource(R.mipmap.unc);
            }

            // Clearing every flag before setting the tapped one keeps at most one bean checked.
            // With A checked, tapping C leaves only C checked. position is the value captured when
            // this row was bound.
            holder1.ll_item_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < dataBeanList.size(); i++) {
                        dataBeanList.get(i).setChecked(false);
                    }
                    dataBeanList.get(position).setChecked(true);
                    notifyDataSetChanged();
                }
            });
        } else if (holder instanceof NothingHolder) {
            // Empty-list row: a fixed message and image.
            final NothingHolder holder1 = (NothingHolder) holder;
            holder1.tv_nothing.setText("暂无其他客户！");
            holder1.iv_nothing.setImageResource(R.mipmap.default_not_employee);
        } else if (holder instanceof NullHolder) {
            final NullHolder holder1 = (NullHolder) holder;
        }
    }

    /**
     * 设置itemview显示隐藏
     *
     * @param isVisible
     * @param itemView
     */
    public void setVisibility(boolean isVisible, View itemView) {
        // Fresh RecyclerView.LayoutParams replace the view's own each time. Visible means a height
        // of 50 dp converted to pixels by DensityUtils and full width; hidden means 0 by 0 plus
        // GONE, so the view takes no space.
        RecyclerView.LayoutParams params = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        if (isVisible) {
            params.height = DensityUtils.dip2px(context, 50);
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            itemView.setVisibility(View.VISIBLE);
        } else {
            params.height = 0;
            params.width = 0;
            itemView.setVisibility(View.GONE);
        }
        itemView.setLayoutParams(params);
    }

    @Override
    public int getItemCount() {
        // Never returns 0, so a placeholder can show: no entries, or a null list, gives 1, and 5
        // entries give 5.
        if (dataBeanList != null && dataBeanList.size() != 0) {
            return dataBeanList.size();
        }
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // position is not used; the whole list shares a single row kind.
        if (dataBeanList == null) {
            return TYPE_NULL;
        }
        if (dataBeanList.size() == 0) {
            return TYPE_NOTHING;
        }
        return TYPE_CONTENT;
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

    /**
     * Blank row with no bound views.
     */
    class NullHolder extends RecyclerView.ViewHolder {
        public NullHolder(View itemView) {
            super(itemView);
        }
    }

    public void setOnitemClickListener(OnitemClickListener onitemClickListener) {
        this.onitemClickListener = onitemClickListener;
    }

    public interface OnitemClickListener {
        void onItemClick(int pos);
    }
}
