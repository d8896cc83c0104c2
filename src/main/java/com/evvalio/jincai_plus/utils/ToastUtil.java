package com.evvalio.jincai_plus.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.widget.Toast;

/**
 * 吐司
 */
public class ToastUtil {

    /**
     * Result kind of a centred toast: ERROR stays longer than FINISH.
     */
    public enum Type {
        ERROR, FINISH
    }

    @SuppressLint("StaticFieldLeak")
    private static Toast toast;
    @SuppressLint("StaticFieldLeak")
    private static Context toastContext;

    /**
     * Shows msg in the one shared toast and returns it. Showing the returned toast again (most
     * callers add .show()) keeps the same toast up, so the message appears once.
     */
    public static Toast getInstance(Context context, String msg) {
        Context app = context.getApplicationContext();
        if (toast == null || toastContext != app) {
            toast = Toast.makeText(app, msg, Toast.LENGTH_SHORT);
            toastContext = app;
        } else {
            toast.setText(msg);
        }
        toast.show();
        return toast;
    }

    /**
     * A centred toast for a result; the caller shows it.
     */
    public static Toast Show(Context context, String msg, Type type) {
        Toast t = Toast.makeText(context.getApplicationContext(), msg,
                type == Type.ERROR ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
        t.setGravity(Gravity.CENTER, 0, 0);
        return t;
    }
}
