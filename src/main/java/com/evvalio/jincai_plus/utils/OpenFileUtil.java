package com.evvalio.jincai_plus.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Locale;

/**
 * 打开 / 分享本地文件. Files are handed out through the app's FileProvider, whose authority is the
 * package name plus ".fileprovider"; its paths must cover the app's external files directory.
 */
public class OpenFileUtil {

    public static void openFileByPath(Context context, String path) {
        openFileByPath(context, path, false);
    }

    /**
     * @param isShare true sends the file to an app the user picks (share sheet); false opens it
     *                in a viewer
     */
    public static void openFileByPath(Context context, String path, boolean isShare) {
        start(context, path, getMimeType(path), isShare);
    }

    /**
     * Same as openFileByPath for a picture, with an image type.
     */
    public static void openImageByPath(Context context, String path, boolean isShare) {
        start(context, path, "image/*", isShare);
    }

    private static void start(Context context, String path, String type, boolean isShare) {
        File file = new File(path);
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent;
        if (isShare) {
            Intent send = new Intent(Intent.ACTION_SEND);
            send.setType(type);
            send.putExtra(Intent.EXTRA_STREAM, uri);
            send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent = Intent.createChooser(send, "分享");
        } else {
            intent = new Intent(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, type);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(context, "没有可以打开此文件的应用", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The MIME type of the file's extension, e.g. "xlsx" gives the spreadsheet type; any type when
     * unknown.
     */
    private static String getMimeType(String path) {
        String ext = FileUtils.getSuffix(path).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext);
        return type == null ? "*/*" : type;
    }
}
