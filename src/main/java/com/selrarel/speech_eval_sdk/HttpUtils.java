/*
 * Sends asynchronous POSTs through one shared OkHttpClient, either as a JSON body with optional
 * headers or as a multipart form of string fields plus one file part. Both methods enqueue the
 * request and return at once, and OkHttp delivers the result to the Callback on its own threads.
 * Two checks report whether the INTERNET permission is granted and whether an active network is
 * connected.
 */
package com.selrarel.speech_eval_sdk;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import java.io.File;
import java.util.Map;

import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * SDK的HTTP请求（异步）：获取token、离线激活、日志上传
 */
public class HttpUtils {
    public static final MediaType TEXT = MediaType.get("text/plain; charset=utf-8");
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");
    /**
     * Created once in the static initialiser and reused by every request.
     */
    private static final OkHttpClient client = new OkHttpClient();

    public static boolean hasInternetPermission(Context context) {
        return context.checkCallingOrSelfPermission(Manifest.permission.INTERNET) == PackageManager.PERMISSION_GRANTED;
    }

    public static boolean isConnectedToInternet(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network both count as not connected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void postJson(String url, String json, Map<String, String> headers, Callback callback) {
        Request.Builder builder = new Request.Builder().url(url).post(RequestBody.create(JSON, json));
        if (headers != null) {
            // builder.headers replaces every header set on the builder so far with this map.
            builder.headers(Headers.of(headers));
        }
        client.newCall(builder.build()).enqueue(callback);
    }

    public static void postFormFile(String url, Map<String, String> props, File file, MediaType type, Callback callback) {
        MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
        // props must not be null, since it is iterated without a check.
        for (Map.Entry<String, String> prop : props.entrySet()) {
            // Null values are sent as empty strings.
            body.addFormDataPart(prop.getKey(), prop.getValue() == null ? "" : prop.getValue());
        }
        // The part is named "file" and takes the file's own name as its filename.
        body.addFormDataPart("file", file.getName(), RequestBody.create(type, file));
        client.newCall(new Request.Builder().url(url).post(body.build()).build()).enqueue(callback);
    }
}
