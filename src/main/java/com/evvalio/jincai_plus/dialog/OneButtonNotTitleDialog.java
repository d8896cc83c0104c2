/*
 * A one-button AlertDialog with no title bar, shown as soon as it is constructed; neither back nor
 * an outside touch closes it. Its button hides the dialog and then calls OnItemClickListener, so
 * setOnItemClickListener must come before the user can tap.
 */
package com.evvalio.jincai_plus.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evvalio.jincai_plus.R;

public class OneButtonNotTitleDialog {
    private Context context;
    private AlertDialog dlg;
    private TextView button_yes, tv_title;
    private Window window;
    private OnItemClickListener listener;


    public OneButtonNotTitleDialog(Context context) {
        this.context = context;
        initView();
    }

    public void initView() {
        dlg = new AlertDialog.Builder(context, R.style.MyDialog).create();
        // Shown before its window's content is replaced, so the custom layout takes over from
        // AlertDialog's own.
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_one_button_not_title);
        tv_title = window.findViewById(R.id.tv_dialog_title);
        button_yes = window.findViewById(R.id.send_news_yes_three);
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        button_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
                listener.OnItemClick();
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The view found as tv_dialog_title in the layout serves as this dialog's message text.
     */
    public void setTitle(String title) {
        if (tv_title != null) {
            tv_title.setText(title);
        }
    }

    public void setButtonText(String title) {
        if (button_yes != null) {
            button_yes.setText(title);
        }
    }

    public void hide() {
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
        }
    }


    /**
     * Only yes is applied; no is ignored.
     */
    public void setButton(String yes,
                          String no) {
        button_yes.setText(yes);
    }

    //完成的接口回调
    public interface OnItemClickListener {
        void OnItemClick();
    }
}
