/*
 * Shows sub-category chips from a list of ListBean that the caller owns, and reports each chip tap
 * to GoodsServiceCallBack with the bean and its position. Data comes in through setDataBeanList or
 * updateListView, and both end in a full refresh. A full bind sets the text, the highlight and the
 * click listener, while a bind carrying payload 101 redraws only the highlight. The highlight rule
 * reads the selected flags of the whole list, so changing one chip's flag can change how other
 * chips look.
 */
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
 * Sub-category chips above a goods list. Callers mark the chosen chip in one of two ways: the
 * goods pages move the selected flag, the stock search page the checked flag. A chip is
 * highlighted when it is selected, or when it is checked and no chip of the list is selected.
 * notifyItemChanged(pos, 101) refreshes only that chip's highlight.
 */
public class GoodsCateChildListAdapter extends RecyclerView.Adapter {

    /**
     * Payload that asks for the highlight only.
     */
    private static final int PAYLOAD_SELECT = 101;

    /**
     * Public and may be the caller's own list, so changes made from outside show only after a
     * notify call.
     */
    public List<GoodsCateListResult.ListBean> dataBeanList;

    private Context context;
    /**
     * Optional; while it is null, chip taps do nothing.
     */
    private GoodsServiceCallBack goodsServiceCallBack;

    public void setGoodsServiceCallBack(GoodsServiceCallBack goodsServiceCallBack) {
        this.goodsServiceCallBack = goodsServiceCallBack;
    }

    public GoodsCateChildListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list by reference, so flags the caller sets show on the next notify.
     */
    public void setDataBeanList(List<GoodsCateListResult.ListBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    /**
     * 更新数据
     * true是旧数据上添加新数据，false是直接替换旧数据
     */
    public void updateListView(List<GoodsCateListResult.ListBean> list, boolean mIsLoadMore) {
        if (mIsLoadMore) {
            // Loading more onto an empty adapter starts a new list, so the first batch is copied
            // rather than kept.
            if (dataBeanList == null) {
                dataBeanList = new ArrayList<>();
            }
            // Otherwise this appends into the held list, which may be the caller's own list from
            // setDataBeanList, so that list grows too.
            dataBeanList.addAll(list);
        } else {
            // Replacing keeps the given list by reference; a null list shows zero chips.
            dataBeanList = list;
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each chip is only as wide as its text.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        View rootView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.item_job_detail_tag_flowlayout2, parent, false);
        rootView.setLayoutParams(params);
        return new UseGuideHolder(rootView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        // Payloads arrive as boxed Integers, so contains(101) matches the value passed to
        // notifyItemChanged. The bounds check skips a position the list no longer has.
        if (!payloads.isEmpty() && payloads.contains(PAYLOAD_SELECT) && holder instanceof UseGuideHolder) {
            if (dataBeanList != null && position < dataBeanList.size()) {
                setSelectStyle((UseGuideHolder) holder, position);
            }
            return;
        }
        // Any other payload, or none, goes through the full bind below.
        super.onBindViewHolder(holder, position, payloads);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof UseGuideHolder) {
            UseGuideHolder holder1 = (UseGuideHolder) holder;
            // A null or empty list binds nothing, but getItemCount already returns 0 in that case.
            if (dataBeanList != null && dataBeanList.size() > 0) {
                holder1.tv_tag.setText("" + dataBeanList.get(position).getName());
                setSelectStyle(holder1, position);
                // The listener captures the position from bind time, so after inserts or removals
                // without a rebind it reads whatever chip now sits at that index.
                holder1.tv_tag.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (goodsServiceCallBack != null) {
                            goodsServiceCallBack.onItemClick(dataBeanList.get(position), position);
                        }
                    }
                });
            }
        }
    }

    private void setSelectStyle(UseGuideHolder holder1, int position) {
        if (isHighlighted(position)) {
            holder1.tv_tag.setBackground(context.getResources().getDrawable(R.drawable.shape_main_all52));
            holder1.tv_tag.setTextColor(context.getResources().getColor(R.color.main_color));
        } else {
            holder1.tv_tag.setBackground(context.getResources().getDrawable(R.drawable.shape_f1_all5));
            holder1.tv_tag.setTextColor(context.getResources().getColor(R.color.color_898989));
        }
    }

    /**
     * Example with three chips, none selected and chip 2 checked: chip 2 lights up. Once chip 0 is
     * selected, chip 0 lights and chip 2 goes dark, because any selected chip outranks checked
     * ones. Each call scans the whole list.
     */
    private boolean isHighlighted(int position) {
        GoodsCateListResult.ListBean bean = dataBeanList.get(position);
        if (bean.isSelected()) {
            return true;
        }
        for (GoodsCateListResult.ListBean item : dataBeanList) {
            if (item.isSelected()) {
                return false;
            }
        }
        // Reached only when no chip in the list is selected, so checked flags matter only in that
        // case.
        return bean.isChecked();
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tag)
        TextView tv_tag;

        public UseGuideHolder(View itemView) {
            super(itemView);
            // Fills tv_tag from itemView; the inflated layout must contain a TextView with id
            // tv_tag.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface GoodsServiceCallBack {
        void onItemClick(GoodsCateListResult.ListBean listBean, int pos);
    }
}
