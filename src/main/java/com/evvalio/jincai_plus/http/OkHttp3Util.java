/*
 * Builds OkHttp request bodies, multipart for the uploads and URL-encoded forms for the rest.
 * Every request except the download goes through the private post, which turns each outcome into
 * one MyCallback call via deliver. download takes its own path: it streams the answer to a file on
 * the worker thread and reports only ok or error. All of them share the one static client, which
 * is made when the class loads.
 */
package com.evvalio.jincai_plus.http;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.evvalio.jincai_plus.dagger.AppModule;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Direct requests outside Retrofit: uploads, the district list, the wallet calls and file
 * downloads. They carry the stored token like the Retrofit calls. MyCallback is called on the main
 * thread with the HTTP status and the body; when the request fails before any answer, the status is
 * -1 and the body a code -2 envelope. MyDownloadCallback is called on a background thread.
 */
public class OkHttp3Util {

    /**
     * Every uploaded file is labelled as raw bytes, whatever its real type.
     */
    private static final MediaType FILE_TYPE = MediaType.parse("application/octet-stream");
    /**
     * The body handed over when no HTTP answer exists. It has the same code and msg shape as a
     * server envelope, so callers can parse both alike.
     */
    private static final String NET_ERROR = "{\"code\":-2,\"msg\":\"网络错误，请检查网络\"}";

    /**
     * One client for all methods, so they share its connection and thread pools.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(AppModule.tokenInterceptor())
            .build();

    /**
     * response is the body text, and is empty when the answer had no body.
     */
    public interface MyCallback {
        void onRequestComplete(String url, int code, String response);
    }

    /**
     * Neither method carries detail. onError covers transport errors, non-2xx answers and write
     * errors alike.
     */
    public interface MyDownloadCallback {
        void onOk();

        void onError();
    }

    /**
     * 多图上传: the files go as parts named fileKey ("file" when empty), next to params.
     */
    public static void upLoadFiles(int type, String url, Map<String, String> params, String fileKey, List<File> files, MyCallback callback) {
        // Example: with fileKey null or empty, three files go as three parts, each named file.
        String name = TextUtils.isEmpty(fileKey) ? "file" : fileKey;
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        addParams(builder, params);
        // A null or empty list sends params only.
        if (files != null) {
            for (File file : files) {
                // The part's filename is the local file's name. The file is read when the body is
                // written, not here.
                builder.addFormDataPart(name, file.getName(), RequestBody.create(FILE_TYPE, file));
            }
        }
        post(url, builder.build(), callback);
    }

    /**
     * 单图上传: the file goes as the part fileKey, next to params.
     */
    public static void upLoadFile(String fileKey, int type, String url, Map<String, String> params, File file, MyCallback callback) {
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        addParams(builder, params);
        // There is no default name here, unlike upLoadFiles. A null file throws at getName before
        // anything is sent.
        builder.addFormDataPart(fileKey, file.getName(), RequestBody.create(FILE_TYPE, file));
        post(url, builder.build(), callback);
    }

    /**
     * Form post of params.
     */
    public static void doPost(String url, Map<String, Object> params, MyCallback callback) {
        FormBody.Builder builder = new FormBody.Builder();
        if (params != null) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                // Values go through String.valueOf, so 12 is sent as "12" and a null value as the
                // text "null".
                builder.add(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        post(url, builder.build(), callback);
    }

    /**
     * 提现
     */
    public static void doPostTakeMoney(String url, String timestamp, String sign, String amount, String payPassword, MyCallback callback) {
        // The four fields are sent under these keys. timestamp and sign are taken as the caller
        // passes them.
        RequestBody body = new FormBody.Builder()
                .add("timestamp", timestamp)
                .add("sign", sign)
                .add("amount", amount)
                .add("pay_password", payPassword)
                .build();
        post(url, body, callback);
    }

    /**
     * 提现状态查询
     */
    public static void queryStatus(String url, String timestamp, String sign, String serialNumber, MyCallback callback) {
        RequestBody body = new FormBody.Builder()
                .add("timestamp", timestamp)
                .add("sign", sign)
                .add("serial_number", serialNumber)
                .build();
        post(url, body, callback);
    }

    /**
     * Saves the answer of url to saveFile. onOk only for a 2xx answer fully written.
     */
    public static void download(Context context, String url, final File saveFile, final MyDownloadCallback callback) {
        // Callers join ids with a raw "|", which is not legal in a URI; it is sent percent-encoded.
        Request request = new Request.Builder().url(url.replace("|", "%7C")).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                callback.onError();
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // A non-2xx status or a missing body ends in onError without creating saveFile.
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    callback.onError();
                    return;
                }
                // saveFile is truncated and rewritten. Both streams close before the response
                // does.
                try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(saveFile)) {
                    byte[] buffer = new byte[8192];
                    int len;
                    while ((len = in.read(buffer)) != -1) {
                        out.write(buffer, 0, len);
                    }
                } catch (IOException e) {
                    // Any IOException here ends in onError, including one thrown while opening
                    // saveFile.
                    response.close();
                    callback.onError();
                    return;
                }
                response.close();
                callback.onOk();
            }
        });
    }

    /**
     * A null value becomes the text "null" rather than failing.
     */
    private static void addParams(MultipartBody.Builder builder, Map<String, String> params) {
        if (params != null) {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                builder.addFormDataPart(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
    }

    /**
     * Every non-download request comes through here. The body is POSTed to url, and each path ends
     * in a single deliver.
     */
    private static void post(final String url, RequestBody body, final MyCallback callback) {
        Request request = new Request.Builder().url(url).post(body).build();
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                deliver(callback, url, -1, NET_ERROR);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // A 4xx or 5xx answer is still delivered with its own code and body. Only a
                // missing answer or an unreadable body gives -1 with NET_ERROR.
                int code = response.code();
                String result;
                try {
                    ResponseBody body = response.body();
                    // string() reads the whole body into memory, decoding it with the charset of
                    // its content type (UTF-8 by default).
                    result = body == null ? "" : body.string();
                } catch (IOException e) {
                    deliver(callback, url, -1, NET_ERROR);
                    return;
                } finally {
                    // Closes the response on both paths, before deliver runs.
                    response.close();
                }
                deliver(callback, url, code, result);
            }
        });
    }

    private static void deliver(final MyCallback callback, final String url, final int code, final String response) {
        // A new main-looper Handler for each delivery. The post is queued, so the callback runs
        // after the main thread's current work.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onRequestComplete(url, code, response);
            }
        });
    }
}
