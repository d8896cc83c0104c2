/*
 * Builds the intent that opens the system installer on a downloaded APK; the caller must start it.
 * getUriForFile throws IllegalArgumentException unless a FileProvider with this authority covers
 * the file's directory.
 */
package com.evvalio.jincai_plus.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import java.io.File;

/**
 * 安装APK
 */
public class ApkInstallUtil {

    /**
     * The system installer for the APK at apkPath, handed over through the app's FileProvider.
     */
    public static Intent getInstallApkIntent(Context context, String apkPath) {
        File file = new File(apkPath);
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // Without this grant the installer could not read the content: URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }
}
