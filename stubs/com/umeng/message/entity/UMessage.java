/*
 * Plain stand-in for Umeng push (com.umeng.message), which Maven Central does not serve in the
 * version this app calls. It lets the app run: there is no push service, so registration reports
 * a failure; a message reaches the handlers only when the device's part (a test) hands one over:
 * a tapped notification through PushAgent's click handler (handleMessage), a vendor-channel tap
 * as the "body" extra of the Intent that opens the app's UmengNotifyClick activity.
 */
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** A push message as the handlers see it. */
public class UMessage {

    public static final String NOTIFICATION_GO_APP = "go_app";
    public static final String NOTIFICATION_GO_URL = "go_url";
    public static final String NOTIFICATION_GO_ACTIVITY = "go_activity";
    public static final String NOTIFICATION_GO_CUSTOM = "go_custom";

    public String title;
    public String text;
    public String ticker;
    public String custom;
    public String after_open = NOTIFICATION_GO_APP;
    public Map<String, String> extra = new HashMap<>();

    public UMessage() {
    }

    /** A message as JSON: title, text, ticker, custom, after_open and the extra object. */
    public UMessage(JSONObject json) throws JSONException {
        title = json.optString("title");
        text = json.optString("text");
        ticker = json.optString("ticker");
        custom = json.optString("custom");
        after_open = json.optString("after_open", NOTIFICATION_GO_APP);
        JSONObject more = json.optJSONObject("extra");
        if (more != null) {
            for (Iterator<String> keys = more.keys(); keys.hasNext(); ) {
                String key = keys.next();
                extra.put(key, more.getString(key));
            }
        }
    }
}
