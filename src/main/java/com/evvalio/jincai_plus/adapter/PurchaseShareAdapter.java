/*
 * Fills a RecyclerView with purchase detail lines, one row per PurchaseDetailResult.DetailsBean,
 * or with a single placeholder row when there is nothing to show. getItemCount and getItemViewType
 * read dataBeanList to choose a null-list row, an empty-list row or content rows.
 * onCreateViewHolder inflates the layout for that type, and onBindViewHolder fills content rows
 * from the item at the same index. Callers replace the list with setDataBeanList or
 * updateListView, or drop one item with remvePos, and each of these ends in notifyDataSetChanged
 * so that every row is rebuilt.
 */
package com.evvalio.jincai_plus.adapter;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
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

public class PurchaseShareAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * View-type codes shared by getItemViewType and the switch in onCreateViewHolder.
     */
    private static final int TYPE_CONTENT = 1;
    private static final int TYPE_NOTHING = 2;
    private static final int TYPE_NULL = 3;
    /**
     * null selects the null row, an empty list selects the nothing row, and otherwise element i is
     * row i. The field is public, so edits made from outside show only after a notify call.
     */
    public List<PurchaseDetailResult.DetailsBean> dataBeanList;
    public int status;
    private GoodsServiceCallBack goodsServiceCallBack;
    public void setGoodsServiceCallBack(GoodsServiceCallBack goodsServiceCallBack) { this.goodsServiceCallBack = goodsServiceCallBack; }
    public PurchaseShareAdapter(Context context) {
        this.context = context;
    }

    public void setDataBeanList(List<PurchaseDetailResult.DetailsBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    /**
     * With a null or empty list this does nothing. On a non-empty list a pos outside 0..size-1
     * makes List.remove throw. Removing the last item leaves an empty list, so the single nothing
     * row is shown next.
     */
    public void remvePos(int pos) {
        if(dataBeanList != null && dataBeanList.size() > 0) {
            dataBeanList.remove(pos);
            notifyDataSetChanged();
        }
    }

    public void updateListView(List<PurchaseDetailResult.DetailsBean> list, int status) {
        if (dataBeanList == null) {
            dataBeanList = new ArrayList<>();
        }
        // The caller's list is kept by reference, so a null argument switches the view to the null
        // row.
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
            // Only content holders are filled, and content rows exist only when the list has
            // items, so position is always a valid index here.
            if (dataBeanList != null && dataBeanList.size() > 0) {
                vHolder.tv_title4_share.setVisibility(View.VISIBLE);
                vHolder.tv_title3_share.setVisibility(View.VISIBLE);
                vHolder.tv_title3_share.setText(dataBeanList.get(position).getNum());
                vHolder.tv_title4_share.setText(dataBeanList.get(position).getDelivery_num());
                vHolder.tv_title5_share.setText(dataBeanList.get(position).getDelivery_money());

                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                // Column 1 shows two lines: the goods name, then the code.
                spannableStringBuilder.append(dataBeanList.get(position).getGoods_name() + "\n");
                spannableStringBuilder.append(dataBeanList.get(position).getCode());
                vHolder.tv_title1_share.setText(spannableStringBuilder);
                // Column 2 joins unit and spec with a slash, so unit box and spec 12 give box/12.
                vHolder.tv_title2_share.setText(dataBeanList.get(position).getUnit_name() + "/" + dataBeanList.get(position).getSpec_name());
                // A missing merchant or store name hides the store header and leaves tv_store_name
                // untouched.
                if(TextUtils.isEmpty(dataBeanList.get(position).getMerchant_name()) || TextUtils.isEmpty(dataBeanList.get(position).getStore_name())){
                    vHolder.ll_store.setVisibility(View.GONE);
                }else {
                    //与上一条同商户同门店时不再显示门店
                    if (position != 0) {
                        // Consecutive items with the same merchant and store share one header.
                        // With merchant M and store S at positions 0, 1 and 2, only position 0
                        // shows it. If the previous item's name is null, equals returns false and
                        // the header shows.
                        if (dataBeanList.get(position).getMerchant_name().equals(dataBeanList.get(position - 1).getMerchant_name()) && dataBeanList.get(position).getStore_name().equals(dataBeanList.get(position - 1).getStore_name())) {
                            vHolder.ll_store.setVisibility(View.GONE);
                        } else {
                            vHolder.ll_store.setVisibility(View.VISIBLE);
                        }
                    } else {
                        vHolder.ll_store.setVisibility(View.VISIBLE);
                    }
                    // The text is set even when the header is hidden, for example M and S give 【M】
                    // S.
                    vHolder.tv_store_name.setText("【"+ dataBeanList.get(position).getMerchant_name() + "】 " + dataBeanList.get(position).getStore_name());
                }
                // Only the first remark string is shown. A null or empty remark list hides the
                // remark block.
                if (dataBeanList.get(position).getRemark() != null && dataBeanList.get(position).getRemark().size() > 0) {
                    vHolder.llRemark.setVisibility(View.VISIBLE);
                    vHolder.tvRemark.setText(dataBeanList.get(position).getRemark().get(0));
                } else {
                    vHolder.llRemark.setVisibility(View.GONE);
                }
            }


        }
    }

    private PurchaseDetailResult.DetailsBean getDetailsBean(int position) {
        return dataBeanList.get(position);
    }

    @Override
    public int getItemCount() {
        // Null and empty lists both report one row, the placeholder. Sizes 0 and 1 both give 1,
        // and size 5 gives 5.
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
        @BindView(R.id.tv_store_name)
        TextView tv_store_name;
        @BindView(R.id.llRemark)
        LinearLayout llRemark;
        @BindView(R.id.ll_store)
        LinearLayout ll_store;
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
     * Holds the null_layout view. No fields are bound, so onBindViewHolder leaves it as inflated.
     */
    class NullHolder extends RecyclerView.ViewHolder {

        public NullHolder(View itemView) {
            super(itemView);
        }
    }

}
