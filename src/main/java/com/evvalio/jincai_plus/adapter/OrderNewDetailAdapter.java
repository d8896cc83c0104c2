/*
 * Binds each order line item into a recycled list row: customer and merchant remarks, current and
 * previous quantities, an estimated piece count, and out-of-stock, cancelled and refund states,
 * plus a selection tick and the product image. The host passes the print status string at
 * construction and switches selection mode with setSel, which rebinds every row. Because rows are
 * reused, convert sets both outcomes of each check, or a default before it, and later checks
 * override earlier ones. So the status and refund block decides the final visibility of rlCancel
 * and tvCopy.
 */
package com.evvalio.jincai_plus.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.activity.SeeImageActivity;
import com.evvalio.jincai_plus.model.OrderNewDetailResult;
import com.evvalio.jincai_plus.utils.BigDecimalUtils;
import com.evvalio.jincai_plus.utils.GlideDisplay;
import com.evvalio.jincai_plus.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderNewDetailAdapter extends BaseQuickAdapter<OrderNewDetailResult.ListBean, BaseViewHolder> {
    /**
     * Selection mode: when true, every row shows its tick image and hides the print button.
     */
    private boolean isSel;
    private String status;
    private int trueStatus;

    /**
     * convert reads the inherited mContext for colour resources and image loading, so it must be
     * set before the first bind.
     */
    public OrderNewDetailAdapter(Context context, String status) {
        super(R.layout.item_order_new_detail_list);
        this.mContext = context;
        this.status = status;
    }

    public void setSel(boolean isSel) {
        this.isSel = isSel;
        notifyDataSetChanged();
    }


    public void setTrueStatus(int status) {
        trueStatus = status;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderNewDetailResult.ListBean item) {
        // The remark area is hidden only when both texts are empty. In this library setGone(id,
        // false) means GONE. With both texts present, the merchant text is orange, the remark is
        // dark grey and view_stub shows between them. With only the remark, it turns orange
        // instead.
        if (TextUtils.isEmpty(item.getRemark()) && TextUtils.isEmpty(item.getMerchant_desc())) {
            helper.setGone(R.id.llRemark, false);
        } else {
            helper.setVisible(R.id.llRemark, true);
            helper.setText(R.id.tvRemark, item.getRemark());
            helper.setGone(R.id.view_stub, false);
            if (!TextUtils.isEmpty(item.getMerchant_desc())) {
                helper.setVisible(R.id.ll_merchant_desc, true);
                helper.setText(R.id.tv_merchant_desc, item.getMerchant_desc());
                helper.setTextColor(R.id.tv_merchant_desc, Color.parseColor("#F35D0A"));
                if (!TextUtils.isEmpty(item.getRemark())) {
                    helper.setVisible(R.id.ll_kh_remark, true);
                    helper.setVisible(R.id.view_stub, true);
                    helper.setTextColor(R.id.tvRemark, Color.parseColor("#333333"));
                    helper.setText(R.id.tvRemark, item.getRemark());
                } else {
                    helper.setGone(R.id.ll_kh_remark, false);
                }
            } else {
                helper.setGone(R.id.ll_merchant_desc, false);
                helper.setVisible(R.id.ll_kh_remark, true);
                helper.setTextColor(R.id.tvRemark, Color.parseColor("#F35D0A"));
                helper.setText(R.id.tvRemark, item.getRemark());
            }
        }
        // Outside selection mode the print button shows only when status equals "1".
        if (isSel) {
            helper.setGone(R.id.tv_print, false);
        } else {
            helper.setGone(R.id.tv_print, status.equals("1"));
        }
        // These are defaults for a reused row; the refund branches below show tvCopy and rlCancel
        // again.
        helper.setGone(R.id.tvCopy, false);
        helper.setGone(R.id.llOld, item.getOld_quantity() > 0);
        TextView tv_old_num = helper.getView(R.id.tv_old_num);
        // setFlags replaces all paint flags, so anti-aliasing has to be turned back on right
        // after.
        tv_old_num.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_old_num.getPaint().setAntiAlias(true);
        helper.setGone(R.id.rlCancel, false);
        helper.setText(R.id.tv_name, item.getGood_name()).setText(R.id.tv_order_no, item.getCode())
                .setText(R.id.tv_store_name, item.getSorter_name()).setText(R.id.tv_name2, item.getGood_name())
                .setText(R.id.tv_num, "x " + BigDecimalUtils.mul("1", item.getQuantity() + "", 3))
                .setText(R.id.tv_size, item.getPrice() + "").setText(R.id.tv_size_tag, "/" + item.getSpec_unit_name())
                .setText(R.id.tv_old_num, "x " + BigDecimalUtils.mul("1", item.getOld_quantity() + "", 3));

        // unit_num must be empty or numeric, since parseDouble throws on other text. For example,
        // "" or "0" hides the line, while "2" shows it with the note that actual weight decides.
        if (TextUtils.isEmpty(item.getUnit_num()) || Double.parseDouble(item.getUnit_num()) == 0) {
            helper.setGone(R.id.tv_convert_num, false);
        } else {
            helper.setVisible(R.id.tv_convert_num, true);
            helper.setText(R.id.tv_convert_num, BigDecimalUtils.mul("1", item.getUnit_num(), 3) + "个，以实际称重为准");
        }

        // The label text doubles as state: the click handler below fires the cancel-lack callback
        // only while it reads 取消缺货. rlCancel shown here stays visible only for cancelled lines or
        // refund states 1 to 3, because the status block below re-hides it otherwise.
        if (item.getLack_num() != 0) {
            helper.setText(R.id.tv_store_num, "取消缺货");
            helper.setVisible(R.id.rlCancel, true);
            helper.setText(R.id.tvTag, "缺货");
        } else {
            helper.setText(R.id.tv_store_num, "已分拣 " + item.getSorter_num());
            helper.setGone(R.id.rlCancel, false);
        }
        TextView tv_name_tag = helper.getView(R.id.tv_name_tag);
        tv_name_tag.setText(item.getSpec_name());

        TextView tv_name = helper.getView(R.id.tv_name);
        TextView tv_name2 = helper.getView(R.id.tv_name2);
        TextView tv_refund_num = helper.getView(R.id.tv_refund_num);


        // The quantity turns orange when it was changed from an earlier value, matching the
        // struck-through old quantity shown above.
        if (item.getOld_quantity() > 0) {
            helper.setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.color_ff8400));
        } else {
            helper.setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.color_898989));
        }

        final TextView tvTag = helper.getView(R.id.tvTag);

        helper.setGone(R.id.tv_refund_num, false);

        // Status 4 is cancelled: the struck-through first name view shows, llStore hides, and
        // rlCancel carries the cancelled tag. Any other status shows the second name view and
        // clears the strike flag, which a reused row may still carry.
        if (item.getStatus() == 4) {
            tv_name.setVisibility(View.VISIBLE);
            tv_name2.setVisibility(View.GONE);
            helper.setGone(R.id.rlCancel, true);
            helper.setGone(R.id.tv_status, true);
            helper.setGone(R.id.llStore, false);
            tvTag.setText("已取消");
            tv_name.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tv_name.getPaint().setAntiAlias(true);
        } else {
            tv_name.setVisibility(View.GONE);
            tv_name2.setVisibility(View.VISIBLE);
            helper.setGone(R.id.llStore, true);
            helper.setGone(R.id.rlCancel, false);
            helper.setGone(R.id.tv_status, false);
            tv_name.getPaint().setFlags(0);

            // Refund states 1, 2 and 3 (returning, returned, failed) each show tvCopy, rlCancel
            // and the refund quantity with matching tag text. Any other value keeps the hidden
            // defaults.
            if (item.getRefund_status() == 1) {
                helper.setGone(R.id.tvCopy, true);
                helper.setGone(R.id.rlCancel, true);
                helper.setGone(R.id.tv_refund_num, true);
                tvTag.setText("退货中");
                tv_refund_num.setText("退货中 x" + item.getRefund_quantity());
            } else if (item.getRefund_status() == 2) {
                helper.setGone(R.id.tvCopy, true);
                helper.setGone(R.id.rlCancel, true);
                helper.setGone(R.id.tv_refund_num, true);
                tv_refund_num.setText("已退货 x" + item.getRefund_quantity());
                tvTag.setText("退货成功");
            } else if (item.getRefund_status() == 3) {
                helper.setGone(R.id.tvCopy, true);
                helper.setGone(R.id.rlCancel, true);
                helper.setGone(R.id.tv_refund_num, true);
                tv_refund_num.setText("退货失败 x" + item.getRefund_quantity());
                tvTag.setText("退货失败");
            }
        }

        ImageView img_check = helper.getView(R.id.img_check);
        // The tick reflects the item's own is_sel flag, which this adapter reads but never
        // changes.
        if (isSel) {
            img_check.setVisibility(View.VISIBLE);
            if (item.isIs_sel()) {
                img_check.setImageResource(R.mipmap.icon_login_selet);
            } else {
                img_check.setImageResource(R.mipmap.icon_login_no_selet);
            }
        } else {
            img_check.setVisibility(View.GONE);
        }
        ImageView img_logo = helper.getView(R.id.img_logo);
        GlideDisplay.display(mContext, img_logo, item.getGood_picture(), R.mipmap.default_image);

        // The print tap goes to the host's item-child click listener rather than being handled
        // here.
        helper.addOnClickListener(R.id.tv_print);
        // Listeners are rebuilt on each bind so they capture this row's item. An empty picture
        // does nothing; otherwise the viewer opens a one-element list at index 0. The cast holds
        // because list is created as an ArrayList.
        helper.setOnClickListener(R.id.img_logo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(item.getGood_picture())) {
                    return;
                }
                List<String> list = new ArrayList<>();
                list.add(item.getGood_picture());
                Bundle bundle = new Bundle();
                bundle.putStringArrayList("image_urls", (ArrayList<String>) list);
                bundle.putInt("position", 0);
                UIUtils.intentActivity(SeeImageActivity.class, bundle);
            }
        });
        final TextView tv_store_num = helper.getView(R.id.tv_store_num);
        helper.setOnClickListener(R.id.tv_store_num, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if ("取消缺货".equals(tv_store_num.getText().toString()) && onClickCancelLackListener != null) {
                    onClickCancelLackListener.onCancelLack(item);
                }
            }
        });

    }

    public void setOnClickCancelLackListener(OnClickCancelLackListener onClickCancelLackListener) {
        this.onClickCancelLackListener = onClickCancelLackListener;
    }

    /**
     * While null, taps on the cancel-lack label are ignored.
     */
    public OnClickCancelLackListener onClickCancelLackListener;

    public interface OnClickCancelLackListener {
        void onCancelLack(OrderNewDetailResult.ListBean item);
    }

}
