package com.evvalio.jincai_plus.utils;

import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 采购计划说明, shown from the tip icon of the purchase plan.
 */
public class ToastTip {

    private static final String TIP = "采购计划按商品汇总各门店订单的需求，点击商品可查看明细";

    public static Toast getInstance(Context context) {
        Toast toast = Toast.makeText(context.getApplicationContext(), TIP, Toast.LENGTH_LONG);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
        return toast;
    }
}
