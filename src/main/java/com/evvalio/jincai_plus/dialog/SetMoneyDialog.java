/*
 * Shows a full-screen tip dialog with two text views, each given the same message whose first five
 * characters are drawn in the app's main colour. The back key, an outside touch, a tap on the
 * background or the OK button each close it. Taps on the bottom panel are absorbed so they do not
 * close it. It has no listener and reports nothing back.
 */
package com.evvalio.jincai_plus.dialog;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.evvalio.jincai_plus.R;

public class SetMoneyDialog {

    private Context mContext;
    private AlertDialog dlg;
    private Window window;
    private RelativeLayout rl_parent;
    private LinearLayout rl_btm;
    private TextView tvTip2, tvTip3, tv_ok;

    public SetMoneyDialog(Context context) {
        this.mContext = context;
        initView();
    }


    public void initView() {

        dlg = new AlertDialog.Builder(mContext, R.style.mydialog).create();
        dlg.show();
        // Unlike the picker dialogs, this one may be dismissed with the back key or a touch
        // outside the window.
        dlg.setCanceledOnTouchOutside(true);
        dlg.setCancelable(true);
        window = dlg.getWindow();
        // The content view is set after show(), since showing the AlertDialog first installs its
        // own layout, which this call then replaces.
        window.setContentView(R.layout.dialog_share_job_info);
        rl_parent = window.findViewById(R.id.rl_parent);
        rl_btm = window.findViewById(R.id.rl_btm);
        tvTip2 = window.findViewById(R.id.tvTip2);
        tvTip3 = window.findViewById(R.id.tvTip3);
        tv_ok = window.findViewById(R.id.tv_ok);
        dlg.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        SpannableString spannableString = new SpannableString("销售价加价" + "：可以在当前销售价上增加相应金额或比例；降价需要金额数字前，输入负号");
        // The span covers indexes 0 to 5, the first five characters. Its empty onClick is there
        // because the class is abstract, and updateDrawState restyles that text without an
        // underline. EXCLUSIVE_INCLUSIVE would let text inserted at the end of the range join the
        // span, which a fixed string never does.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(mContext, R.color.main_color));
                ds.setUnderlineText(false);    //去掉下划线
                ds.clearShadowLayer();         //去点击后文字阴影
            }
        }, 0, 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvTip2.setHighlightColor(this.mContext.getResources().getColor(android.R.color.transparent)); //设置点击后的颜色为透明，否则会一直出现高亮
        // LinkMovementMethod is what makes a ClickableSpan respond to touches at all.
        tvTip2.setMovementMethod(LinkMovementMethod.getInstance());//开始响应点击事件
        tvTip2.setText(spannableString);

        SpannableString spannableString2 = new SpannableString("销售价加价" + "：可以在当前销售价上增加相应金额或比例；降价需要金额数字前，输入负号");
        spannableString2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setColor(ContextCompat.getColor(mContext, R.color.main_color));
                ds.setUnderlineText(false);    //去掉下划线
                ds.clearShadowLayer();         //去点击后文字阴影
            }
        }, 0, 5, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        tvTip3.setHighlightColor(this.mContext.getResources().getColor(android.R.color.transparent)); //设置点击后的颜色为透明，否则会一直出现高亮
        tvTip3.setMovementMethod(LinkMovementMethod.getInstance());//开始响应点击事件
        tvTip3.setText(spannableString2);

        // The background fills the window, so a tap anywhere outside the bottom panel closes the
        // dialog.
        rl_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        // Swallows clicks so touches on the bottom panel don't reach rl_parent
        rl_btm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Runs hide, cancel and dismiss in turn; cancel also triggers any cancel listener before the
     * dialog is dismissed.
     */
    public void hide() {
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
            dlg.dismiss();
        }
    }

}
