package com.evvalio.jincai_plus.utils;

import android.text.TextUtils;

import java.util.Locale;

/**
 * 文件类型
 */
public class FileUtils {

    /**
     * The kind of a file by its extension: "word", "img", "pdf", "excel", or "other".
     */
    public static String getFileType(String path) {
        String suffix = getSuffix(path).toLowerCase(Locale.ROOT);
        switch (suffix) {
            case "doc":
            case "docx":
                return "word";
            case "jpg":
            case "jpeg":
            case "png":
            case "gif":
            case "bmp":
            case "webp":
                return "img";
            case "pdf":
                return "pdf";
            case "xls":
            case "xlsx":
                return "excel";
            default:
                return "other";
        }
    }

    /**
     * The extension without the dot, e.g. "https://a.example/b/c.pdf" gives "pdf"; "" when there
     * is none. A query or fragment after the name is ignored.
     */
    public static String getSuffix(String path) {
        if (TextUtils.isEmpty(path)) {
            return "";
        }
        String s = path;
        int cut = s.indexOf('?');
        if (cut >= 0) {
            s = s.substring(0, cut);
        }
        cut = s.indexOf('#');
        if (cut >= 0) {
            s = s.substring(0, cut);
        }
        int dot = s.lastIndexOf('.');
        if (dot < 0 || dot < s.lastIndexOf('/')) {
            return "";
        }
        return s.substring(dot + 1);
    }
}
