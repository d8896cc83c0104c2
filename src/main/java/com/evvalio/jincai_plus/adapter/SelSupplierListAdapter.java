/*
 * Lists SupplierResult.ListBean names as a multi-select. Tapping a row flips that bean's checked
 * flag and rebinds the list. Checked rows get main_color text and the c image, and the others get
 * color_333333 and unc. Because selection lives in the beans, the chosen entries are those in
 * getDataBeanList whose isChecked is true. A null list shows one blank row and an empty list shows
 * one NothingHolder row. setDataBeanList, updateListView and removePos all end with
 * notifyDataSetChanged.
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

import java.util.ArrayList;
import java.util.List;

public class SelSupplierListAdapter extends RecyclerView.Adapter {
    /**
     * These codes are produced by getItemViewType and consumed by onCreateViewHolder's switch, so
     * they must stay distinct.
     */
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_NOTHING = 2;
    private static final int TYPE_NULL = 3;

    Context context;
    List<String> tagList;
    /**
     * Defaults to -1; setSelId updates it and triggers a full rebind.
     */
    public int selId = -1;
    private List<SupplierResult.ListBean> dataBeanList;
    OnitemClickListener onitemClickListener;

    public void setSelId(int pos) {
        selId = pos;
        notifyDataSetChanged();
    }

    /**
     * pos -1 is ignored. Any other value must be a valid index, because List.remove(int) throws
     * otherwise. An emptied list then shows the NothingHolder row.
     */
    public void removePos(int pos) {
        if (pos != -1) {
            if (dataBeanList != null && dataBeanList.size() != 0) {
                dataBeanList.remove(pos);
                notifyDataSetChanged();
            }
        }

    }

    public List<SupplierResult.ListBean> getDataBeanList() {
        return dataBeanList;
    }

    public void setDataBeanList(List<SupplierResult.ListBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    /**
     * 刷新列表
     *
     * @param list  列表数据
     * @param isAdd 是否追加
     */
    public void updateListView(List<SupplierResult.ListBean> list, boolean isAdd) {
        // Appending to a null list creates an ArrayList first, and list must be non-null for
        // addAll. For example, 4 existing items plus 3 new ones gives a count of 7.
        if (isAdd) {
            if (dataBeanList == null) {
                dataBeanList = new ArrayList<>();
            }
            dataBeanList.addAll(list);
        } else {

            // Keeps the caller's reference, so passing null switches back to the blank NullHolder
            // row.
            this.dataBeanList = list;
        }
        notifyDataSetChanged();
    }

    public SelSupplierListAdapter(Context context) {
        this.context = context;
        tagList = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_CONTENT:
                // Content rows wrap their height, while the placeholders below match the parent so
                // the single row fills the list.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sel_supplier, parent, false);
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

        // Reached only for a viewType outside the three codes.
        return null;

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MessageWorkHolder) {
            // With no data, the recycled holder keeps whatever it showed before.
            if (dataBeanList != null && dataBeanList.size() > 0) {
                MessageWorkHolder messageHolder = (MessageWorkHolder) holder;

                SupplierResult.ListBean bean = dataBeanList.get(position);

                messageHolder.tv_name.setText(bean.getName());

                // Both branches set the color and the image, so a recycled row never keeps the
                // previous bean's checked look.
                if (bean.isChecked()) {
                    messageHolder.tv_name.setTextColor(context.getResources().getColor(R.color.main_color));
                    messageHolder.imgSel.setImageResource(R.mipmap.c);

                } else {
                    messageHolder.tv_name.setTextColor(context.getResources().getColor(R.color.color_333333));
                    messageHolder.imgSel.setImageResource(R.mipmap.unc);

                }

                messageHolder.ll_item_parent.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The flag is toggled on the bean at the bound position, and the full
                        // refresh redraws its color and image. Tapping twice restores the original
                        // state.
                        dataBeanList.get(position).setChecked(!dataBeanList.get(position).isChecked());

                        notifyDataSetChanged();

                    }
                });
            }
        } else if (holder instanceof NothingHolder) {
            NothingHolder nothingHolder = (NothingHolder) holder;

            // The empty state shows this fixed message with the default_not_employee image.
            nothingHolder.tv_nothing.setText("暂无其他客户！");
            nothingHolder.iv_nothing.setImageResource(R.mipmap.default_not_employee);

        } else if (holder instanceof NullHolder) {
            NullHolder nullHolder = (NullHolder) holder;
        }

    }

    @Override
    public int getItemCount() {
        // A null or empty list still reports one row for its placeholder.
        if (dataBeanList == null || dataBeanList.size() == 0) {
            return 1;
        } else {
            return dataBeanList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on the list, not on position, because placeholders and content
        // never share the list.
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
        @BindView(R.id.imgSel)
        ImageView imgSel;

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
        void onItemClick(int position);
    }

    public void setOnitemClickListener(OnitemClickListener onitemClickListener) {
        this.onitemClickListener = onitemClickListener;
    }
}
