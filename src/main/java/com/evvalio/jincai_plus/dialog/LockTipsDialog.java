/*
 * A tips dialog built on AlertDialog that is shown as soon as it is constructed, with a content
 * text and one confirm button that closes it. Outside touches do not close it, but back does.
 */
package com.evvalio.jincai_plus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evvalio.jincai_plus.R;

public class LockTipsDialog {
    private Context context;
    private AlertDialog dlg;
    private TextView button_yes, tv_content;
    private Window window;


    public LockTipsDialog(Context context) {
        this.context = context;
        initView();
    }

    /**
     * The dialog is shown before setContentView on its window, so the custom layout replaces the
     * content AlertDialog installs while showing.
     */
    public void initView() {
        dlg = new AlertDialog.Builder(context, R.style.MyDialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(true);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_lock_tips);
        tv_content = window.findViewById(R.id.tv_dialog_content);
        button_yes = window.findViewById(R.id.send_news_yes_three);
        // Clearing FLAG_ALT_FOCUSABLE_IM lets the custom window interact with the soft keyboard.
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        button_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
    }

    /**
     * Empty content hides the view; later non-empty content sets the text but does not make a
     * hidden view visible again.
     */
    public void setContent(String content) {
        if (TextUtils.isEmpty(content)) {
            tv_content.setVisibility(View.GONE);
        }
        if (tv_content != null) {
            tv_content.setText(content);
        }
    }

    public interface OnListener {
        void onConfirm(Dialog dialog);
    }

    public void hide() {
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
        }
    }


    /**
     * Only the first argument is used; no is ignored.
     */
    public void setButton(String yes,
                          String no) {
        button_yes.setText(yes);
    }

    public void setButtonSureColor(int rescolor) {
        button_yes.setTextColor(rescolor);
    }

    //完成的接口回调
    public interface OnItemClickListener {
        void OnOkItemClick();

        void OnCancelItemClick();
    }
}
