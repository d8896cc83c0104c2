/*
 * Shows a two-button dialog that the back key and outside taps cannot close. Its buttons only
 * report to the listener, and the caller closes it with hide or shows it again with show. isShow
 * lets the caller check whether the dialog is on screen. setCancelButtonVisble can reduce it to a
 * single confirm button.
 */
package com.evvalio.jincai_plus.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evvalio.jincai_plus.R;

public class UpdateDialog {
    private AlertDialog dlg;

    private Window window;

    private TextView tv_title;
    private TextView button_yes;
    private TextView tv_content;
    private TextView button_no;
    private UpdateDialog.OnItemClickListener listener;
    private Context context;

    public UpdateDialog(Context context) {
        this.context = context;

        initView();
    }

    public void initView() {
        dlg = new AlertDialog.Builder(context, R.style.mydialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        // The dialog stays until hide is called, because the back key cannot close it.
        dlg.setCancelable(false);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_update);
        tv_title = window.findViewById(R.id.tv_dialog_title);
        tv_content =  window.findViewById(R.id.tv_dialog_content);
        button_yes = window.findViewById(R.id.send_news_yes_three);
        button_no = window.findViewById(R.id.send_news_no_three);
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        button_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A listener must be set before either button is tapped; neither handler checks
                // for one.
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

    /**
     * Returns false if the dialog was never built.
     */
    public boolean isShow(){
        if (dlg!=null){
            return dlg.isShowing();
        }

        return false;
    }

    /**
     * Shows the same instance again; the constructor has already shown it once.
     */
    public void show(){
        if (dlg!=null){
            dlg.show();;
        }
    }


    public void setOnItemClickListener(UpdateDialog.OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setTitle(String title) {
        if (tv_title != null) {
            tv_title.setText(title);
        }
    }

    public void setContent(String msg) {
        if (tv_content != null) {
            tv_content.setText(msg);
        }
    }

    /**
     * Dismisses, hides and cancels the same dialog, and does nothing if it was never built.
     */
    public void hide() {
        if (dlg != null) {
            dlg.dismiss();
            dlg.hide();
            dlg.cancel();
        }
    }

    /**
     * Relabels both buttons; call this only after construction.
     */
    public void setButton(String yes, String no) {
        button_yes.setText(yes);
        button_no.setText(no);
    }

    /**
     * GONE also frees the space the cancel button took, so the confirm button can use it.
     */
    public void setCancelButtonVisble(boolean isVisble) {
        if (isVisble) {
            button_no.setVisibility(View.VISIBLE);
        } else {
            button_no.setVisibility(View.GONE);
        }
    }

    public interface OnItemClickListener {
        void OnOkItemClick();
        void OnCancelItemClick();
    }
}
