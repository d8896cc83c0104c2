/*
 * Shows a two-button confirm/cancel dialog with an item-count line and a quantity line, and passes
 * each button tap to an OnItemClickListener. The dialog is shown from the constructor, so callers
 * fill it through setContent, setButton and setButtonSureColor, and register the listener, after
 * it is already visible. Neither button closes the dialog here; closing is left to the caller
 * through hide.
 */
package com.evvalio.jincai_plus.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evvalio.jincai_plus.R;

public class BuyCancelDialog {

    private Context context;
    private AlertDialog dlg;
    private Window window;
    private TextView tv_num, tv_money;
    private TextView button_yes, button_no;
    private OnItemClickListener listener;

    public BuyCancelDialog(Context mContext) {
        this.context = mContext;
        initView();
    }

    public void initView() {
        dlg = new AlertDialog.Builder(context, R.style.MyDialog)
                .create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        // Unlike the other dialogs, this one can be closed with the back key, but not with a tap
        // outside it.
        dlg.setCancelable(true);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_cancel_buy);
        tv_num = (TextView) window.findViewById(R.id.tv_num);
        tv_money = (TextView) window.findViewById(R.id.tv_money);
        button_yes = (TextView) window.findViewById(R.id.send_news_yes_three);
        button_no = (TextView) window.findViewById(R.id.send_news_no_three);
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        button_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnCancelItemClick();
            }
        });

        button_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnOkItemClick();
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Prefixes each value with a fixed label, so setContent("3", "20") shows "商品项数：3" and
     * "采购数量：20". The money argument fills the quantity line.
     */
    public void setContent(String num, String money) {
        if (tv_num != null) {
            tv_num.setText("商品项数：" + num);
        }
        if (tv_money != null) {
            tv_money.setText("采购数量：" + money);
        }
    }

    /**
     * Cancel also dismisses the dialog, after which isShow returns false.
     */
    public void hide() {
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
        }
    }

    public void setButton(String string, String string2) {
        button_yes.setText(string);
        button_no.setText(string2);
    }

    public boolean isShow() {
        return dlg != null && dlg.isShowing();
    }

    public interface OnItemClickListener {
        public void OnOkItemClick();

        public void OnCancelItemClick();
    }

    /**
     * The value goes straight to setTextColor, so it must be a resolved color int, not a color
     * resource id.
     */
    public void setButtonSureColor(int rescolor) {
        button_yes.setTextColor(rescolor);
    }
}
