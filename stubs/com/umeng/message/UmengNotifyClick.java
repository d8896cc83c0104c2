/*
 * Plain stand-in for Umeng push (com.umeng.message), which Maven Central does not serve in the
 * version this app calls. It lets the app run: there is no push service, so registration reports
 * a failure and no message ever reaches the handlers.
 */
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;

import com.umeng.message.entity.UMessage;

/**
 * Read by the activity a vendor-channel push opens: it would take the message from the intent and
 * pass it to onMessage. No vendor channel delivers here, so no message is found.
 */
public abstract class UmengNotifyClick {

    public void onCreate(Activity activity, Intent intent) {
    }

    public void onNewIntent(Intent intent) {
    }

    public abstract void onMessage(UMessage msg);
}
