package com.evvalio.jincai_plus.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.evvalio.jincai_plus.BaseApplication;

/**
 * 版本信息
 */
public class StringUtils {

    private static PackageInfo packageInfo() throws PackageManager.NameNotFoundException {
        BaseApplication app = BaseApplication.getInstance();
        return app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
    }

    /**
     * versionName, e.g. "1.2.0"; "" if it cannot be read.
     */
    public static String getVersion() {
        try {
            return packageInfo().versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /**
     * versionCode as a string, compared by callers through Integer.valueOf; "0" if it cannot be
     * read.
     */
    public static String getVersionCode() {
        try {
            return String.valueOf(packageInfo().versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "0";
        }
    }
}
