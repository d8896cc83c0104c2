/*
 * Plain stand-in for Umeng push (com.umeng.message), which Maven Central does not serve in the
 * version this app calls. It lets the app run: there is no push service, so registration reports
 * a failure; a message reaches the handlers only when the device's part (a test) hands one over:
 * a tapped notification through PushAgent's click handler (handleMessage), a vendor-channel tap
 * as the "body" extra of the Intent that opens the app's UmengNotifyClick activity.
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
