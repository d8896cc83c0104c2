/*
 * Stand-in for XUpdate's IUpdateHttpService (com.xuexiang.xupdate.proxy), which Maven Central does
 * not serve: the download part, as this app's callers use it.
 */
package com.xuexiang.xupdate.proxy;

import java.io.File;

/** Downloads the update package; implemented by the app's http/OKHttpUpdateHttpService. */
public interface IUpdateHttpService {

    /** Downloads url into the folder path as fileName, reporting through callback. */
    void download(String url, String path, String fileName, DownloadCallback callback);

    interface DownloadCallback {

        void onStart();

        /** progress runs 0..1; total is the size in bytes. */
        void onProgress(float progress, long total);

        void onSuccess(File file);

        void onError(Throwable throwable);
    }
}
