/*
 * Shows a dialog with an editable text field, prefilled from memo, and two buttons that leave the
 * decision to the listener. Confirm passes the field's current text to OnOkItemClick. Neither
 * button closes the dialog, so the caller must call hide. The back key can cancel it, but outside
 * taps cannot.
 */
package com.evvalio.jincai_plus.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evvalio.jincai_plus.R;

public class TwoButtonEditDialog {
    private AlertDialog dlg;

    private Window window;

    private TextView tv_title;
    private TextView button_yes;
    private EditText tv_content;
    private TextView button_no;
    private TwoButtonEditDialog.OnItemClickListener listener;
    private Context context;
    private String memo;

    public TwoButtonEditDialog(Context context,String memo) {
        // With a null context nothing is built and every view field stays null. setTitle and
        // setContent check for this and do nothing.
        if (context == null) {
            return;
        }
        this.context = context;
        this.memo=memo;
        initView();
    }

    public void initView() {
        dlg = new AlertDialog.Builder(context, R.style.MyDialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        // The back key may cancel the dialog without either listener method being called.
        dlg.setCancelable(true);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_edit);
        tv_title = window.findViewById(R.id.tv_dialog_title);
        tv_content =  window.findViewById(R.id.tv_dialog_content);
        button_yes = window.findViewById(R.id.send_news_yes_three);
        button_no = window.findViewById(R.id.send_news_no_three);
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        button_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.OnCancelItemClick();
            }
        });

        // A null or empty memo leaves the field blank, so any layout hint stays visible.
        if (!TextUtils.isEmpty(memo)){
            tv_content.setText(memo);
        }

        button_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener!=null){
                    // Sends whatever the user typed at the moment of the tap, including an empty
                    // string.
                    listener.OnOkItemClick(tv_content.getText().toString());
                }
            }
        });
    }


    public void setOnItemClickListener(TwoButtonEditDialog.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        if (tv_title != null) {
            tv_title.setText(title);
        }
    }

    public void setContent(String msg) {
        // An empty or null message hides the edit field itself; the text is still set afterwards.
        if (tv_content != null && TextUtils.isEmpty(msg)) {
            tv_content.setVisibility(View.GONE);
        }
        if (tv_content != null) {
            tv_content.setText(msg);
        }
    }

    /**
     * Hides and cancels, so the caller decides when the dialog closes after a button callback.
     */
    public void hide() {
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
        }
    }

    public void setButton(String yes, String no) {
        button_yes.setText(yes);
        button_no.setText(no);
    }

    /**
     * Expects a packed colour value, because setTextColor takes the colour itself and not a
     * resource id.
     */
    public void setButtonSureColor(int rescolor) {
        button_yes.setTextColor(rescolor);
    }

    public interface OnItemClickListener {
        /**
         * memo is the edited text at the moment of confirmation.
         */
        void OnOkItemClick(String memo);
        void OnCancelItemClick();
    }
}
