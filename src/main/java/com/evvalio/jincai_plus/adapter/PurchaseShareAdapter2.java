/*
 * Fills a RecyclerView with buy-list lines, one row per BuyHomeListResult.DetailsBean, or with one
 * placeholder row for a null or empty list. getItemCount and getItemViewType read dataBeanList to
 * choose the null, nothing or content layout, and onCreateViewHolder inflates it. onBindViewHolder
 * fills content rows from the item at the same index and uses status to pick between a compact row
 * and a full row. setDataBeanList, updateListView and remvePos all change the list and then call
 * notifyDataSetChanged, which rebuilds every row.
 */
package com.evvalio.jincai_plus.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.model.BuyHomeListResult;
import com.evvalio.jincai_plus.model.OrderCateBean;
import com.evvalio.jincai_plus.model.PurchaseDetailResult;

import java.util.ArrayList;
import java.util.List;

public class PurchaseShareAdapter2 extends RecyclerView.Adapter {
    private Context context;
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_NOTHING = 2;
    private static final int TYPE_NULL = 3;
    /**
     * Shared by reference with callers: null gives the null row, an empty list gives the nothing
     * row, and element i otherwise fills row i.
     */
    public List<BuyHomeListResult.DetailsBean> dataBeanList;
    /**
     * Read on every bind to pick the row mode. Only updateListView sets it and it starts at 0, so
     * a list given only through setDataBeanList shows full rows.
     */
    public int status;
    private GoodsServiceCallBack goodsServiceCallBack;
    public void setGoodsServiceCallBack(GoodsServiceCallBack goodsServiceCallBack) { this.goodsServiceCallBack = goodsServiceCallBack; }
    public PurchaseShareAdapter2(Context context) {
        this.context = context;
    }

    public void setDataBeanList(List<BuyHomeListResult.DetailsBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    /**
     * A null or empty list is left alone. On a non-empty list a pos outside 0..size-1 makes
     * List.remove throw, and removing the last item switches the view to the nothing row.
     */
    public void remvePos(int pos) {
        if(dataBeanList != null && dataBeanList.size() > 0) {
            dataBeanList.remove(pos);
            notifyDataSetChanged();
        }
    }

    public void updateListView(List<BuyHomeListResult.DetailsBean> list, int status) {
        if (dataBeanList == null) {
            dataBeanList = new ArrayList<>();
        }
        // The list is kept, not copied, and status is updated in the same call, so each rebind
        // sees both together.
        this.dataBeanList = list;
        this.status = status;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case TYPE_CONTENT:
                //采购商品列表
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                View useGuideView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buy_share_list, parent, false);
                useGuideView.setLayoutParams(params);
                return new UseGuideHolder(useGuideView);
            case TYPE_NOTHING:
                //暂无数据
                LinearLayout.LayoutParams ns = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                View nsView = LayoutInflater.from(parent.getContext()).inflate(R.layout.nothing_layout1, parent, false);
                nsView.setLayoutParams(ns);
                return new NothingHolder(nsView);
            case TYPE_NULL:
                LinearLayout.LayoutParams empty = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                View emptyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.null_layout, parent, false);
                emptyView.setLayoutParams(empty);
                return new NullHolder(emptyView);
            default:
                return null;
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (dataBeanList == null) {
            return TYPE_NULL;
        } else if (dataBeanList.size() == 0) {
            return TYPE_NOTHING;
        } else {
            return TYPE_CONTENT;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof UseGuideHolder) {
            UseGuideHolder vHolder = (UseGuideHolder) holder;
            // Content rows exist only while the list has items, so position indexes the list
            // directly and placeholder holders are never filled.
            if (dataBeanList != null && dataBeanList.size() > 0) {
                // status 1 hides columns 3 and 4 and puts the quantity in column 5. Any other
                // status shows quantity, delivery quantity and delivery money in columns 3, 4 and
                // 5. Both branches set visibility, so a recycled row never keeps the other mode.
                if (status == 1) {
                    vHolder.tv_title4_share.setVisibility(View.GONE);
                    vHolder.tv_title3_share.setVisibility(View.GONE);
                    vHolder.tv_title5_share.setText(dataBeanList.get(position).getNum());
                } else {
                    vHolder.tv_title4_share.setVisibility(View.VISIBLE);
                    vHolder.tv_title3_share.setVisibility(View.VISIBLE);
                    vHolder.tv_title3_share.setText(dataBeanList.get(position).getNum());
                    vHolder.tv_title4_share.setText(dataBeanList.get(position).getDelivery_num());
                    vHolder.tv_title5_share.setText(dataBeanList.get(position).getDelivery_money());
                }
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                // Column 1 shows the goods name on one line and the code on the next.
                spannableStringBuilder.append(dataBeanList.get(position).getGoods_name() + "\n");
                spannableStringBuilder.append(dataBeanList.get(position).getCode());
                vHolder.tv_title1_share.setText(spannableStringBuilder);
                // Unit and spec are joined with a slash, so unit box and spec 12 give box/12.
                vHolder.tv_title2_share.setText(dataBeanList.get(position).getUnit_name() + "/" + dataBeanList.get(position).getSpec_name());
                // Only the first remark is shown. A null or empty remark list hides the block.
                if (dataBeanList.get(position).getRemark() != null && dataBeanList.get(position).getRemark().size() > 0) {
                    vHolder.llRemark.setVisibility(View.VISIBLE);
                    vHolder.tvRemark.setText(dataBeanList.get(position).getRemark().get(0));
                } else {
                    vHolder.llRemark.setVisibility(View.GONE);
                }
            }


        }
    }

    private BuyHomeListResult.DetailsBean getDetailsBean(int position) {
        return dataBeanList.get(position);
    }

    @Override
    public int getItemCount() {
        // Placeholder states count as one row. Sizes 0 and 1 both give 1, and size 5 gives 5.
        return (dataBeanList == null || dataBeanList.size() == 0) ? 1 : dataBeanList.size();
    }

    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title1_share)
        TextView tv_title1_share;
        @BindView(R.id.tv_title2_share)
        TextView tv_title2_share;
        @BindView(R.id.tv_title3_share)
        TextView tv_title3_share;
        @BindView(R.id.tv_title4_share)
        TextView tv_title4_share;
        @BindView(R.id.tv_title5_share)
        TextView tv_title5_share;
        @BindView(R.id.llRemark)
        LinearLayout llRemark;
        @BindView(R.id.tvRemark)
        TextView tvRemark;

        public UseGuideHolder(View itemView) {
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

    public interface GoodsServiceCallBack {
        void onItemCheck(PurchaseDetailResult.DetailsBean detailsBean, int type);

        void onItemClick(OrderCateBean.DataBean.ListBean listBean, int pos);

        void onChangeUnit(PurchaseDetailResult.DetailsBean detailsBean, int goods_id);

        void showRefuseInfo(PurchaseDetailResult.DetailsBean detailsBean);
    }

    /**
     * Holds null_layout with no bound views, so binding leaves it as inflated.
     */
    class NullHolder extends RecyclerView.ViewHolder {

        public NullHolder(View itemView) {
            super(itemView);
        }
    }

}
