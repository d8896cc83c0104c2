package com.evvalio.jincai_plus.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evvalio.jincai_plus.BaseApplication;

/**
 * 页面跳转. The Bundle may be null.
 */
public class UIUtils {

    /**
     * Starts cls from the application, so it runs in a new task; for callers that hold no
     * Activity (push handlers, dialogs, adapters).
     */
    public static void intentActivity(Class<?> cls, Bundle bundle) {
        Context context = BaseApplication.getInstance();
        Intent intent = new Intent(context, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void intentActivity(Class<?> cls, Bundle bundle, Activity activity) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivity(intent);
    }

    public static void intentActivityForResult(Class<?> cls, Bundle bundle, int requestCode, Activity activity) {
        Intent intent = new Intent(activity, cls);
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * For the sheet-style screens, which play their own closing animation in finish(). The
     * opening uses the platform fade, as the app has no matching opening animation resource.
     */
    public static void intentActivity2(Class<?> cls, Bundle bundle, Activity activity) {
        intentActivity(cls, bundle, activity);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    public static void intentActivityForResult2(Class<?> cls, Bundle bundle, int requestCode, Activity activity) {
        intentActivityForResult(cls, bundle, requestCode, activity);
        activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }
}
