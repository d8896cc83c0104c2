/*
 * Shows the goods lines of one purchase detail in a RecyclerView and picks one of three row kinds
 * from the state of dataBeanList. A null list gives one blank row, an empty list gives one no-data
 * row, and otherwise there is one row per DetailsBean. Callers pass data through setDataBeanList
 * or updateListView, and each call redraws the whole list. onBindViewHolder fills a row with
 * image, name, quantities, price change, remarks, refund and status overlays, and adds a store
 * header where merchant or store changes. Tapping an image opens SeeImageActivity, and tapping the
 * refund row goes to the GoodsServiceCallBack if one is set.
 */
package com.evvalio.jincai_plus.adapter;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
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
import com.evvalio.jincai_plus.activity.SeeImageActivity;
import com.evvalio.jincai_plus.model.OrderCateBean;
import com.evvalio.jincai_plus.model.PurchaseDetailResult;
import com.evvalio.jincai_plus.utils.BigDecimalUtils;
import com.evvalio.jincai_plus.utils.GlideDisplay;
import com.evvalio.jincai_plus.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Declared as a raw RecyclerView.Adapter, so the holder methods work with the base ViewHolder, and
 * onBindViewHolder tests the concrete holder class itself.
 */
public class PurchaseDetailListAdapter extends RecyclerView.Adapter {
    private static final int TYPE_CONTENT = 1;//列表布局
    private static final int TYPE_NOTHING = 2;//暂无数据

    /**
     * The three type values matter only as distinct keys: getItemViewType returns them and
     * onCreateViewHolder switches on them.
     */
    private static final int TYPE_NULL = 3;//默认布局
    /**
     * Null means nothing has been loaded yet and empty means there are no lines; either case shows
     * a single placeholder row. The adapter keeps the caller's list by reference, so changes made
     * outside show only after a notify call.
     */
    public List<PurchaseDetailResult.DetailsBean> dataBeanList;
    /**
     * Optional; while it is null, taps on the refund row do nothing.
     */
    private GoodsServiceCallBack goodsServiceCallBack;
    private Context context;
    /**
     * Set only through updateListView, together with the list.
     */
    public int status;

    public void setGoodsServiceCallBack(GoodsServiceCallBack goodsServiceCallBack) {
        this.goodsServiceCallBack = goodsServiceCallBack;
    }

    public PurchaseDetailListAdapter(Context context) {
        this.context = context;
    }



    /**
     * Replaces the list reference and redraws all rows. Passing null switches to the blank row,
     * and passing an empty list switches to the no-data row.
     */
    public void setDataBeanList(List<PurchaseDetailResult.DetailsBean> dataBeanList) {
        this.dataBeanList = dataBeanList;
        notifyDataSetChanged();
    }

    /**
     * Does nothing on a null or empty list; an index outside the list throws from List.remove. The
     * full redraw rebinds every row, so the positions captured by the click listeners match the
     * shortened list again.
     */
    public void remvePos(int pos) {
        if (this.dataBeanList != null && this.dataBeanList.size() > 0) {
            this.dataBeanList.remove(pos);
            notifyDataSetChanged();
        }
    }

    /**
     * The given list becomes the adapter's data as passed, including null, and status is stored
     * with it before a full redraw.
     */
    public void updateListView(List<PurchaseDetailResult.DetailsBean> list, int status) {
        if (dataBeanList == null) {
            dataBeanList = new ArrayList<>();
        }
        this.dataBeanList = list;
        this.status = status;
        notifyDataSetChanged();
    }

    /**
     * Of these callbacks, only showRefuseInfo is invoked by this adapter, from the refund row's
     * click listener.
     */
    public interface GoodsServiceCallBack {
        void onItemCheck(PurchaseDetailResult.DetailsBean goodsInfo, int position);

        void onChangeUnit(PurchaseDetailResult.DetailsBean goodsInfo, int position);

        void onItemClick(OrderCateBean.DataBean.ListBean goodsInfo, int position);

        void showRefuseInfo(PurchaseDetailResult.DetailsBean goodsInfo);

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        LinearLayout.LayoutParams params;
        switch (viewType) {

            case TYPE_CONTENT:
                // Layout params set after inflating replace those read from the XML root. Content
                // rows take the full width and wrap their height, while the two placeholder types
                // fill the parent.
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_buy_detail_list, parent, false);
                itemView.setLayoutParams(params);
                holder = new UseGuideHolder(itemView);
                // Content rows are never recycled, so each bound position keeps its own view and
                // listeners, and a long list creates one view per row.
                holder.setIsRecyclable(false);
                break;
            case TYPE_NOTHING:
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                View itemView2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.nothing_layout1, parent, false);
                itemView2.setLayoutParams(params);
                holder = new NothingHolder(itemView2);
                break;
            case TYPE_NULL:
                params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                View itemView1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.null_layout, parent, false);
                itemView1.setLayoutParams(params);
                holder = new NullHolder(itemView1);
                break;
        }
        return holder;

    }

    @Override
    public int getItemViewType(int position) {
        // The result depends only on the list state and not on position, so every row shares one
        // type: for a list of 4 lines, positions 0 to 3 are all TYPE_CONTENT.
        if (dataBeanList == null) {
            return TYPE_NULL;
        } else if (dataBeanList.size() == 0) {
            return TYPE_NOTHING;
        } else {
            return TYPE_CONTENT;
        }
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Placeholder holders need no binding; only content rows are filled.
        if (holder instanceof UseGuideHolder) {
            final UseGuideHolder holder1 = (UseGuideHolder) holder;
            if (dataBeanList != null && dataBeanList.size() > 0) {
                // The store header shows on the first row and wherever merchant or store differs
                // from the row above. Rows in the order A/S1, A/S1, B/S1 show it at positions 0
                // and 2. A row missing either name never shows it.
                if (!TextUtils.isEmpty(dataBeanList.get(position).getMerchant_name()) && !TextUtils.isEmpty(dataBeanList.get(position).getStore_name())) {
                    if (position == 0) {
                        holder1.ll_store.setVisibility(View.VISIBLE);
                        //第一个
                    } else {
                        if (dataBeanList.get(position).getMerchant_name().equals(dataBeanList.get(position - 1).getMerchant_name())
                                && dataBeanList.get(position).getStore_name().equals(dataBeanList.get(position - 1).getStore_name())) {
                            holder1.ll_store.setVisibility(View.GONE);
                        } else {
                            holder1.ll_store.setVisibility(View.VISIBLE);
                        }
                    }
                    holder1.tv_store_name.setText("【" + dataBeanList.get(position).getMerchant_name() + "】 " + dataBeanList.get(position).getStore_name());
                } else {
                    holder1.ll_store.setVisibility(View.GONE);
                }
                // The optional sections are reset first, so the branches below only need to show
                // what applies to this line.
                holder1.rlCancel.setVisibility(View.GONE);
                holder1.ll_th.setVisibility(View.GONE);
                holder1.llRemark2.setVisibility(View.GONE);
                holder1.rl_price.setVisibility(View.GONE);
                // An empty number is filled from delivery_num on the model itself, so the change
                // stays in the list after binding.
                if (TextUtils.isEmpty(dataBeanList.get(position).getNumber())) {
                    dataBeanList.get(position).setNumber(dataBeanList.get(position).getDelivery_num());
                }
                GlideDisplay.display(context, holder1.img_logo, dataBeanList.get(position).getGoods_image(), R.mipmap.default_image);
                // Only a non-empty image URL opens the viewer, which receives a one-item list and
                // starts at index 0.
                holder1.img_logo.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (!TextUtils.isEmpty(dataBeanList.get(position).getGoods_image())) {
                            List<String> list = new ArrayList<>();
                            list.add(dataBeanList.get(position).getGoods_image());
                            Bundle bundle = new Bundle();
                            bundle.putStringArrayList("image_urls", (ArrayList<String>) list);
                            bundle.putInt("position", 0);
                            UIUtils.intentActivity(SeeImageActivity.class, bundle);
                        }

                    }
                });
                holder1.tv_name.setText(dataBeanList.get(position).getGoods_name());
                holder1.tv_no.setText(dataBeanList.get(position).getCode());
                // Quantity and unit are joined with no separator; for example, 3 and 箱 give 3箱.
                holder1.tv_amount.setText(dataBeanList.get(position).getNum() + dataBeanList.get(position).getUnit_name());
                if (!TextUtils.isEmpty(dataBeanList.get(position).getSpec_name())) {
                    holder1.tv_spec.setVisibility(View.VISIBLE);
                    holder1.tv_spec.setText("规格：" + dataBeanList.get(position).getSpec_name());
                } else {
                    holder1.tv_spec.setVisibility(View.GONE);
                }
                // With a conversion unit the text reads price元/cov_unit/cov_times unit_name, so 5,
                // 箱, 12 and 瓶 give 5元/箱/12瓶. Without one it reads price元/unit_name.
                if (!TextUtils.isEmpty(dataBeanList.get(position).getLast_purchase_price())) {
                    holder1.rl_price.setVisibility(View.VISIBLE);
                    if (!TextUtils.isEmpty(dataBeanList.get(position).getCov_unit())) {
                        holder1.tv_unit_price.setText("" + dataBeanList.get(position).getLast_purchase_price()
                                + "元/" + dataBeanList.get(position).getCov_unit() + "/" + dataBeanList.get(position).getCov_times() + dataBeanList.get(position).getUnit_name());
                    } else {
                        holder1.tv_unit_price.setText("" + dataBeanList.get(position).getLast_purchase_price()
                                + "元/" + dataBeanList.get(position).getUnit_name());
                    }
                } else {
                    holder1.rl_price.setVisibility(View.GONE);
                }


                if (!TextUtils.isEmpty(dataBeanList.get(position).getLast_purchase_price())) {
                    holder1.llzj.setVisibility(View.VISIBLE);
                    String jine = "";
                    // The change is the last price minus the old price, with an empty old price
                    // taken as 0, and 3 is passed as the scale argument to BigDecimalUtils.sub.
                    jine = BigDecimalUtils.sub(dataBeanList.get(position).getLast_purchase_price(), TextUtils.isEmpty(dataBeanList.get(position).getOld_purchase_price()) ? "0" : dataBeanList.get(position).getOld_purchase_price(), 3);
                    // A positive difference takes the rise tag, and both negative and zero take
                    // the fall tag. For a last price of 8.5 and an old price of 10 the difference
                    // is negative, so the tag is 降价 and the shown amount loses its leading minus.
                    if (Double.parseDouble(jine) > 0) {
                        holder1.tv_zj_tag.setText("涨价");
                    } else {
                        if (Double.parseDouble(jine) < 0) {
                            holder1.tv_zj_tag.setText("降价");
                            // drop the leading minus sign
                            jine = jine.substring(1);
                        } else {
                            holder1.tv_zj_tag.setText("降价");
                        }
                    }
                    // The change is quoted per conversion unit when one exists, and per base unit
                    // otherwise.
                    if (!TextUtils.isEmpty(dataBeanList.get(position).getCov_unit())) {
                        holder1.tv_price_zj.setText("￥" + jine + "元/" + dataBeanList.get(position).getCov_unit());
                    } else {
                        holder1.tv_price_zj.setText("￥" + jine + "元/" + dataBeanList.get(position).getUnit_name());
                    }
                } else {
                    holder1.llzj.setVisibility(View.GONE);
                }

                // Only the first remark is shown; a null or empty remark list hides the section.
                if (dataBeanList.get(position).getRemark() == null || dataBeanList.get(position).getRemark().size() == 0) {
                    holder1.llRemark.setVisibility(View.GONE);
                } else {
                    holder1.llRemark.setVisibility(View.VISIBLE);
                    holder1.tvRemark.setText(dataBeanList.get(position).getRemark().get(0));
                }

                // The refund row appears only when refund_num is non-empty and parses to a nonzero
                // number. This check runs before the status check, which can hide the row again.
                if (!TextUtils.isEmpty(dataBeanList.get(position).getRefund_num()) && Double.parseDouble(dataBeanList.get(position).getRefund_num()) != 0) {
                    holder1.ll_th.setVisibility(View.VISIBLE);
                    holder1.tv_th.setText("已退货：" + dataBeanList.get(position).getRefund_num());
                } else {
                    holder1.ll_th.setVisibility(View.GONE);
                }

                // Each line first gets the delivery summary in one green colour: the delivered
                // quantity with its unit, the delivered money, and the unit price per conversion
                // or base unit.
                int i = dataBeanList.get(position).getStatus();
                holder1.llRemark2.setVisibility(View.VISIBLE);
                holder1.llRemark2.setBackgroundResource(R.drawable.shape_e9f7f0_all2);
                holder1.tv1.setText(dataBeanList.get(position).getDelivery_num() + dataBeanList.get(position).getUnit_name());
                holder1.tv2.setText("￥" + dataBeanList.get(position).getDelivery_money());
                if (!TextUtils.isEmpty(dataBeanList.get(position).getCov_unit())) {
                    holder1.tv3.setText(dataBeanList.get(position).getLast_purchase_price() + "元/" + dataBeanList.get(position).getCov_unit());
                } else {
                    holder1.tv3.setText(dataBeanList.get(position).getLast_purchase_price() + "元/" + dataBeanList.get(position).getUnit_name());
                }

                holder1.tv1.setTextColor(Color.parseColor("#2CB167"));
                holder1.tv2.setTextColor(Color.parseColor("#2CB167"));
                holder1.tv3.setTextColor(Color.parseColor("#2CB167"));


                // Statuses 2 and 3 cover the line with a label and hide both the delivery summary
                // and the refund row set above. Any other status keeps them visible.
                if (i == 2) {
                    //取消
                    holder1.rlCancel.setVisibility(View.VISIBLE);
                    holder1.tv_canecled.setText("已取消");
                    holder1.llRemark2.setVisibility(View.GONE);
                    holder1.ll_th.setVisibility(View.GONE);
                } else if (i == 3) {
                    //已删除
                    holder1.rlCancel.setVisibility(View.VISIBLE);
                    holder1.tv_canecled.setText("已删除");
                    holder1.llRemark2.setVisibility(View.GONE);
                    holder1.ll_th.setVisibility(View.GONE);
                }

                // The listener is attached even when the row is hidden. It passes the bean at the
                // position this row was bound for.
                holder1.ll_th.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (goodsServiceCallBack != null) {
                            goodsServiceCallBack.showRefuseInfo(dataBeanList.get(position));
                        }

                    }
                });
            }
        }
    }

    private PurchaseDetailResult.DetailsBean getDetailsBean(int position) {
        return dataBeanList.get(position);
    }

    @Override
    public int getItemCount() {
        // Returns 1 for a null or empty list, so the single placeholder row chosen by
        // getItemViewType appears; otherwise there is one row per line.
        return (dataBeanList == null || dataBeanList.size() == 0) ? 1 : dataBeanList.size();
    }

    /**
     * Holds the content row's views, which ButterKnife.bind fills in the constructor from the ID
     * on each field.
     */
    class UseGuideHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_logo)
        ImageView img_logo;
        @BindView(R.id.rlCancel)
        RelativeLayout rlCancel;
        @BindView(R.id.tv_canecled)
        TextView tv_canecled;
        @BindView(R.id.rlName)
        RelativeLayout rlName;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.llSize)
        LinearLayout llSize;
        @BindView(R.id.tv_amount)
        TextView tv_amount;
        @BindView(R.id.tv_no)
        TextView tv_no;
        @BindView(R.id.tv_spec)
        TextView tv_spec;

        @BindView(R.id.rl_price)
        RelativeLayout rl_price;
        @BindView(R.id.llPrice)
        LinearLayout llPrice;
        @BindView(R.id.tv_unit_price)
        TextView tv_unit_price;

        @BindView(R.id.llzj)
        LinearLayout llzj;
        @BindView(R.id.tv_zj_tag)
        TextView tv_zj_tag;
        @BindView(R.id.tv_price_zj)
        TextView tv_price_zj;

        @BindView(R.id.llRemark)
        LinearLayout llRemark;

        @BindView(R.id.llRemark2)
        LinearLayout llRemark2;
        @BindView(R.id.tvRemark)
        TextView tvRemark;
        @BindView(R.id.tv1)
        TextView tv1;
        @BindView(R.id.tv2)
        TextView tv2;
        @BindView(R.id.tv3)
        TextView tv3;
        @BindView(R.id.ll_th)
        LinearLayout ll_th;
        @BindView(R.id.tv_th)
        TextView tv_th;
        @BindView(R.id.tv_store_name)
        TextView tv_store_name;
        @BindView(R.id.ll_store)
        LinearLayout ll_store;

        public UseGuideHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the no-data row; its two views are bound, but onBindViewHolder does not change
     * them.
     */
    class NothingHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_nothing)
        ImageView iv_nothing;
        @BindView(R.id.tv_nothing)
        TextView tv_nothing;

        public NothingHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the blank row shown before any list is set; it binds no views.
     */
    class NullHolder extends RecyclerView.ViewHolder {
        public NullHolder(View view) {
            super(view);
        }
    }


}
