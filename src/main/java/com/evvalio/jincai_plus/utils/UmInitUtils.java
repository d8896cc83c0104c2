/*
 * Sets up the Umeng SDK for sharing and for push messages, keeping a static text-to-speech engine
 * and a main-thread handler alongside. umShareInit and initPush each call UMConfigure.init with
 * the same app key and secret resources before configuring their own part. initPush adds three
 * pieces. A message handler builds high-priority notifications and posts a warning event on
 * EventBus. A click handler routes by the push extra "type" and the stored login token to the
 * login, warning list or approval screens. A registration callback stores the device token.
 */
package com.evvalio.jincai_plus.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.activity.ApprovalManageActivity;
import com.evvalio.jincai_plus.activity.LoginActivity;
import com.evvalio.jincai_plus.activity.WarnListActivity;
import com.evvalio.jincai_plus.event.EventContants;
import com.evvalio.jincai_plus.event.MessageEvent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.entity.UMessage;
import com.umeng.socialize.PlatformConfig;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class UmInitUtils {

    public static final String SOUND_PATH = "android.resource://com.evvalio.jincai_plus/raw/umeng_push_notification_default_sound";

    /**
     * 友盟 分享 初始化
     */
    public static void umShareInit(Context mContext) {
        // A null context makes this a no-op, so nothing is initialized and no share platform gets
        // its keys.
        if (mContext == null) return;
        //appId和appSecret
        String mAppId = mContext.getResources().getString(R.string.wx_app_id);
        String mAppSecret = mContext.getResources().getString(R.string.wx_app_secret);
        String mQQAppId = mContext.getResources().getString(R.string.qq_app_id);
        String mQQAppKey = mContext.getResources().getString(R.string.qq_app_key);

        //友盟统计应用
        UMConfigure.init(mContext, mContext.getString(R.string.umeng_appkey), "Umeng", UMConfigure.DEVICE_TYPE_PHONE,
                mContext.getString(R.string.umeng_secret));

        // Both share platforms use one FileProvider authority built from the package name, for
        // example com.evvalio.jincai_plus.fileprovider, which has to match a provider declared for
        // the app.
        String umFpName = mContext.getPackageName() + ".fileprovider";

        PlatformConfig.setWeixin(mAppId, mAppSecret);
        PlatformConfig.setWXFileProvider(umFpName);

        PlatformConfig.setQQZone(mQQAppId, mQQAppKey);
        PlatformConfig.setQQFileProvider(umFpName);

    }


    /**
     * 语音播报类
     */
    private static TextToSpeech tts;
    /**
     * Becomes true only when the engine's asynchronous onInit reports SUCCESS; a failed init
     * leaves it false, and a repeated initPush replaces tts without resetting it.
     */
    private static boolean ttsOK;
    /**
     * Bound to the main looper in initPush; dealWithCustomMessage posts through it so its Toast is
     * shown on the UI thread whatever thread delivers the message.
     */
    private static Handler handler;

    public static void initPush(final Context mContext) {
        if (mContext == null) return;
        // Pitch 1.0 and rate 0.8 are applied only inside the callback, after the engine reports
        // successful initialization.
        tts = new TextToSpeech(mContext, new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if (status == TextToSpeech.SUCCESS) {
                    ttsOK = true;
                    tts.setPitch(1.0f);//语调
                    tts.setSpeechRate(0.8f);//语速
                }
            }
        });

        // Repeats the init made by umShareInit with the same key, channel and secret, so initPush
        // doesn't depend on umShareInit having run first.
        UMConfigure.init(mContext, mContext.getString(R.string.umeng_appkey), "Umeng", UMConfigure.DEVICE_TYPE_PHONE,
                mContext.getString(R.string.umeng_secret));
        PushAgent mPushAgent = PushAgent.getInstance(mContext);

        handler = new Handler(mContext.getMainLooper());


        mPushAgent.setNotificationPlaySound(0);

        mPushAgent.setNotificationPlaySound(0);
        mPushAgent.setNotificationPlayLights(0);
        mPushAgent.setNotificationPlayVibrate(0);

        final UmengMessageHandler messageHandler = new UmengMessageHandler() {

            @Override
            public void dealWithNotificationMessage(Context context, UMessage uMessage) {
                // The default handling runs first; the WARN_INFO event with an empty payload then
                // tells EventBus subscribers that a notification push arrived.
                super.dealWithNotificationMessage(context, uMessage);
                EventBus.getDefault().post(new MessageEvent(EventContants.WARN_INFO, ""));
            }

            @Override
            public void dealWithCustomMessage(final Context context, final UMessage msg) {
                handler.post(new Runnable() {

                    @Override
                    public void run() {
                        //自定义消息的点击统计
                        UTrack.getInstance(context).trackMsgClick(msg);
                        Toast.makeText(context, msg.custom, Toast.LENGTH_LONG).show();
                    }
                });
            }

            @Override
            public Notification getNotification(Context context, UMessage msg) {
                /** 创建Channel */
                NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                Notification notification;
                // On Android O and later a notification needs a channel, so the high-importance
                // channel "default" is created on every message; re-creating an existing id
                // doesn't reset importance the user changed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    String id = "default";
                    NotificationChannel msgChannel = new NotificationChannel(id, "name", NotificationManager.IMPORTANCE_HIGH);
                    msgChannel.setShowBadge(true);//圆点
                    msgChannel.enableLights(true);//呼吸指灯
                    notificationManager.createNotificationChannel(msgChannel);
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, id);
                    // setDefaults replaces rather than adds flags, so the later DEFAULT_ALL wins
                    // over DEFAULT_LIGHTS and sound, vibration and lights all use the system
                    // defaults.
                    notification = builder.setContentTitle(msg.title)
                            .setContentText(msg.text)
                            .setWhen(System.currentTimeMillis())
                            .setSmallIcon(getSmallIconId(context, msg))
                            .setDefaults(NotificationCompat.DEFAULT_LIGHTS)
                            .setPriority(NotificationManager.IMPORTANCE_HIGH)
                            .setAutoCancel(true)
                            .setTicker(msg.ticker)
                            .setDefaults(NotificationCompat.DEFAULT_ALL)
                            .build();
                } else {
                    // Before O the channel id given to the builder is ignored; priority and
                    // DEFAULT_SOUND alone decide how this notification alerts.
                    NotificationCompat.Builder builder = new NotificationCompat.Builder(context, "default");
                    notification = builder.setContentTitle(msg.title)
                            .setContentText(msg.text)
                            .setWhen(System.currentTimeMillis())
                            .setSmallIcon(getSmallIconId(context, msg))
                            .setDefaults(NotificationCompat.DEFAULT_SOUND)
                            .setPriority(NotificationCompat.PRIORITY_HIGH)
                            .setDefaults(NotificationCompat.DEFAULT_SOUND)
                            .setTicker(msg.ticker)
                            .setAutoCancel(true)
                            .build();
                }
                return notification;
            }
        };
        mPushAgent.setMessageHandler(messageHandler);

        final UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {
            @Override
            public void launchApp(Context context, UMessage uMessage) {
                // super.launchApp opens the app first; the code below then starts a further screen
                // chosen from the push extras.
                super.launchApp(context, uMessage);
                String type = "";
                // Only the extra with key "type" is kept, and every extra is logged on the way.
                // Map keys are unique, so type ends up as that value, or stays empty when the key
                // is absent.
                for (Map.Entry<String, String> entry : uMessage.extra.entrySet()) {
                    RDZLog.i("收到推送：" + "Key = " + entry.getKey() + ", Value = " + entry.getValue());
                    if (entry.getKey().equals("type")) {
                        type += entry.getValue();
                        RDZLog.i("type=" + type);
                    }
                }

                // An empty saved token means no logged-in user, so each routed type goes to
                // LoginActivity instead of its target.
                String token = SPUtils.getString(context, "token", "");
                RDZLog.i("点击跳转：" + type);
                Bundle bundle = new Bundle();
                try {
                    if ("1".equals(type) || "2".equals(type) || "3".equals(type)) {

                        // Maps type to a zero-based tab index passed as "position": "1" gives 0,
                        // "2" gives 1, "3" gives 2. The trailing 0 is never reached, since the
                        // outer test admits only these three.
                        int positon = "1".equals(type) ? 0 : "2".equals(type) ? 1 : "3".equals(type) ? 2 : 0;

                        if (TextUtils.isEmpty(token)) {
                            UIUtils.intentActivity(LoginActivity.class, null);
                        } else {
                            bundle.putInt("position", positon);
                            UIUtils.intentActivity(WarnListActivity.class, bundle);
                        }

                    } else if ("4".equals(type)) {

                        // Type "4" opens the approval screen with an empty bundle; any other type,
                        // including an empty one, opens nothing beyond what super.launchApp did.
                        if (TextUtils.isEmpty(token)) {
                            UIUtils.intentActivity(LoginActivity.class, null);
                        } else {

                            UIUtils.intentActivity(ApprovalManageActivity.class, bundle);
                        }

                    }

                } catch (Exception e) {
                    // If navigation throws, any type except "4" falls back to the warning list's
                    // first tab, or to login when there's no token; a failing type "4" is dropped.
                    if (!"4".equals(type)) {
                        if (TextUtils.isEmpty(token)) {
                            UIUtils.intentActivity(LoginActivity.class, null);
                        } else {
                            bundle.putInt("position", 0);
                            UIUtils.intentActivity(WarnListActivity.class, bundle);
                        }
                    }
                }


            }

            @Override
            public void openUrl(Context context, UMessage uMessage) {
                super.openUrl(context, uMessage);

            }

            @Override
            public void openActivity(Context context, UMessage uMessage) {
                super.openActivity(context, uMessage);
            }

            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                // Shows the custom payload without calling super, so the default custom-action
                // handling doesn't run.
                Toast.makeText(context, msg.custom, Toast.LENGTH_LONG).show();
            }
        };
        mPushAgent.setNotificationClickHandler(notificationClickHandler);

        // onSuccess keeps the device token both in SPUtils under "push_id" and in AppCache. On
        // failure the two error strings are only logged and nothing is stored, so any earlier
        // saved token remains.
        mPushAgent.register(new UPushRegisterCallback() {
            @Override
            public void onSuccess(String s) {
                RDZLog.i("lmrl友盟推送注册成功：-------->  " + "deviceToken：" + s);
                SPUtils.put("push_id", s);
                AppCache.setDeviceToken(s);
            }

            @Override
            public void onFailure(String s, String s1) {
                RDZLog.i("lmrl友盟推送注册失败：-------->  " + "s:" + s + ",s1:" + s1);
            }
        });

    }

}
