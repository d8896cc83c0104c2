/*
 * Shows a dialog that back and outside taps cannot close. Its body is a sentence containing two
 * clickable spans, and each span sets the app status to 1 and opens WebViewActivity with a
 * document URL. The confirm and cancel buttons close the dialog and then call their own listeners.
 * Neither listener is null-checked, so both must be set before a button is tapped. initView runs
 * from the constructor and ends with userAgreement, which writes the span text into the body. A
 * later setContent call replaces it with plain text that has no links.
 */
package com.evvalio.jincai_plus.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.activity.WebViewActivity;
import com.evvalio.jincai_plus.base.AppStatusManager;

public class PrivacyDialog {
    private AlertDialog dlg;
    private Context mContext;
    private Window window;
    private TextView mTitle, mContent, mCheckButton, mCancelButton;

    public PrivacyDialog(Context mContext) {
        this.mContext = mContext;
        initView();
    }

    private OnCheckClickListener onCheckClickListener;
    /**
     * The dialog is shown before the layout is set on its window, so this layout replaces the
     * default AlertDialog content.
     */
    public void initView() {
        dlg = new AlertDialog.Builder(mContext, R.style.mydialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        dlg.setCancelable(false);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_privacy_layout);
        mTitle = (TextView) window.findViewById(R.id.tv_upversion_title);
        mContent = (TextView) window.findViewById(R.id.upversion_tv);
        mCheckButton = (TextView) window.findViewById(R.id.toupdate_btn);
        mCancelButton = (TextView) window.findViewById(R.id.toupdate_cancel);
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // hide runs before onCheckClickListener.onClick, so the listener sees a closed dialog.
        mCheckButton.setOnClickListener(view -> {
            hide();
            onCheckClickListener.onClick();
        });
        mCancelButton.setOnClickListener(view -> {
            hide();
            onCancelClickListener.onClick();
        });
        // Must run after mContent is bound, because it reads resources through that view and
        // writes its text.
        userAgreement();
    }

    public void setTitle(String title) {
        if (mTitle != null) {
            mTitle.setText(title);
        }
    }
    public void setContent(String content) {
        if (mContent != null) {
            mContent.setText(content);
        }
    }
    /**
     * Changes only the confirm label; the cancel label comes from the layout.
     */
    public void setButton(String button) {
        if (mCheckButton != null) {
            mCheckButton.setText(button);
        }
    }
    public void hide() {
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
        }
    }

    public void setOnCheckClickListener(OnCheckClickListener onItemClickListener) {
        onCheckClickListener = onItemClickListener;
    }

    private OnCancelClickListener onCancelClickListener;

    public void setOnCancelClickListener(OnCancelClickListener onItemClickListener) {
        onCancelClickListener = onItemClickListener;
    }

    public interface OnCheckClickListener {
        void onClick();
    }

    public interface OnCancelClickListener {
        void onClick();
    }

    private void userAgreement() {
        // The app name is inserted into the sentence and into the agreement title.
        final String title = mContent.getResources().getString(R.string.app_name);
        final String name = "《" + title + "用户协议" + "》";
        // The text is built from fixed pieces, and the span offsets below are computed from the
        // same pieces. Any wording change must be made here and in both setSpan calls.
        SpannableString spannableString = new SpannableString("感谢您选择使用" + title + "，在使用我们的服务前，请您阅读" + name +"和《隐私政策》的全部内容，了解您的个人信息与自主选择的权力。");
        ClickableSpan clickableSpan_lawpaper = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // The status is set before the web page activity starts.
                AppStatusManager.getInstance().setAppStatus(1);
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", "http://static.docs.example/xieyi/index.html");
                mContext.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                //修改字体颜色
                ds.setColor(ContextCompat.getColor(mContext,R.color.color_include_top_bg));
                //去掉下划线
                ds.setUnderlineText(false);
                //清除阴影
                ds.clearShadowLayer();
            }
        };

        // The start offset is the length of the text before the agreement title, and the end adds
        // the title's length. Example: a 4-character app name gives a prefix of 7 + 4 + 15 = 26,
        // and a title of 1 + 4 + 4 + 1 = 10 characters, so the span covers offsets 26 to 36.
        spannableString.setSpan(clickableSpan_lawpaper, ("感谢您选择使用" + title+"，在使用我们的服务前，请您阅读").length(), ("感谢您选择使用" + title +"，在使用我们的服务前，请您阅读" + name).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        ClickableSpan clickableSpan_privacy = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                AppStatusManager.getInstance().setAppStatus(1);
                Intent intent = new Intent(mContext, WebViewActivity.class);
                intent.putExtra("url", "http://static.docs.example/yinsi/yinsi.html");
                mContext.startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                //修改字体颜色
                ds.setColor(ContextCompat.getColor(mContext,R.color.color_include_top_bg));
                //去掉下划线
                ds.setUnderlineText(false);
                //清除阴影
                ds.clearShadowLayer();
            }
        };
        // The privacy span starts after the joining character. With the same 4-character app name
        // it begins at 37, and the 6-character privacy title makes it end at 43.
        spannableString.setSpan(clickableSpan_privacy, ("感谢您选择使用" + title +"，在使用我们的服务前，请您阅读" + name +"和").length(), ("感谢您选择使用" + title +"，在使用我们的服务前，请您阅读" + name +"和《隐私政策》").length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // A transparent highlight color stops a tinted background from appearing on a tapped span.
        mContent.setHighlightColor(mContext.getResources().getColor(android.R.color.transparent));
        // Without LinkMovementMethod, taps on the text would not reach the ClickableSpan onClick
        // methods.
        mContent.setMovementMethod(LinkMovementMethod.getInstance());
        mContent.setText(spannableString);
    }

}
