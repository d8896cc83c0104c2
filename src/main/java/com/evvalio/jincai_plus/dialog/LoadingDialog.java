/*
 * A loading dialog whose layout is inflated in onCreate, with an optional message shown in its
 * title view. Outside touches never cancel it; the cancle flag decides whether back cancels it.
 */
package com.evvalio.jincai_plus.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import com.evvalio.jincai_plus.R;

public class LoadingDialog extends Dialog {
    private TextView tv_title;
    /**
     * Whether the back key may cancel the dialog; defaults to true for the one-argument
     * constructor.
     */
    private boolean cancle = true;
    private String msg;

    public LoadingDialog(Context context) {
        super(context, R.style.dialog_default);
    }

    public LoadingDialog(Context context, boolean cancle, String msg) {
        super(context, R.style.dialog_default);
        this.cancle = cancle;
        this.msg = msg;
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_loading);
        tv_title = findViewById(R.id.tv_title);
        setCanceledOnTouchOutside(false);
        setCancelable(cancle);
        if (!TextUtils.isEmpty(msg)) {
            tv_title.setText(msg);
        }
    }

    /**
     * Empty text is ignored, and before onCreate has run tv_title is null so the call does
     * nothing; a message given to the constructor is applied in onCreate instead.
     */
    public void setMsg(String msg) {
        if (!TextUtils.isEmpty(msg) && tv_title != null) {
            tv_title.setText(msg);
        }
    }

    @Override
    public void cancel() {
        super.cancel();
    }

}
