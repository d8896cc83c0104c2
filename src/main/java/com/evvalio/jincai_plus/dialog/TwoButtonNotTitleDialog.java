/*
 * Shows a two-button confirmation dialog with a message and no input field. Both buttons only
 * report to the listener, and the caller closes the dialog with hide. The back key can cancel it,
 * but outside taps cannot. Title, message, button labels and confirm colour are set after
 * construction, while the dialog is already showing.
 */
package com.evvalio.jincai_plus.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evvalio.jincai_plus.R;

public class TwoButtonNotTitleDialog {
    private AlertDialog dlg;

    private Window window;

    private TextView tv_title;
    private TextView button_yes;
    private TextView tv_content;
    private TextView button_no;
    private TwoButtonNotTitleDialog.OnItemClickListener listener;
    private Context context;

    public TwoButtonNotTitleDialog(Context context) {
        this.context = context;

        initView();
    }

    public void initView() {
        dlg = new AlertDialog.Builder(context, R.style.MyDialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(true);
        window = dlg.getWindow();
        // Uses its own layout, although a view with the title id is still looked up; setTitle
        // changes nothing if the layout lacks it.
        window.setContentView(R.layout.dialog_tow_button_not_title);
        tv_title = window.findViewById(R.id.tv_dialog_title);
        tv_content =  window.findViewById(R.id.tv_dialog_content);
        button_yes = window.findViewById(R.id.send_news_yes_three);
        button_no = window.findViewById(R.id.send_news_no_three);
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        button_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is set are ignored.
                if (listener != null) {
                    listener.OnCancelItemClick();
                }
            }
        });
        button_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnOkItemClick();
                }
            }
        });
    }


    public void setOnItemClickListener(TwoButtonNotTitleDialog.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        if (tv_title != null) {
            tv_title.setText(title);
        }
    }

    public void setContent(String msg) {
        // An empty or null message removes the content view from the layout, so only the buttons
        // remain.
        if (TextUtils.isEmpty(msg)) {
            tv_content.setVisibility(View.GONE);
        }
        if (tv_content != null) {
            tv_content.setText(msg);
        }
    }

    /**
     * Hides and cancels the dialog, and does nothing if it was never built.
     */
    public void hide() {
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
        }
    }

    /**
     * Relabels both buttons; initView must have run first, so call this only after construction.
     */
    public void setButton(String yes, String no) {
        button_yes.setText(yes);
        button_no.setText(no);
    }

    /**
     * Takes a colour value, not a resource id.
     */
    public void setButtonSureColor(int rescolor) {
        button_yes.setTextColor(rescolor);
    }

    public interface OnItemClickListener {
        void OnOkItemClick();
        void OnCancelItemClick();
    }
}
