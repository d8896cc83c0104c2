/*
 * Builds an AlertDialog from dialog_editor_agree and hands its yes and no clicks to a caller-set
 * listener. initView runs in the constructor, so setContent and setOnItemClickListener work right
 * after construction. The listener is read at click time, so it may be set after the dialog is
 * already showing.
 */
package com.evvalio.jincai_plus.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evvalio.jincai_plus.R;

/**
 * 同意入库确认框: shows the application's goods count and amount and asks to agree. The dialog is
 * shown during construction; neither button closes it, the caller calls hide.
 */
public class EditorAgreeDialog {
    private AlertDialog dlg;
    private Window window;
    private TextView tv_num;
    private TextView tv_amount;
    private TextView button_yes;
    private TextView button_no;
    private OnItemClickListener listener;
    private Context context;

    public EditorAgreeDialog(Context context) {
        this.context = context;
        initView();
    }

    public void initView() {
        dlg = new AlertDialog.Builder(context, R.style.MyDialog).create();
        // show() comes before setContentView because the AlertDialog installs its own layout when
        // first shown, which would replace custom content set earlier.
        dlg.show();
        // The back key still cancels the dialog, but a touch outside it does not.
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(true);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_editor_agree);
        tv_num = window.findViewById(R.id.tv_num);
        tv_amount = window.findViewById(R.id.tv_amount);
        button_yes = window.findViewById(R.id.send_news_yes_three);
        button_no = window.findViewById(R.id.send_news_no_three);
        // Clearing this flag lets the window interact with the soft keyboard.
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        button_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, the click does nothing and the dialog stays open.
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

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * numText is the goods summary, e.g. "3项,10", and amount the total without currency sign.
     */
    public void setContent(String numText, String amount) {
        tv_num.setText(numText);
        // For example, amount "25.50" is shown as "¥ 25.50".
        tv_amount.setText("¥ " + amount);
    }

    public void hide() {
        if (dlg != null) {
            // hide() only makes the window invisible; cancel() then dismisses it.
            dlg.hide();
            dlg.cancel();
        }
    }

    public interface OnItemClickListener {
        /**
         * Called from the yes button; the dialog stays open until the caller calls hide().
         */
        void OnOkItemClick();

        void OnCancelItemClick();
    }
}
