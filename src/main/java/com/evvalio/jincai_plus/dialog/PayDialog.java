/*
 * Shows a BaseDialog holding a password-style input and passes the entered text to a listener once
 * the widget reports that input is finished. onCreate inflates the layout, styles the widget, and
 * posts a focus request to run 100 ms later.
 */
package com.evvalio.jincai_plus.dialog;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.widget.PayPwdEditText;

public class PayDialog extends BaseDialog {
    public void setOnInputOkListener(OnInputOkListener onInputOkListener) {
        this.onInputOkListener = onInputOkListener;
    }

    private OnInputOkListener onInputOkListener;

    public PayDialog(Context context) {
        super(context);
    }

    private PayPwdEditText payPwdEditText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.input_dialog_lyaout);

        payPwdEditText = (PayPwdEditText) findViewById(R.id.ppet);
        payPwdEditText.initStyle(R.drawable.edit_num_bg, 6, 0.75f, R.color.color_999999, R.color.color_999999, 20);

        // The dialog does not close itself after input; the listener decides what happens next.
        payPwdEditText.setOnTextFinishListener(new PayPwdEditText.OnTextFinishListener() {
            @Override
            public void onFinish(String str) {
                if (onInputOkListener!=null){
                    onInputOkListener.onInputOk(str);
                }

            }
        });
        // The Handler is bound to the looper of the thread running onCreate, so setFocus runs on
        // that thread after onCreate returns.
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                payPwdEditText.setFocus();
            }
        }, 100);
    }


    public interface OnInputOkListener {
        void onInputOk(String text);
    }

}
