/*
 * Stand-in for okhttputils' log helper (com.zhy.http.okhttp.utils.L), which Maven Central does not
 * serve. Logs through android.util.Log.
 */
package com.zhy.http.okhttp.utils;

import android.util.Log;

public class L {

    private static final String TAG = "OkHttp";

    public static void e(String msg) {
        Log.e(TAG, msg);
    }
}
