/*
 * Plain stand-in for Umeng push (com.umeng.message), which Maven Central does not serve in the
 * version this app calls. It lets the app run: there is no push service, so registration reports
 * a failure and no message ever reaches the handlers.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/** Click statistics; with no push service there is nothing to report to. */
public class UTrack {

    private static UTrack sInstance;

    private UTrack() {
    }

    public static synchronized UTrack getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new UTrack();
        }
        return sInstance;
    }

    public void trackMsgClick(UMessage msg) {
    }
}
