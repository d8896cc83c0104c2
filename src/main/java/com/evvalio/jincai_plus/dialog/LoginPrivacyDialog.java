/*
 * A privacy-consent dialog shown immediately on construction that neither back nor an outside
 * touch can close. Its body text is built with two clickable spans that open a web page activity
 * for the user agreement and the privacy policy. The check and cancel buttons each hide the dialog
 * first and then call their listener, so both listeners must be set before the user can tap.
 */
package com.evvalio.jincai_plus.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.activity.WebViewActivity;
import com.evvalio.jincai_plus.utils.UIUtils;

public class LoginPrivacyDialog {
    private Context mContext;
    private AlertDialog dlg;
    private TextView mCheckButton, mCancelButton;
    private TextView mTitle;
    private TextView mContent;
    private OnCheckClickListener onCheckClickListener;
    private OnCancelClickListener onCancelClickListener;
    private Window window;

    public void setTitleColor() {

    }

    public void setBgSize() {

    }

    public LoginPrivacyDialog(Context context) {
        this.mContext = context;
        initView();
    }

    /**
     * userAgreementMsg runs last, after mContent has been found, so the span text is what the
     * dialog shows unless setContent later replaces it.
     */
    public void initView() {
        dlg = new AlertDialog.Builder(mContext, R.style.mydialog).create();
        dlg.show();
        dlg.setCanceledOnTouchOutside(false);
        // Not cancelable: only the two buttons close the dialog.
        dlg.setCancelable(false);
        window = dlg.getWindow();
        window.setContentView(R.layout.dialog_privacy_login);
        mTitle = window.findViewById(R.id.tv_upversion_title);
        mContent = window.findViewById(R.id.upversion_tv);
        mCheckButton = window.findViewById(R.id.toupdate_btn);
        mCancelButton = window.findViewById(R.id.toupdate_cancel);
        dlg.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);

        mCheckButton.setOnClickListener(view -> {
            hide();
            // The check listener is called directly, so setOnCheckClickListener must be called
            // before this button can be tapped.
            onCheckClickListener.onClick();
        });
        mCancelButton.setOnClickListener(view -> {
            hide();
            if (onCancelClickListener != null) {
                onCancelClickListener.onClick();
            }
        });

        userAgreementMsg();
    }

    public void setTitle(String title) {
        if (mTitle != null) {
            mTitle.setText(title);
        }
    }

    /**
     * Setting plain content replaces the clickable spanned text, and its links go with it.
     */
    public void setContent(String content) {
        if (mContent != null) {
            mContent.setText(content);
        }
    }

    public void setTitleSize() {
    }

    public void setButton(String check) {
        if (mCheckButton != null) {
            mCheckButton.setText(check);
        }
    }

    public void hide() {
        if (dlg != null) {
            dlg.hide();
            dlg.cancel();
        }
    }

    public void setOnCheckClickListener(OnCheckClickListener onCheckClickListener) {
        this.onCheckClickListener = onCheckClickListener;
    }

    public void setOnCancelClickListener(OnCancelClickListener onCancelClickListener) {
        this.onCancelClickListener = onCancelClickListener;
    }

    //完成的接口回调
    public interface OnCheckClickListener {
        void onClick();
    }

    public interface OnCancelClickListener {
        void onClick();
    }

    /**
     * Span offsets come from the pieces' lengths: intro is 20 characters, so the agreement span
     * covers 20 to 24 and, after the 3-character separator, the policy span covers 27 to 31.
     */
    private void userAgreementMsg() {
        String intro = "为了更好的保障你的权益，请阅读 并同意 ";
        String agreement = "用户协议";
        String separator = " 和 ";
        String policy = "隐私政策";
        // This literal must begin with intro + agreement + separator + policy, or the span offsets below land on
        // the wrong characters.
        SpannableString s = new SpannableString("为了更好的保障你的权益，请阅读 并同意 " + "用户协议" + " 和 " + "隐私政策" + " 后进行登录");
        s.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // The target activity gets its page address and display name through a Bundle with
                // keys "url" and "name".
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://static.example/terms/index.html");
                bundle.putString("name", "用户协议");
                UIUtils.intentActivity(WebViewActivity.class, bundle);
            }

            // Overrides the default link styling on every draw: fixed text colour, no underline
            // and no shadow.
            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                //去掉下划线
                ds.setColor(ContextCompat.getColor(mContext, R.color.color_333333));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        }, intro.length(), (intro + agreement).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        s.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("url", "http://static.example/privacy/privacy.html");
                bundle.putString("name", "隐私条款");
                UIUtils.intentActivity(WebViewActivity.class, bundle);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                //去掉下划线
                ds.setColor(ContextCompat.getColor(mContext, R.color.color_333333));
                ds.setUnderlineText(false);
                ds.clearShadowLayer();
            }
        }, (intro + agreement + separator).length(), (intro + agreement + separator + policy).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // A transparent highlight keeps a tapped span from flashing a background; the link
        // movement method is what delivers taps to the ClickableSpans.
        mContent.setHighlightColor(mContext.getResources().getColor(android.R.color.transparent));
        mContent.setMovementMethod(LinkMovementMethod.getInstance());
        mContent.setText(s);
    }
}
