/*
 * Shows a full-screen order confirmation that back and outside taps cannot close. It displays the
 * given count, amount and a delivery date that can be preset or picked. Tapping the date row opens
 * a SelDateDialog, whose start value is written into tv_time. Submit refuses to go on while
 * tv_time is empty; otherwise it hides the dialog and passes the date text to OnSelClickListener.
 */
package com.evvalio.jincai_plus.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.evvalio.jincai_plus.R;

public class ConfirmOrderDialog {

    private RelativeLayout rl_parent,rl_time;
    private ImageView imgClose;
    private TextView tvSubmit,tv_num,tv_amount,tv_time;
    private OnSelClickListener onSelClickListener;
    private Window window;
    private AlertDialog dlg;
    private Context mContext;
    private String num,amount,time;

    /**
     * The fields are assigned before initView, because initView copies num, amount and time into
     * the views.
     */
    public ConfirmOrderDialog(Context context,String num,String amount,String timStr) {
        this.mContext = context;
        this.time = timStr;
        this.num = num;
        this.amount = amount;
        initView();
    }

    public void initView() {
        dlg = new AlertDialog.Builder(mContext, R.style.mydialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_confirm_order);                // 为确认框设置内容
        dlg.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        tv_num =  window.findViewById(R.id.tv_num);
        tv_amount =  window.findViewById(R.id.tv_amount);
        rl_time =  window.findViewById(R.id.rl_time);
        tv_time =  window.findViewById(R.id.tv_time);
        tvSubmit = window.findViewById(R.id.tvSubmit);
        rl_parent = window.findViewById(R.id.rl_parent);
        imgClose = window.findViewById(R.id.imgClose);

        // An empty or null preset skips setText and leaves tv_time as laid out.
        if (!TextUtils.isEmpty(time)){
            tv_time.setText(time);
        }
        tv_num.setText(num);
        tv_amount.setText(amount);

        rl_time.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                showDateDialog();
            }
        });
        imgClose.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                hide();
            }
        });
        tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The date is read from the view, not the time field. A date picked in
                // SelDateDialog therefore counts even when none was passed in.
                if (TextUtils.isEmpty(tv_time.getText().toString())){
                    Toast.makeText(mContext,"请先选择交货日期", Toast.LENGTH_LONG).show();
                    return;
                }

                // Hides before notifying, so the listener runs with the dialog already closed.
                hide();
                if (onSelClickListener != null) {
                    onSelClickListener.onConfirmClick(tv_time.getText().toString());

                }
            }
        });
    }

    /**
     * 显示日期选择框
     */
    public void showDateDialog() {
        // Each tap creates a new SelDateDialog. Only selTimeStart is used; selTimeEnd is ignored.
        SelDateDialog selDateDialog = new SelDateDialog(mContext, false,false, null);
        selDateDialog.setTitle("请选择交货日期");
        selDateDialog.setOnSelTimeClickListener(new SelDateDialog.OnSelTimeClickListener() {
            @Override
            public void onConfirmClick(String selTimeStart, String selTimeEnd) {
                tv_time.setText(selTimeStart);
            }
        });
    }

    /**
     * 隐藏控件
     */
    public void hide() {
        // Runs hide, cancel and dismiss in turn; no method here shows the dialog again.
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
            dlg.dismiss();
        }
    }

    /**
     * 判断弹框是否显示
     *
     * @return
     */
    public boolean isShow() {
        // True only while the dialog is on screen; after hide() it returns false.
        if (dlg != null && dlg.isShowing()) {
            return true;
        }
        return false;
    }

    public void setOnSelClickListener(OnSelClickListener onSelTimeClickListener) {
        this.onSelClickListener = onSelTimeClickListener;
    }

    public interface OnSelClickListener {
        void onConfirmClick(String time);
    }
}
