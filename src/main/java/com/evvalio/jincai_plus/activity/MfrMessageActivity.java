/*
 * Handles a tap on a push notification that arrives through a vendor channel. The activity shows
 * the splash layout and hands its launch intent, and any later intent, to a UmengNotifyClick
 * helper. That helper's onMessage callback reads the message's "type" extra and opens
 * WarnListActivity at the matching position.
 */
package com.evvalio.jincai_plus.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.evvalio.jincai_plus.R;
import com.evvalio.jincai_plus.utils.RDZLog;
import com.evvalio.jincai_plus.utils.UIUtils;
import com.umeng.message.UmengNotifyClick;
import com.umeng.message.entity.UMessage;

import java.util.Iterator;
import java.util.Map;

/**
 * 厂商通道推送点击后打开的界面
 */

public class MfrMessageActivity extends Activity {

    private final static String TAG = "MfrMessageActivity";

    /**
     * Maps the "type" extra to a position: "1" gives 0, "2" gives 1, "3" gives 2, and anything
     * else, including a missing key, gives 0. For example, extra {"type":"2"} opens position 1.
     */
    private final UmengNotifyClick mNotificationClick = new UmengNotifyClick() {
        @Override
        public void onMessage(UMessage msg) {
            String string = "";
            try {
                Map extraMap = msg.extra;
                Iterator iter = extraMap.entrySet().iterator();
                while (iter.hasNext()) {
                    Map.Entry element = (Map.Entry) iter.next();
                    RDZLog.i("收到推送2：Key = " + (String) element.getKey() + ", Value = " + (String) element.getValue());
                    if(((String) element.getKey()).equals("type")){
                        string = "" + (String) element.getValue();
                        RDZLog.i("type2=" + string);
                    }
                }
                RDZLog.i("点击跳转2：" + string);
                Bundle bundle = new Bundle();
                int pos = 0;
                if("1".equals(string)){
                    pos = 0;
                }else if("2".equals(string)){
                    pos = 1;
                }else if("3".equals(string)){
                    pos = 2;
                }
                bundle.putInt("position", pos);
                UIUtils.intentActivity(WarnListActivity.class, bundle);
            }catch (Exception e){
                Bundle bundle = new Bundle();
                bundle.putInt("position", 0);
                UIUtils.intentActivity(WarnListActivity.class, bundle);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        mNotificationClick.onCreate(this, getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        mNotificationClick.onNewIntent(intent);
    }
}
