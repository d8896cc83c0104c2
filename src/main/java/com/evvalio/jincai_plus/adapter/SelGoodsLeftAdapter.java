package com.evvalio.jincai_plus.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.model.GoodsCateListResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Left category column of the goods picker. The highlighted row follows each bean's checked flag,
 * which the caller sets in onClickSelItem before it notifies the adapter. A null or empty list
 * shows no rows.
 */
public class SelGoodsLeftAdapter extends RecyclerView.Adapter {

    Context context;
    private List<GoodsCateListResult.ListBean> dataBeanList;
    private OnAddrActionListener onAddrActionListener;

    public SelGoodsLeftAdapter(Context context) {
        this.context = context;
    }

    public void setOnAddrActionListener(OnAddrActionListener onAddrActionListener) {
        this.onAddrActionListener = onAddrActionListener;
    }

    /**
     * With isAdd the list is appended, creating the current one first; otherwise it replaces the
     * current one. The reference is kept, so the caller's checked flags show on the next notify.
     */
    public void updateListView(List<GoodsCateListResult.ListBean> list, boolean isAdd) {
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
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_sel_goods_left, parent, false);
        view.setLayoutParams(layoutParams);
        return new MessageWorkHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MessageWorkHolder) {
            MessageWorkHolder messageHolder = (MessageWorkHolder) holder;
            GoodsCateListResult.ListBean bean = dataBeanList.get(position);
            messageHolder.tv_name.setText(bean.getName());
            // Both branches set every style, because a recycled holder keeps the previous one.
            if (bean.isChecked()) {
                messageHolder.tv_name.setTextColor(context.getResources().getColor(R.color.main_color));
                messageHolder.ll_item_parent.setBackgroundColor(context.getResources().getColor(R.color.white));
                messageHolder.view_tag.setVisibility(View.VISIBLE);
            } else {
                messageHolder.tv_name.setTextColor(context.getResources().getColor(R.color.color_666666));
                messageHolder.ll_item_parent.setBackgroundColor(context.getResources().getColor(R.color.color_f1f1f1));
                messageHolder.view_tag.setVisibility(View.INVISIBLE);
            }
            messageHolder.ll_item_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onAddrActionListener != null)
                        onAddrActionListener.onClickSelItem(position);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    class MessageWorkHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.ll_item_parent)
        LinearLayout ll_item_parent;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.view_tag)
        View view_tag;

        public MessageWorkHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnAddrActionListener {
        void onClickSelItem(int index);
    }
}
