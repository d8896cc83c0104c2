/*
 * Shows a small confirm dialog from dialog_sel_stash_tips as soon as it is constructed, with a
 * title, a tappable content line and yes/no buttons. The back key can cancel it, but taps outside
 * cannot. Each of the three clickable views only forwards to the OnItemClickListener. The dialog
 * stays open until the owner calls hide(), and the listener must be set before the user can tap.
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

public class SelStashTipsDialog {
    private TextView button_yes;
    private TextView button_no;
    private AlertDialog dlg;
    private Window window;
    private Context context;
    private OnItemClickListener listener;
    private TextView tv_title;
    private TextView tv_content;


    public SelStashTipsDialog(Context context) {
        this.context = context;
        initView();
    }

    public void initView() {
        //获取Dialog布局
        dlg = new AlertDialog.Builder(context,R.style.MyDialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(true);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_sel_stash_tips);
        tv_title = (TextView) window.findViewById(R.id.tv_dialog_title);
        tv_content = (TextView) window.findViewById(R.id.tv_dialog_content);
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

        // Tapping the content text is a third action, separate from yes and no, reported as
        // onSelStash.
        tv_content.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onSelStash();
            }
        });
    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * 设置Dialog的标题
     */
    public void setTitle(String str) {
        if (tv_title != null) {
            tv_title.setText(str);
        }
    }

    /**
     * 设置Dialog的内容
     */
    public void setContent(String str) {
        // A null or empty string hides the content line; the text is still set, and a later
        // non-empty call does not make it visible again.
        if (TextUtils.isEmpty(str)) {
            tv_content.setVisibility(View.GONE);
        }

        if (tv_content != null) {
            tv_content.setText(str);
        }
    }

    /**
     * 取消Dialog
     */
    public void hide() {
        // cancel() also dismisses a shown dialog, so no separate dismiss() call is made here.
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
        }
    }

    /**
     * 确定取消 按钮
     *
     * @param yes 显示是
     * @param no  显示否
     */
    public void setButton(String yes, String no) {
        // Replaces the button captions from the layout; call after construction, when both views
        // are bound.
        button_yes.setText(yes);
        button_no.setText(no);
    }

    /**
     * 确定取消 按钮字体颜色
     */
    public void setButtonSureColor(int rescolor) {
        // Takes a resolved color value, not a resource id; only the yes button changes.
        button_yes.setTextColor(rescolor);
    }



    /**
     * Callbacks for the yes button, the no button and a tap on the content line.
     */
    public interface OnItemClickListener {
        void OnOkItemClick();

        void OnCancelItemClick();

        void onSelStash();
    }
}
