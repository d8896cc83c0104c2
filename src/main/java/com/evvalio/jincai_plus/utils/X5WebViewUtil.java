/*
 * Starts the Tencent X5 web core asynchronously after turning off its reads of device, subscriber
 * and Android IDs.
 */
package com.evvalio.jincai_plus.utils;

import android.app.Application;

import com.tencent.smtt.sdk.QbSdk;

public class X5WebViewUtil {

    /**
     * 获取x5内核
     */
    public static boolean isX5;

    /**
     * 初始化X5内核
     */
    public static void init(Application application) {
        QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {

            @Override
            public void onViewInitFinished(boolean arg0) {
                // isX5 stays false until this callback reports whether the X5 view core loaded.
                isX5 = arg0;
            }

            @Override
            public void onCoreInitFinished() {

            }
        };

        QbSdk.canGetDeviceId(false);
        QbSdk.canGetSubscriberId(false);
        QbSdk.canGetAndroidId(false);

        // x5内核初始化接口
        QbSdk.initX5Environment(application, cb);

    }
}
