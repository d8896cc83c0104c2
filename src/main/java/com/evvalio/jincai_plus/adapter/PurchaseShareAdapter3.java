/*
 * Shows purchase-detail lines in a RecyclerView, switching between a loading placeholder, an
 * empty-list placeholder and one row per detail bean, depending on the state of dataBeanList.
 * Callers feed data through setDataBeanList or updateListView. getItemCount and getItemViewType
 * both read that same list, so null gives one loading row, an empty list gives one "nothing" row,
 * and n beans give n content rows. onBindViewHolder fills only content rows, and the status set by
 * updateListView decides which quantity columns they show.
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
import com.evvalio.jincai_plus.model.OrderCateBean;
import com.evvalio.jincai_plus.model.PurchaseDetailResult;

import java.util.ArrayList;
import java.util.List;

public class PurchaseShareAdapter3 extends RecyclerView.Adapter {

    private Context context;
    private static final int TYPE_CONTENT = 1;//全部商品
    private static final int TYPE_NOTHING = 2;//无数据
    private static final int TYPE_NULL = 3;//加载中
    /**
     * Held by reference, so removals by remvePos are seen by whoever passed the list in, and
     * outside changes appear only after a notify call.
     */
    public List<PurchaseDetailResult.DetailsBean> dataBeanList;
    /**
     * When 1, content rows hide the third and fourth columns; any other value shows all five.
     */
    public int status;

    private GoodsServiceCallBack goodsServiceCallBack;

    public void setGoodsServiceCallBack(GoodsServiceCallBack goodsServiceCallBack) {
        this.goodsServiceCallBack = goodsServiceCallBack;
    }

    public PurchaseShareAdapter3(Context mContext) {
        context = mContext;
    }

    /**
     * Stores the list reference without copying and refreshes every row; passing null switches the
     * adapter to the single loading row.
     */
    public void setDataBeanList(List<PurchaseDetailResult.DetailsBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    /**
     * 删除对应的索引
     */
    public void remvePos(int pos){
        // The guard skips removal on a null or empty list, but pos must still lie inside the list.
        // Removing the last bean leaves size 0, so getItemCount stays 1 and the nothing
        // placeholder appears.
        if (dataBeanList!=null&&dataBeanList.size()>0){
            dataBeanList.remove(pos);
            notifyDataSetChanged();
        }
    }

    public void updateListView(List<PurchaseDetailResult.DetailsBean> list,int status) {
        if (dataBeanList == null) {
            dataBeanList = new ArrayList<>();
        }
        // status is set before notifyDataSetChanged so that the rows being rebound read the new
        // value together with the new list.
        this.dataBeanList = list;
        this.status = status;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Content rows span the width and wrap their height; both placeholders match the parent in
        // both directions, so the single placeholder row fills the list.
        switch (viewType) {
            case TYPE_CONTENT: {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buy_share_list, parent, false);
                itemView.setLayoutParams(layoutParams);
                return new UseGuideHolder(itemView);
            }
            case TYPE_NOTHING: {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.nothing_layout1, parent, false);
                itemView.setLayoutParams(layoutParams);
                return new NothingHolder(itemView);
            }
            case TYPE_NULL: {
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.null_layout, parent, false);
                itemView.setLayoutParams(layoutParams);
                return new NullHolder(itemView);
            }
        }
        return null;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on the list, not on position: in a placeholder state getItemCount
        // returns 1, so position 0 is the only one asked for.
        if (dataBeanList == null) {
            return TYPE_NULL;
        } else if (dataBeanList.size() == 0) {
            return TYPE_NOTHING;
        } else {
            return TYPE_CONTENT;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // Only UseGuideHolder rows receive data; placeholder holders stay as inflated.
        if (holder instanceof UseGuideHolder) {
            UseGuideHolder useGuideHolder = (UseGuideHolder) holder;
            if (dataBeanList != null) {
                if (dataBeanList.size() > 0) {
                    // With status 1 the fifth column shows getNum and columns three and four are
                    // hidden; otherwise they show num, delivery quantity and delivery money. Both
                    // branches set visibility, so a reused holder does not keep the other mode's
                    // state.
                    if (status ==1){
                        useGuideHolder.tv_title4_share.setVisibility(View.GONE);
                        useGuideHolder.tv_title3_share.setVisibility(View.GONE);
                        useGuideHolder.tv_title5_share.setText(dataBeanList.get(position).getNum());
                    } else {
                        useGuideHolder.tv_title4_share.setVisibility(View.VISIBLE);
                        useGuideHolder.tv_title3_share.setVisibility(View.VISIBLE);
                        useGuideHolder.tv_title3_share.setText(dataBeanList.get(position).getNum());
                        useGuideHolder.tv_title4_share.setText(dataBeanList.get(position).getDelivery_num());
                        useGuideHolder.tv_title5_share.setText(dataBeanList.get(position).getDelivery_money());
                    }
                    // Title one stacks the goods name over the code using the newline; title two
                    // joins unit and spec, e.g. unit "box" and spec "12" give "box/12".
                    SpannableStringBuilder builder = new SpannableStringBuilder();
                    builder.append(dataBeanList.get(position).getGoods_name()+"\n");
                    builder.append(dataBeanList.get(position).getCode());
                    useGuideHolder.tv_title1_share.setText(builder);
                    useGuideHolder.tv_title2_share.setText(dataBeanList.get(position).getUnit_name() + "/" + dataBeanList.get(position).getSpec_name());
                    // Only the first remark is shown; a null or empty remark list hides the whole
                    // remark container, which also keeps a recycled holder from showing a previous
                    // row's remark.
                    if (dataBeanList.get(position).getRemark() != null && dataBeanList.get(position).getRemark().size() > 0) {
                        useGuideHolder.llRemark.setVisibility(View.VISIBLE);
                        useGuideHolder.tvRemark.setText(dataBeanList.get(position).getRemark().get(0));
                    } else {
                        useGuideHolder.llRemark.setVisibility(View.GONE);
                    }
                }
            }

        }
    }

    private PurchaseDetailResult.DetailsBean getDetailsBean(int pos) {
        return dataBeanList.get(pos);
    }

    @Override
    public int getItemCount() {
        // For example: null gives 1, an empty list gives 1, and four beans give 4.
        return dataBeanList == null || dataBeanList.size() == 0 ? 1 : dataBeanList.size();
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

        public UseGuideHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife.bind creates the matching _ViewBinding for this holder, which fills the
            // annotated fields from itemView; until then they are null.
            ButterKnife.bind(this, itemView);
        }
    }


    /**
     * Loading placeholder: it has no view fields, so it does not call ButterKnife.
     */
    class NullHolder extends RecyclerView.ViewHolder {
        public NullHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    class NothingHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_nothing)
        ImageView iv_nothing;
        @BindView(R.id.tv_nothing)
        TextView tv_nothing;

        public NothingHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Contract a caller can register through setGoodsServiceCallBack; three methods take an item
     * with its position, while showRefuseInfo takes only the detail bean.
     */
    public interface GoodsServiceCallBack{
        void onChangeUnit(PurchaseDetailResult.DetailsBean item, int position);

        void onItemCheck(PurchaseDetailResult.DetailsBean item, int position);

        void onItemClick(OrderCateBean.DataBean.ListBean listBean, int position);

        //显示拒绝原因
        void showRefuseInfo(PurchaseDetailResult.DetailsBean item );
    }
}
