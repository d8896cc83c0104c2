/*
 * Plain stand-in for Umeng push (com.umeng.message), which Maven Central does not serve in the
 * version this app calls. It lets the app run: there is no push service, so registration reports
 * a failure and no message ever reaches the handlers.
 */
package com.umeng.message.entity;

import java.util.HashMap;
import java.util.Map;

/** A push message as the handlers see it. */
public class UMessage {

    public String title;
    public String text;
    public String ticker;
    public String custom;
    public Map<String, String> extra = new HashMap<>();
}
