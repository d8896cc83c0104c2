package com.evvalio.jincai_plus.utils;

/**
 * 内存缓存: the push device token of this run.
 */
public class AppCache {

    private static String deviceToken;

    public static void setDeviceToken(String token) {
        deviceToken = token;
    }

    public static String getDeviceToken() {
        return deviceToken;
    }
}
