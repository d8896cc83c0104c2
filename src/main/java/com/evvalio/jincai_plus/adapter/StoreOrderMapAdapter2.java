/*
 * Binds order summaries into item_store_order_map rows through BaseQuickAdapter, which calls
 * convert for each item it shows. Each row shows the order number, goods count and spec count. It
 * shows either the confirm or the editor label depending on whether the order has a check time,
 * and it hides the add button for order type 1. setSel turns on a selection mode in which a check
 * image shows each item's isSel flag. Tapping add opens StoreModifyOrderActivity with the order id
 * and status.
 */
package com.evvalio.jincai_plus.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.activity.StoreModifyOrderActivity;
import com.evvalio.jincai_plus.model.OrderHomeListResult;
import com.evvalio.jincai_plus.utils.UIUtils;

public class StoreOrderMapAdapter2 extends BaseQuickAdapter<OrderHomeListResult.ListBean, BaseViewHolder> {
    /**
     * Selection mode for the whole list; while it is false, every check image is hidden.
     */
    private boolean isSel;

    public StoreOrderMapAdapter2(Context context) {
        super(R.layout.item_store_order_map);
        // mContext is the base adapter's field; the add-click handler casts it to Activity, so the
        // context passed in must be an Activity.
        this.mContext = context;
    }

    public void setSel(boolean sel) {
        isSel = sel;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, final OrderHomeListResult.ListBean item) {
        // A check_time of 0 maps to "2", which shows the editor label and hides confirm; any other
        // value maps to "1", which shows confirm and hides editor.
        String check_ = item.getCheck_time() == 0 ? "2" : "1";
        if ("1".equals(check_)) {
            helper.setVisible(R.id.tv_confirm, true);
            helper.setGone(R.id.tv_editor, false);
        } else {
            helper.setVisible(R.id.tv_editor, true);
            helper.setGone(R.id.tv_confirm, false);
        }

        if (item.getOrder_type() == 1) {
            helper.setGone(R.id.tv_add, false);
        } else {
            helper.setVisible(R.id.tv_add, true);
        }

        helper.setText(R.id.tv_order_no, "订单编号：" + item.getOrder_no());
        helper.setText(R.id.tv_num1, item.getGood_num() + "");
        helper.setText(R.id.tv_num2, item.getSpec_count() + "");
        if (isSel) {
            helper.setVisible(R.id.img_check, true);
            helper.setImageResource(R.id.img_check, item.isSel() ? R.mipmap.icon_login_selet : R.mipmap.icon_login_no_selet);
        } else {
            helper.setGone(R.id.img_check, false);
        }
        helper.setOnClickListener(R.id.tv_add, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle bundle = new Bundle();
                bundle.putInt("order_id", item.getId());
                bundle.putInt("status", item.getStatus());
                UIUtils.intentActivity(StoreModifyOrderActivity.class, bundle, (Activity) mContext);
            }
        });
    }

}
