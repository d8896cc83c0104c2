/*
 * Plugs OkHttp into the update library's download hook. download posts onStart, queues the
 * request, and streams the body to disk on OkHttp's worker thread. Each outcome is handed back
 * through mainHandler. The client carries AppModule's token interceptor, so the download is sent
 * with the same token as other requests. Each download ends in onSuccess or onError, after onStart
 * and any onProgress posts.
 */
package com.evvalio.jincai_plus.http;

import android.os.Handler;
import android.os.Looper;

import com.evvalio.jincai_plus.dagger.AppModule;
import com.xuexiang.xupdate.proxy.IUpdateHttpService;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads the new APK for the update check. Every callback runs on the main thread.
 */
public class OKHttpUpdateHttpService implements IUpdateHttpService {

    /**
     * One handler on the main looper, shared by every post from this instance.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Built per instance, so each service object has its own connection pool.
     */
    private final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(AppModule.tokenInterceptor())
            .build();

    public OKHttpUpdateHttpService() {
    }

    /**
     * Saves url as path/fileName, reporting the progress as a fraction of the announced length.
     */
    @Override
    public void download(String url, String path, String fileName, final DownloadCallback callback) {
        // FileOutputStream opens this file fresh, so an existing file of that name is overwritten,
        // not appended to.
        final File file = new File(path, fileName);
        // Posted before the call is queued, so it reaches the main thread ahead of any progress or
        // result posted later.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onStart();
            }
        });
        Request request = new Request.Builder().url(url).build();
        // enqueue runs these callbacks on an OkHttp worker thread. That is why the blocking file
        // writes below happen here.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                postError(callback, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // A non-2xx status or a missing body counts as a failure and is reported with the
                // status, for example HTTP 404.
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    postError(callback, new IOException("HTTP " + response.code()));
                    return;
                }
                // contentLength is -1 when the server sends no length. Then total > 0 fails and no
                // progress is posted, only the final success.
                final long total = body.contentLength();
                long done = 0;
                // Starting at -1 means the first chunk always differs and posts a first progress
                // value.
                int percent = -1;
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                        done += len;
                        // Posted once per whole percent, so the main thread is not flooded.
                        if (total > 0 && (int) (done * 100 / total) != percent) {
                            // Example: with total 1,000,000 and 8,192-byte reads, the first chunk
                            // gives 0 percent and posts. Percent 1 is first reached at done
                            // 16,384, so there is roughly one post per one or two reads.
                            percent = (int) (done * 100 / total);
                            // The fraction passed on is exact, not the rounded percent: 16,384 of
                            // 1,000,000 gives 0.016384.
                            final float progress = done / (float) total;
                            mainHandler.post(new Runnable() {
                                @Override
                                public void run() {
                                    callback.onProgress(progress, total);
                                }
                            });
                        }
                    }
                } catch (IOException e) {
                    // The response is closed before the error is posted, as on the other exits.
                    response.close();
                    postError(callback, e);
                    return;
                }
                // Reached only after both streams have closed. Success is then posted with the
                // saved file.
                response.close();
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        callback.onSuccess(file);
                    }
                });
            }
        });
    }

    /**
     * Wraps onError in a post, so failures reach the main thread like the other callbacks.
     */
    private void postError(final DownloadCallback callback, final Throwable throwable) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                callback.onError(throwable);
            }
        });
    }
}
