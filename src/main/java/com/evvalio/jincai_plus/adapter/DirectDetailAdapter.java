/*
 * Shows the order lines of one purchase item as read-only rows. Each row gives the supplier, goods
 * name, order time and order number, the counts in the line's unit, an optional remark and the
 * assigned buyer. Three adapter-wide settings drive every row: isSel shows the checkboxes, is_loss
 * shows the loss count, and status locks the buyer label. A checkbox tap flips the bean's own
 * check flag and rebinds, so the selection lives in dataBeanList for the caller to read. A
 * buyer-label tap goes to GoodsServiceCallBack unless the label is locked.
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
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.model.PurchaseOrderInfoResult;

import java.util.List;

/**
 * 下单明细
 * Order lines behind one direct-delivery item. Shares item_purchase_info2 with
 * PurchaseInfoAdapter2 but only shows it: the quantity editor block stays hidden, and the supplier
 * label opens the buyer picker through updateBuyer.
 */
public class DirectDetailAdapter extends RecyclerView.Adapter {
    private Context context;
    /**
     * Public and held by reference, so callers read the check flags on it directly. A null list
     * yields zero rows.
     */
    public List<PurchaseOrderInfoResult.ListBean> dataBeanList;
    private GoodsServiceCallBack goodsServiceCallBack;
    /**
     * Only 1 shows the loss-count rows.
     */
    public int is_loss = 0;
    /**
     * When false, the checkboxes are hidden, but the beans keep their flags.
     */
    public boolean isSel = false;
    /**
     * Status of the purchase item the lines belong to; 4 and 5 lock the supplier label.
     */
    public int status = 0;

    /**
     * isLoss sets the loss-row mode here, though the public field can still be reassigned later.
     */
    public DirectDetailAdapter(Context context, int isLoss) {
        this.context = context;
        this.is_loss = isLoss;
    }

    /**
     * Every row is rebound so the checkbox visibility changes across the whole list at once.
     */
    public void setSel(boolean sel) {
        isSel = sel;
        notifyDataSetChanged();
    }

    public void setGoodsServiceCallBack(GoodsServiceCallBack goodsServiceCallBack) {
        this.goodsServiceCallBack = goodsServiceCallBack;
    }

    /**
     * List and status are replaced together so one rebind shows both.
     */
    public void updateListView(List<PurchaseOrderInfoResult.ListBean> list, int status) {
        // A null list is accepted and shows no rows.
        this.dataBeanList = list;
        this.status = status;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // There is one row type: every row uses this layout at full width, wrapping its height.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_purchase_info2, parent, false);
        view.setLayoutParams(layoutParams);
        return new UseGuideHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof UseGuideHolder) {
            UseGuideHolder listHolder = (UseGuideHolder) holder;
            final PurchaseOrderInfoResult.ListBean bean = dataBeanList.get(position);
            // Visibility and icon are set separately, so a hidden checkbox already has the right
            // icon when isSel turns true.
            if (isSel) {
                listHolder.img_check.setVisibility(View.VISIBLE);
            } else {
                listHolder.img_check.setVisibility(View.GONE);
            }
            if (bean.isCheck()) {
                listHolder.img_check.setImageResource(R.mipmap.icon_login_selet);
            } else {
                listHolder.img_check.setImageResource(R.mipmap.icon_login_no_selet);
            }

            // Only the visibility depends on is_loss; tv_sh2's text is written below for every
            // row.
            if (is_loss == 1) {
                listHolder.tv_sh2.setVisibility(View.VISIBLE);
            } else {
                listHolder.tv_sh2.setVisibility(View.GONE);
            }

            // Both branches set the visibility, so a recycled row never keeps an old remark.
            if (!TextUtils.isEmpty(bean.getRemark())) {
                listHolder.tv_remark.setVisibility(View.VISIBLE);
                listHolder.tv_remark.setText("备注：" + bean.getRemark());
            } else {
                listHolder.tv_remark.setVisibility(View.GONE);
            }

            listHolder.tv_supplier.setText("【" + bean.getMerchant_name() + "】 " + bean.getStore_name());
            listHolder.tv_name.setText("商品名称：" + bean.getNorm_name());
            listHolder.tv_time.setText("下单时间：" + bean.getCreate_time());
            listHolder.tv_no.setText("订单编号：" + bean.getOrder_no());

            // Lines are only shown here, so the editor block stays hidden.
            listHolder.ll_status1.setVisibility(View.GONE);
            listHolder.rl_status2.setVisibility(View.VISIBLE);
            listHolder.tv_num.setVisibility(View.VISIBLE);
            // Example: a purchase_num of 3 and a unit name of box give X3box. tv_num3 and tv_kc2
            // use getNum and getUse_inventory in the same way.
            listHolder.tv_num.setText("X" + bean.getPurchase_num() + bean.getUnit_name());
            listHolder.tv_num3.setText("下单数量：" + bean.getNum() + bean.getUnit_name());
            listHolder.tv_kc2.setText("使用库存：" + bean.getUse_inventory() + bean.getUnit_name());
            listHolder.tv_sh2.setText("计算损耗数：" + bean.getLoss_num() + bean.getUnit_name());

            // Example: status 4 or 5 gives an empty label that ignores taps. Any other status
            // shows the supplier name with an arrow in dark text, or the green pick-a-buyer prompt
            // when the name is empty.
            final boolean locked = status == 4 || status == 5;
            if (locked) {
                // The text color is left as it was here; with an empty label it does not show.
                listHolder.tv_zj_tag.setText("");
            } else if (!TextUtils.isEmpty(bean.getSupplier_name())) {
                listHolder.tv_zj_tag.setText(bean.getSupplier_name() + " >");
                listHolder.tv_zj_tag.setTextColor(Color.parseColor("#333333"));
            } else {
                listHolder.tv_zj_tag.setText("请选择采购员 >");
                listHolder.tv_zj_tag.setTextColor(Color.parseColor("#2CB167"));
            }

            listHolder.img_check.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag lives on the bean, so it survives scrolling, and the full rebind
                    // redraws the icon.
                    bean.setCheck(!bean.isCheck());
                    notifyDataSetChanged();
                }
            });
            listHolder.tv_zj_tag.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Locked rows ignore taps, which matches the empty label set above.
                    if (locked) {
                        return;
                    }
                    if (goodsServiceCallBack != null) {
                        // The bean itself is passed on, and the adapter changes nothing until the
                        // caller updates the list.
                        goodsServiceCallBack.updateBuyer(bean);
                    }
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return dataBeanList == null ? 0 : dataBeanList.size();
    }

    /**
     * Views of one row. ButterKnife.bind fills all 13 fields and throws if one is missing.
     */
    class UseGuideHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_supplier)
        TextView tv_supplier;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_num)
        TextView tv_num;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_no)
        TextView tv_no;
        @BindView(R.id.ll_status1)
        LinearLayout ll_status1;
        @BindView(R.id.rl_status2)
        LinearLayout rl_status2;
        @BindView(R.id.tv_num3)
        TextView tv_num3;
        @BindView(R.id.tv_kc2)
        TextView tv_kc2;
        @BindView(R.id.tv_sh2)
        TextView tv_sh2;
        @BindView(R.id.tv_zj_tag)
        TextView tv_zj_tag;
        @BindView(R.id.tv_remark)
        TextView tv_remark;
        @BindView(R.id.img_check)
        ImageView img_check;

        public UseGuideHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Single method: the row whose supplier label was tapped.
     */
    public interface GoodsServiceCallBack {
        void updateBuyer(PurchaseOrderInfoResult.ListBean item);
    }
}
