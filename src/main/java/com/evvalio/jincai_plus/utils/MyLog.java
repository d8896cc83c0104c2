/*
 * Writes debug messages to the Android info log under a fixed tag, logging a null message as
 * "null".
 */
package com.evvalio.jincai_plus.utils;

import android.util.Log;

/**
 * 调试日志
 */
public class MyLog {

    private static final String TAG = "MyLog";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
