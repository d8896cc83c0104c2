/*
 * Writes debug messages to the Android log at info or error level under a fixed tag, logging a
 * null message as "null".
 */
package com.evvalio.jincai_plus.utils;

import android.util.Log;

/**
 * 调试日志
 */
public class RDZLog {

    private static final String TAG = "RDZLog";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
