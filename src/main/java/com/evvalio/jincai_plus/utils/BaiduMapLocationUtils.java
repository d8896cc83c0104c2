package com.evvalio.jincai_plus.utils;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import androidx.appcompat.app.AlertDialog;

import java.util.List;

/**
 * 调用地图: lets the user pick one of the installed map apps, which then shows the address.
 */
public class BaiduMapLocationUtils {

    /**
     * Lists the apps that open a geo: address and starts the chosen one on address. With no
     * such app a toast says so.
     */
    public static void showSelImagePopwindow(final Activity activity, String address) {
        final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(address)));
        PackageManager pm = activity.getPackageManager();
        final List<ResolveInfo> apps = pm.queryIntentActivities(intent, 0);
        if (apps.isEmpty()) {
            ToastUtil.getInstance(activity, "未检测到地图应用").show();
            return;
        }
        String[] names = new String[apps.size()];
        for (int i = 0; i < apps.size(); i++) {
            names[i] = String.valueOf(apps.get(i).loadLabel(pm));
        }
        new AlertDialog.Builder(activity)
                .setTitle("选择地图")
                .setItems(names, (dialog, which) -> {
                    Intent open = new Intent(intent);
                    open.setClassName(apps.get(which).activityInfo.packageName, apps.get(which).activityInfo.name);
                    activity.startActivity(open);
                })
                .setNegativeButton("取消", null)
                .show();
    }
}
