package com.evvalio.jincai_plus.utils;

import android.app.Activity;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * 权限检查
 */
public class PermissionUtils {

    /**
     * The permissions of the list that are not granted yet; empty when all are.
     */
    public static List<String> checkMorePermissions(Activity activity, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied;
    }

    /**
     * True when a permission of the list was denied with "don't ask again", so only the system
     * settings can grant it. Android reports that state the same way as "never asked" (no
     * rationale), so the first such check of a permission counts as never asked and is
     * remembered; later checks in that state count as refused.
     */
    public static boolean isRefusePermission(Activity activity, String[] permissions) {
        boolean refused = false;
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                continue;
            }
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                continue;
            }
            String key = "permission_checked_" + permission;
            if (SPUtils.getBoolean(key, false)) {
                refused = true;
            } else {
                SPUtils.putBoolean(key, true);
            }
        }
        return refused;
    }
}
