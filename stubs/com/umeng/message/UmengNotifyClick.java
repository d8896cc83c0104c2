/*
 * Plain stand-in for Umeng push (com.umeng.message), which Maven Central does not serve in the
 * version this app calls. It lets the app run: there is no push service, so registration reports
 * a failure; a message reaches the handlers only when the device's part (a test) hands one over:
 * a tapped notification through PushAgent's click handler (handleMessage), a vendor-channel tap
 * as the "body" extra of the Intent that opens the app's UmengNotifyClick activity.
 */
package com.umeng.message;

import android.app.Activity;
import android.content.Intent;

import com.umeng.message.entity.UMessage;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Read by the activity a vendor-channel push opens: it takes the message from the intent's "body"
 * extra (the message as JSON) and passes it to onMessage; an intent without one is no push.
 */
public abstract class UmengNotifyClick {

    public void onCreate(Activity activity, Intent intent) {
        onNewIntent(intent);
    }

    public void onNewIntent(Intent intent) {
        String body = intent == null ? null : intent.getStringExtra("body");
        if (body == null) {
            return;
        }
        try {
            onMessage(new UMessage(new JSONObject(body)));
        } catch (JSONException e) {
            // Not a message: nothing to open.
        }
    }

    public abstract void onMessage(UMessage msg);
}
