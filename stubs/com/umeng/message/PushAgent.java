/*
 * Plain stand-in for Umeng push (com.umeng.message), which Maven Central does not serve in the
 * version this app calls. It lets the app run: there is no push service, so registration reports
 * a failure; a message reaches the handlers only when the device's part (a test) hands one over:
 * a tapped notification through PushAgent's click handler (handleMessage), a vendor-channel tap
 * as the "body" extra of the Intent that opens the app's UmengNotifyClick activity.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.api.UPushRegisterCallback;

/** Keeps the settings and handlers; register reports that no push service is available. */
public class PushAgent {

    private static PushAgent sInstance;

    private int mPlaySound;
    private int mPlayLights;
    private int mPlayVibrate;
    private UmengMessageHandler mMessageHandler;
    private UmengNotificationClickHandler mClickHandler;

    private PushAgent() {
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent();
        }
        return sInstance;
    }

    public void setNotificationPlaySound(int mode) {
        mPlaySound = mode;
    }

    public void setNotificationPlayLights(int mode) {
        mPlayLights = mode;
    }

    public void setNotificationPlayVibrate(int mode) {
        mPlayVibrate = mode;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        mMessageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        mClickHandler = handler;
    }

    public UmengMessageHandler getMessageHandler() {
        return mMessageHandler;
    }

    public UmengNotificationClickHandler getNotificationClickHandler() {
        return mClickHandler;
    }

    public void register(UPushRegisterCallback callback) {
        if (callback != null) {
            callback.onFailure("-1", "no push service in this build");
        }
    }
}
