/*
 * Downloads a URL into cache/audio and reports the local path, reusing an earlier download with
 * the same derived name. The first call fetches on OkHttp's threads, and later calls answer at
 * once on the caller's thread. Data is streamed into a .tmp sibling and renamed into place, so a
 * non-empty target file is a complete download. The listener is called only on success; failures
 * are logged and produce no callback.
 */
package com.galrovo.teacher.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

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

/**
 * 下载音频等文件到缓存目录(已下载过的直接使用)
 */
public class DownloadImageUtils {

    private static final String TAG = "DownloadImageUtils";
    /**
     * A single client and main-thread handler serve every download.
     */
    private static final OkHttpClient client = new OkHttpClient();
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public interface OnDownloadListener {
        /**
         * 下载完成(主线程回调)
         *
         * @param path 本地文件路径
         */
        void onDownloadSuccess(String path);
    }

    public static void downloadWav(Context context, String url, final OnDownloadListener listener) {
        // A null or empty URL returns without calling the listener.
        if (url == null || url.isEmpty()) {
            return;
        }
        File dir = new File(context.getCacheDir(), "audio");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // The name is the hex of url.hashCode(), then "_", then the file name from
        // StringUtils.splitFileName with every character outside letters, digits, '.', '_' and '-'
        // removed, so "a b(1).wav" becomes "ab1.wav". The hash prefix keeps apart URLs that share
        // a file name.
        final File file = new File(dir, Integer.toHexString(url.hashCode()) + "_" + StringUtils.splitFileName(url).replaceAll("[^A-Za-z0-9._-]", ""));
        // A zero-length file is treated as missing and is fetched again.
        if (file.exists() && file.length() > 0) {
            listener.onDownloadSuccess(file.getAbsolutePath());
            return;
        }
        Request request;
        try {
            // Request.Builder.url throws IllegalArgumentException for a URL it cannot parse, so
            // such URLs are logged and ignored.
            request = new Request.Builder().url(url).build();
        } catch (IllegalArgumentException e) {
            Log.e(TAG, "downloadWav: bad url " + url);
            return;
        }
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Log.e(TAG, "downloadWav failed: " + call.request().url(), e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                File temp = new File(file.getPath() + ".tmp");
                // try-with-resources closes the response on every path, including the early return
                // for an error status.
                try (Response res = response) {
                    if (!res.isSuccessful() || res.body() == null) {
                        Log.e(TAG, "downloadWav failed: " + res.code());
                        return;
                    }
                    try (InputStream in = res.body().byteStream(); OutputStream out = new FileOutputStream(temp)) {
                        byte[] buffer = new byte[8192];
                        int len;
                        while ((len = in.read(buffer)) != -1) {
                            out.write(buffer, 0, len);
                        }
                    }
                    // If the rename does not succeed, no callback is made.
                    if (!temp.renameTo(file)) {
                        return;
                    }
                    // onResponse runs on an OkHttp background thread, so the success callback is
                    // posted to the main thread.
                    mainHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onDownloadSuccess(file.getAbsolutePath());
                        }
                    });
                } catch (IOException e) {
                    Log.e(TAG, "downloadWav write failed", e);
                    // The partial temp copy is removed after a write error.
                    temp.delete();
                }
            }
        });
    }
}
