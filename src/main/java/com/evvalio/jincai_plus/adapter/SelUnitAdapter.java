/*
 * Lists units in a RecyclerView and keeps the selection by name in cov_name rather than by index.
 * The bean whose name equals cov_name gets a white background and every other bean light grey.
 * Tapping a row stores its name, redraws all rows and, if a listener is set, reports the name and
 * position to it. A null list shows one blank row and an empty list one placeholder row whose text
 * and image are hidden.
 */
package com.evvalio.jincai_plus.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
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
import com.evvalio.jincai_plus.model.UnitResult;

import java.util.ArrayList;
import java.util.List;

public class SelUnitAdapter extends RecyclerView.Adapter {
    Context context;

    /**
     * Optional; the click handler checks it for null before calling it.
     */
    private OnAddrActionListener onAddrActionListener;

    public void setSelId(int selId) {
        this.selId = selId;
        notifyDataSetChanged();
    }

    public int selId = -1;

    public interface OnAddrActionListener {
        void onClickSelItem(String cov_name, int pos);
    }

    public void setOnAddrActionListener(OnAddrActionListener onAddrActionListener) {
        this.onAddrActionListener = onAddrActionListener;
    }

    public void removePos(int pos) {
        // -1 and a null or empty list are ignored; any other index outside the list makes
        // List.remove throw.
        if (pos != -1) {
            if (dataBeanList != null && dataBeanList.size() != 0) {
                dataBeanList.remove(pos);
                notifyDataSetChanged();
            }
        }
    }

    public List<UnitResult.ListBean> getDataBeanList() {
        return dataBeanList;
    }

    /**
     * Keeps the caller's list by reference: null selects the blank row, and empty selects the
     * placeholder.
     */
    public void setDataBeanList(List<UnitResult.ListBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_NOTHING = 2;
    private static final int TYPE_NULL = 3;

    private List<UnitResult.ListBean> dataBeanList;

    /**
     * Selected unit name, compared with bean names by equals, so two units with the same name
     * would both show as selected.
     */
    String cov_name;

    /**
     * Lets callers preselect a unit by name; null or empty leaves every row grey.
     */
    public void setSelName(String cov_name) {
        this.cov_name = cov_name;
        notifyDataSetChanged();
    }

    /**
     * 更新列表内容
     *
     * @param list
     * @param isAdd true:list添加到当前列表
     *              false:新列表
     */
    public void updateListView(List<UnitResult.ListBean> list, boolean isAdd) {
        // Appending to a null list first creates an ArrayList and copies the items in; a null
        // argument makes addAll throw. Replacing stores the argument itself, null included.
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
     * The content row wraps its height, while both placeholders fill the parent; an unknown
     * viewType yields null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        LinearLayout.LayoutParams params;
        switch (viewType) {
            case TYPE_CONTENT:
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sel_unit, parent, false);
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
            final UnitResult.ListBean bean = dataBeanList.get(position);
            holder1.tv_unit_name.setText(bean.getName());

            // isEmpty is tested first, so equals is never called on a null cov_name. With cov_name
            // "A", the row named "A" turns white and the rest stay grey.
            if (TextUtils.isEmpty(cov_name)) {
                holder1.tv_unit_name.setBackgroundColor(Color.parseColor("#e5e5e5"));
            } else if (cov_name.equals(bean.getName())) {
                holder1.tv_unit_name.setBackgroundColor(Color.parseColor("#ffffff"));
            } else {
                holder1.tv_unit_name.setBackgroundColor(Color.parseColor("#e5e5e5"));
            }

            holder1.tv_unit_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The name is stored before the redraw so that the rebind recolors every row.
                    // The listener then gets that name and the position captured at bind time.
                    cov_name = dataBeanList.get(position).getName();
                    notifyDataSetChanged();

                    if (onAddrActionListener != null) {
                        onAddrActionListener.onClickSelItem(cov_name, position);
                    }
                }
            });

        } else if (holder instanceof NothingHolder) {
            final NothingHolder holder1 = (NothingHolder) holder;
            // Text is cleared and the image set, but both are hidden, so the empty-list row shows
            // nothing.
            holder1.tv_nothing.setText("");
            holder1.iv_nothing.setImageResource(R.mipmap.default_not_employee);
            holder1.tv_nothing.setVisibility(View.GONE);
            holder1.iv_nothing.setVisibility(View.GONE);
        } else if (holder instanceof NullHolder) {
            final NullHolder holder1 = (NullHolder) holder;
        }
    }

    @Override
    public int getItemCount() {
        // Never returns 0: a null or empty list still yields one placeholder row.
        if (dataBeanList != null && dataBeanList.size() != 0) {
            return dataBeanList.size();
        }
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        // position is ignored, so every row shares a single kind decided by the list state.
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
        @BindView(R.id.tv_unit_name)
        TextView tv_unit_name;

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
}
