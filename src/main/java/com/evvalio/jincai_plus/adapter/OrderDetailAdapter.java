/*
 * Binds each line of an order's detail list to a row showing the good's picture, name, price,
 * spec, ordered and original quantities, remarks, pickup time and a status tag. convert first sets
 * or resets every view it toggles, since rows are recycled, then two status chains decide which
 * tag and which return label appear: cancellation wins over a finished return, which wins over a
 * shortage. Taps open the image viewer, the return-application screen or the after-service detail,
 * or report shortages to an optional OnClickCancelLackListener. The order-level status given to
 * the constructor only matters when no return state applies.
 */
package com.evvalio.jincai_plus.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.activity.AfterServiceDetailActivity;
import com.evvalio.jincai_plus.activity.ApplyReturnActivity;
import com.evvalio.jincai_plus.activity.SeeImageActivity;
import com.evvalio.jincai_plus.model.OrderNewDetailResult;
import com.evvalio.jincai_plus.utils.BigDecimalUtils;
import com.evvalio.jincai_plus.utils.GlideDisplay;
import com.evvalio.jincai_plus.utils.UIUtils;

import java.util.ArrayList;
import java.util.List;

public class OrderDetailAdapter extends BaseQuickAdapter<OrderNewDetailResult.ListBean, BaseViewHolder> {

    public OnClickCancelLackListener onClickCancelLackListener;

    public void setOnClickCancelLackListener(OnClickCancelLackListener onClickCancelLackListener) {
        this.onClickCancelLackListener = onClickCancelLackListener;
    }
    /**
     * Implemented by the screen: onCancelLack fires from tv_cancel_lock, shown only for short rows
     * that are neither cancelled nor returned; onLack fires from ll_que_huo.
     */
    public interface OnClickCancelLackListener{
        void onCancelLack(OrderNewDetailResult.ListBean item);
        void onLack(OrderNewDetailResult.ListBean item);
    }
    /**
     * Order-level status; only the value 2 is tested, to light rl_status.
     */
    private int status;

    public OrderDetailAdapter(Context context, int status) {
        super(R.layout.item_order_detail_list);
        // mContext is the base adapter's field, used for Glide, colours and an Activity cast in
        // the tv_status tap.
        mContext = context;
        this.status = status;
    }

    @Override
    protected void convert(final BaseViewHolder helper,final OrderNewDetailResult.ListBean item) {
        /**
         * 备注  + 商家描述
         */
        if (TextUtils.isEmpty(item.getRemark()) && TextUtils.isEmpty(item.getMerchant_desc())){
            // setGone(id, false) hides with GONE, while setVisible(id, false) only makes a view
            // INVISIBLE; here the whole remark area collapses when both texts are empty.
            helper.setGone(R.id.llRemark, false);
        }else {
            helper.setVisible(R.id.llRemark, true);

            helper.setText(R.id.tvRemark, item.getRemark());

            helper.setGone(R.id.view_stub,false);

            // With a merchant note it shows in orange and the customer remark, if any, follows in
            // dark grey after the divider view_stub; without one the remark alone shows in orange.
            // E.g. remark "X" and no merchant note: ll_merchant_desc is gone and tvRemark is
            // orange.
            if (!TextUtils.isEmpty(item.getMerchant_desc())){
                helper.setVisible(R.id.ll_merchant_desc,true);

                helper.setText(R.id.tv_merchant_desc,item.getMerchant_desc());
                helper.setTextColor(R.id.tv_merchant_desc, Color.parseColor("#F35D0A"));

                if (!TextUtils.isEmpty(item.getRemark())){
                    helper.setVisible(R.id.ll_kh_remark,true);
                    helper.setVisible(R.id.view_stub,true);

                    helper.setTextColor(R.id.tvRemark, Color.parseColor("#333333"));
                    helper.setText(R.id.tvRemark,item.getRemark());
                }else {
                    helper.setGone(R.id.ll_kh_remark,false);
                }
            }else {
                helper.setGone(R.id.ll_merchant_desc,false);
                helper.setVisible(R.id.ll_kh_remark,true);
                helper.setTextColor(R.id.tvRemark, Color.parseColor("#F35D0A"));
                helper.setText(R.id.tvRemark,item.getRemark());
            }
        }
        // Reset before the branches because a recycled row could otherwise keep the buttons or
        // labels of the item bound before it.
        helper.setGone(R.id.tv_cancel_lock, false);
        helper.setGone(R.id.tv_msg, false);
        helper.setGone(R.id.tv_status, false);

        if (item.getIs_delivery() == 1){
            helper.setVisible(R.id.iv_done, true);
        }else {
            helper.setGone(R.id.iv_done, false);
        }

        // llOld shows only for an original quantity above zero, the same case that turns tv_num
        // orange below.
        helper.setGone(R.id.llOld, item.getOld_quantity()>0);
        // 添加提货时间
        if (!TextUtils.isEmpty(item.getTake_time())) {
            helper.setVisible(R.id.tv_msg, true);
        } else {
            helper.setGone(R.id.tv_msg, false);
        }

        // The text is set even without a pickup time, but tv_msg is GONE in that case, so it is
        // not seen.
        helper.setText(R.id.tv_msg, item.getTake_time()+"  提货");

        TextView tv_old_num = (TextView) helper.getView(R.id.tv_old_num);
        // setFlags replaces all paint flags with strike-through alone, dropping anti-aliasing,
        // which the next line turns back on.
        tv_old_num.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv_old_num.getPaint().setAntiAlias(true);

        helper.setText(R.id.tv_store_name, item.getSorter_name());
        helper.setText(R.id.tv_name, item.getGood_name())
                .setText(R.id.tv_price, item.getPrice())
                .setText(R.id.tvSizeTag, "/" + item.getSpec_unit_name())
                .setText(R.id.tv_num,"x " + BigDecimalUtils.mul("1",""+item.getQuantity(),3))
                .setText(R.id.tv_size, item.getSpec_name())
                .setText(R.id.tv_old_num,"x " + BigDecimalUtils.mul("1",""+item.getOld_quantity(),3));

        helper.setText(R.id.tv_store_num, ""+item.getSorter_num());

        // Second reset pass; tv_msg is reapplied so it ends VISIBLE or GONE depending only on the
        // pickup time.
        helper.setGone(R.id.tv_cancel, false);
        helper.setGone(R.id.tv_cancel_lock, false);
        helper.setGone(R.id.tv_msg, !TextUtils.isEmpty(item.getTake_time()));
        helper.setGone(R.id.tv_status, false);
        helper.setGone(R.id.rl_status, false);
        helper.setGone(R.id.ll_sort, true);
        // 折算数量
        if (!TextUtils.isEmpty(item.getUnit_num()) && Double.parseDouble(item.getUnit_num())!=0) {
            helper.setVisible(R.id.tv_convert_num, true);
            helper.setText(R.id.tv_convert_num, BigDecimalUtils.mul("1",item.getUnit_num(),3) + "个，以实际称重为准");
        } else {
            helper.setGone(R.id.tv_convert_num, false);
        }
        // First chain, checked in order: status 4 shows the cancelled tag, refund_status 2 the
        // returned tag, lack_num above 0 the shortage tag with the cancel-shortage button;
        // otherwise rlCancel hides and ll_que_huo shows only when a sorter name exists. A
        // cancelled item with lack_num 3 thus shows only "已取消".
        if (item.getStatus() == 4) {
            helper.setVisible(R.id.rlCancel, true);
            helper.setVisible(R.id.tv_cancel, true);
            helper.setGone(R.id.rl_status, false);
            helper.setText(R.id.tvTag, "已取消");
            helper.setGone(R.id.ll_que_huo, false);
            helper.setGone(R.id.ll_sort, false);
        } else if (item.getRefund_status() == 2) {
            helper.setVisible(R.id.rlCancel, true);
            helper.setText(R.id.tvTag, "已退货");
            helper.setGone(R.id.ll_que_huo, false);
            helper.setGone(R.id.ll_sort, false);
        }  else if (item.getLack_num()> 0) {
            helper.setVisible(R.id.tv_cancel_lock, true);
            helper.setVisible(R.id.rlCancel, true);
            helper.setText(R.id.tvTag, "缺货");
            helper.setGone(R.id.ll_que_huo, false);
        } else {
            // 缺货 判断是否有商家
            helper.setVisible(R.id.ll_que_huo, true);
            if (TextUtils.isEmpty(item.getSorter_name())) {
                helper.setVisible(R.id.ll_que_huo, false);
            }
            helper.setGone(R.id.tv_cancel_lock, false);
            helper.setGone(R.id.rlCancel, false);
        }
        GlideDisplay.display(mContext, (ImageView) helper.getView(R.id.img_logo), item.getGood_picture(), R.mipmap.default_image);
        helper.setOnClickListener(R.id.img_logo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the viewer only for a non-empty URL, passed as a one-element list starting
                // at index 0.
                if (!TextUtils.isEmpty(item.getGood_picture())) {
                    List<String> list = new ArrayList<>();
                    list.add(item.getGood_picture());
                    Bundle bundle = new Bundle();
                    bundle.putStringArrayList("image_urls", (ArrayList<String>) list);
                    bundle.putInt("position", 0);
                    UIUtils.intentActivity(SeeImageActivity.class, bundle);
                }
            }
        });

        helper.setOnClickListener(R.id.tv_tuihuo, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                                    // Passes the line id plus the name, price, quantity and unit
                                    // name; quantity goes as a double.
                                    Bundle bundle = new Bundle();
                                    // 申请列表id
                                    bundle.putInt("id",item.getId());
                                    bundle.putString("goodName",item.getGood_name());
                                    bundle.putString("price",item.getPrice());
                                    bundle.putDouble("quantity",item.getQuantity());
                                    bundle.putString("unitName",item.getSpec_unit_name());
                                    UIUtils.intentActivity(ApplyReturnActivity.class,bundle);
            }
        });

        // 订购数量
        if(item.getOld_quantity()>0) {
            // Orange marks a quantity that differs from an original one; grey is restored
            // otherwise so recycled rows don't keep the orange.
            helper.setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.color_ff8400));
        }else{
            helper.setTextColor(R.id.tv_num, mContext.getResources().getColor(R.color.color_898989));
        }

        TextView tv_status = (TextView) helper.getView(R.id.tv_status);
        TextView tv_tuihuo = (TextView) helper.getView(R.id.tv_tuihuo);
        RelativeLayout rl_status = (RelativeLayout) helper.getView(R.id.rl_status);
        // Second chain, for the return label: cancelled hides both status views; refund_status 1,
        // 2 or 3 shows tv_status with the refund quantity, e.g. status 1 and quantity 2 give "退货中
        // x2"; with no return and order status 2, rl_status lights only when sorter_num is above
        // 0.
        if (item.getStatus() == 4) {
            helper.setVisible(R.id.rlCancel, true);
            helper.setVisible(R.id.tv_cancel, true);
            helper.setGone(R.id.rl_status, false);
            helper.setText(R.id.tvTag, "已取消");
            rl_status.setVisibility(View.GONE);
            tv_status.setVisibility(View.GONE);
        }else if (item.getRefund_status() == 1) {
            rl_status.setVisibility(View.GONE);
            tv_status.setVisibility(View.VISIBLE);
            tv_status.setText("退货中 x"+item.getRefund_quantity());
        } else if (item.getRefund_status() == 2) {
            rl_status.setVisibility(View.GONE);
            tv_status.setVisibility(View.VISIBLE);
            tv_status.setText("已退货 x"+item.getRefund_quantity());
        } else if (item.getRefund_status() == 3) {
            rl_status.setVisibility(View.GONE);
            tv_status.setVisibility(View.VISIBLE);
            tv_status.setText("退货失败 x"+item.getRefund_quantity());
        } else if (status == 2) {
            if (item.getSorter_num() > 0) {
                // 点亮状态
                rl_status.setVisibility(View.VISIBLE);
            } else {
                rl_status.setVisibility(View.GONE);
            }
            tv_status.setVisibility(View.GONE);
        }else {
            // tv_status stays GONE here from the earlier reset.
            rl_status.setVisibility(View.GONE);
        }



        tv_status.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putInt("id", item.getId());
                // 缺货标记 position
                bundle.putInt("pos", helper.getLayoutPosition());
                // The cast needs the constructor's context to be an Activity; any other context
                // makes this tap throw ClassCastException.
                UIUtils.intentActivity(AfterServiceDetailActivity.class, bundle, (Activity) mContext);
            }
        });


        helper.setOnClickListener(R.id.tv_cancel_lock, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are dropped when no listener was set.
                if (onClickCancelLackListener!=null){
                    onClickCancelLackListener.onCancelLack(item);
                }
            }
        });

         helper.setOnClickListener(R.id.ll_que_huo, new View.OnClickListener() {
             @Override
             public void onClick(View v) {
                 // Same null check as above; onLack gets the whole item, not its position.
                 if (onClickCancelLackListener!=null){
                     onClickCancelLackListener.onLack(item);
                 }
             }
         });

    }



}
