/*
 * Shows a full-screen, read-only dialog for one refunded goods line. It lists the name, last
 * purchase price, delivered and refunded quantities, refund amount, reason, and a time string
 * passed in by the caller. All values are read from the bean once, inside the constructor. The
 * dialog therefore shows the bean as it was at construction, and later changes to the bean do not
 * appear. Back and outside taps cannot close it. The submit view closes it, and so can a caller
 * through hide().
 */
package com.evvalio.jincai_plus.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.model.PurchaseDetailResult;

/**
 * 退款详情弹窗
 */
public class RefunseInfoDialog {

    private Context mContext;
    private AlertDialog dlg;
    private Window window;
    private TextView tvSubmit;
    private TextView tv1,tv2,tv3,tv4,tv5,tv6,tv7;
    /**
     * Must be non-null, because initView reads it during construction.
     */
    private PurchaseDetailResult.DetailsBean breakdownInfoBean;
    private String createTime;

    public RefunseInfoDialog(Context context, PurchaseDetailResult.DetailsBean breakdownInfoBean, String createTime){
        this.mContext = context;
        this.breakdownInfoBean = breakdownInfoBean;
        this.createTime = createTime;
        initView();
    }

    public void initView(){
        dlg = new AlertDialog.Builder(mContext,R.style.mydialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_refunse_info);
        // The layout is set after setContentView so the window fills the screen instead of
        // wrapping its content.
        dlg.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Clearing this flag lets the soft keyboard appear over this dialog.
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        tv1 = window.findViewById(R.id.tv1);
        tv2 = window.findViewById(R.id.tv2);
        tv3 = window.findViewById(R.id.tv3);
        tv4 = window.findViewById(R.id.tv4);
        tv5 = window.findViewById(R.id.tv5);
        tv6 = window.findViewById(R.id.tv6);
        tv7 = window.findViewById(R.id.tv7);
        tvSubmit = window.findViewById(R.id.tvSubmit);
        tv1.setText(breakdownInfoBean.getGoods_name());
        // The price row is hidden entirely when no last purchase price is given.
        if (!TextUtils.isEmpty(breakdownInfoBean.getLast_purchase_price())){
            tv2.setVisibility(View.VISIBLE);
            // With a conversion unit, the text reads price, 元, conversion unit, times and unit
            // name. For example, price 12, conversion unit 箱, times 14 and unit 包 give 12元/箱/14包.
            // Without one it is just 12元/包.
            if (!TextUtils.isEmpty(breakdownInfoBean.getCov_unit())){
                //有规格显示  1箱含14包
                tv2.setText(breakdownInfoBean.getLast_purchase_price()+"元"+"/"+breakdownInfoBean.getCov_unit()+"/"+breakdownInfoBean.getCov_times()+breakdownInfoBean.getUnit_name());
            }else {
                //无规格显示
                tv2.setText(breakdownInfoBean.getLast_purchase_price()+"元"+"/"+breakdownInfoBean.getUnit_name());
            }
        }else {
            tv2.setVisibility(View.GONE);
        }
        // Quantity and unit are joined with no separator, so 5 and 箱 give 5箱; the refund amount
        // below gets 元 the same way.
        tv3.setText(breakdownInfoBean.getDelivery_num()+breakdownInfoBean.getUnit_name());
        tv4.setText(breakdownInfoBean.getRefund_num()+breakdownInfoBean.getUnit_name());
        tv5.setText(breakdownInfoBean.getRefund_money()+"元");
        tv6.setText(breakdownInfoBean.getRefund_reason());
        tv7.setText(createTime);
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Submit only closes the dialog; nothing is reported back to the caller.
                hide();
            }
        });
    }

    /**
     * cancel runs any cancel listener and dismisses the dialog; dlg keeps its reference
     * afterwards.
     */
    public void hide(){
        if (dlg!=null){
            dlg.hide();
            dlg.cancel();
            dlg.dismiss();
        }
    }
}
