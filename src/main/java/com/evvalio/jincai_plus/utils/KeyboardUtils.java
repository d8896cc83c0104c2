/*
 * Shows or hides the soft keyboard for a view through the activity's InputMethodManager.
 */
package com.evvalio.jincai_plus.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 软键盘
 */
public class KeyboardUtils {

    public static void hideSoftKeyboard(View view, Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The view must be attached to a window for its token to be valid.
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void showSoftKeyboard(View view, Activity activity) {
        // Focus comes first; showSoftInput acts only on the focused view.
        view.requestFocus();
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // SHOW_IMPLICIT marks the request as not made by the user, so the system may ignore
            // it.
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
