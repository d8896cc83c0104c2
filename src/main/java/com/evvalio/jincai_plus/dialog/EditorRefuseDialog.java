/*
 * Builds an AlertDialog from dialog_editor_refuse, with a text field for the refusal reason, and
 * hands confirm and cancel clicks to a caller-set listener. initView runs in the constructor, so
 * setContent and the listener can be set right after. The reason is read only when confirm is
 * pressed, and a blank one stops at a toast before the listener is called.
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
import com.evvalio.jincai_plus.utils.ToastUtil;

/**
 * 拒绝入库理由框: shows the application's goods count and amount and asks for the refusal reason.
 * The dialog is shown during construction; confirming needs a reason and does not close it, the
 * caller calls hide.
 */
public class EditorRefuseDialog {
    private AlertDialog dlg;
    private Window window;
    private TextView tv_num;
    private TextView tv_amount;
    private EditText tv_content;
    private TextView button_yes;
    private TextView button_no;
    private OnItemClickListener listener;
    private Context context;

    public EditorRefuseDialog(Context context) {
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
        window.setContentView(R.layout.dialog_editor_refuse);
        tv_num = window.findViewById(R.id.tv_num);
        tv_amount = window.findViewById(R.id.tv_amount);
        tv_content = window.findViewById(R.id.tv_dialog_content);
        button_yes = window.findViewById(R.id.send_news_yes_three);
        button_no = window.findViewById(R.id.send_news_no_three);
        // Clearing this flag lets the soft keyboard open for the reason field.
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        button_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.OnCancelItemClick();
                }
            }
        });
        button_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Spaces alone do not count as a reason.
                String reason = tv_content.getText().toString().trim();
                if (TextUtils.isEmpty(reason)) {
                    ToastUtil.getInstance(context, "请输入拒绝理由").show();
                    // Returning here keeps the dialog open and leaves the listener uncalled, so
                    // the user can still type a reason.
                    return;
                }
                if (listener != null) {
                    // The listener gets the trimmed text; for example, "  破损 " arrives as "破损".
                    listener.OnOkItemClick(reason);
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
         * reason is never empty or blank, because blank input is stopped before this call.
         */
        void OnOkItemClick(String reason);

        void OnCancelItemClick();
    }
}
