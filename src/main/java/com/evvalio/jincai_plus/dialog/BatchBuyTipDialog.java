/*
 * Shows a tip dialog with a single confirm button as soon as the object is constructed. The button
 * only forwards to the listener's OnOkItemClick and does not close the dialog, so the caller
 * closes it with hide. The back key and outside taps also close it. The window keeps its default
 * size instead of being stretched to full screen.
 */
package com.evvalio.jincai_plus.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evvalio.jincai_plus.R;

public class BatchBuyTipDialog {

    private Context context;
    private AlertDialog dlg;
    private TextView button_yes;
    private Window window;

    private OnItemClickListener listener;


    public BatchBuyTipDialog(Context conterxts) {
        this.context = conterxts;
        initView();
    }


    public interface OnItemClickListener {
        void OnOkItemClick();
    }

    public void initView(){
        AlertDialog.Builder builder = new AlertDialog.Builder(context, R.style.MyDialog);
        dlg = builder.create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(true);
        dlg.setCancelable(true);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_batch_buy_tip);
        button_yes = (TextView) window.findViewById(R.id.send_news_yes_three);

        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        button_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called directly, so setOnItemClickListener must have been called
                // before the button can be tapped.
                listener.OnOkItemClick();
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void hide() {
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
        }
    }

    /**
     * Takes a resolved color value, not a resource id, because setTextColor expects an ARGB int.
     */
    public void setButtonSureColor(int rescolor) {
        button_yes.setTextColor(rescolor);
    }


}
