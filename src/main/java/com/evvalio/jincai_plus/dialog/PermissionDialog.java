/*
 * Shows a dialog that back and outside taps cannot close, with a title, body text and yes/no
 * buttons. Each button closes the dialog and then calls the matching listener method. The listener
 * is called without a null check, so it has to be set before either button is tapped. The
 * constructor shows the dialog; setTitle and setContent then fill in the text.
 */
package com.evvalio.jincai_plus.dialog;

import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.evvalio.jincai_plus.R;

public class PermissionDialog {


    private Window window;
    private OnItemClickListener listener;
    private TextView tv_title, tv_content;
    private AlertDialog dlg;
    private TextView button_yes, button_no;
    private Context context;


    public PermissionDialog(Context context) {
        this.context = context;
        initView();
    }

    public void initView() {
        dlg = new AlertDialog.Builder(context, R.style.MyDialog).create();
        dlg.show();
        // With both set to false, only the two buttons close the dialog.
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_permisssion);
        tv_title = (TextView) window.findViewById(R.id.tv_dialog_title);
        tv_content = (TextView) window.findViewById(R.id.tv_dialog_content);
        button_yes = (TextView) window.findViewById(R.id.send_news_yes_three);
        button_no = (TextView) window.findViewById(R.id.send_news_no_three);
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // The dialog is hidden before the listener runs.
        button_no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
                listener.OnCancelItemClick();
            }
        });
        button_yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
                listener.OnOkItemClick();
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener1) {
        listener = listener1;
    }

    /**
     * Prefixes the app name in corner quotes. Example: app name "Foo" and name " needs camera
     * access" display as “Foo” needs camera access.
     */
    public void setTitle(String name) {
        if (tv_title != null) {
            tv_title.setText("“" + context.getResources().getString(R.string.app_name) +  "”" + name);
        }
    }

    /**
     * The null checks matter only before initView has run; after construction the views are always
     * bound.
     */
    public void setContent(String info) {
        if (tv_content != null) {
            tv_content.setText(info);
        }
    }

    /**
     * Hides and cancels the dialog, which fires any cancel listener, then dismisses its window.
     */
    public void hide() {
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
            dlg.dismiss();
        }
    }

    public interface OnItemClickListener {
        void OnOkItemClick();

        void OnCancelItemClick();
    }
}
