/*
 * Gets an access token for the evaluation API and keeps it in the key-value store behind SpUtils.
 * getToken reads the cached response body, sorts it as unexpired, about to expire or expired, and
 * then returns the cached token, requests a new one, or does both. requestNewToken checks the
 * inputs, the permission and connectivity, then posts a header signed with HMAC-SHA1. It retries
 * after network failures and, on status "00000", caches the body and hands back the token. The
 * static updateToken overloads wrap getToken for callers that use UpdateTokenListener.
 */
package com.selrarel.speech_eval_sdk.auth;

import android.content.Context;
import android.util.Base64;

import com.selrarel.speech_eval_sdk.Constants;
import com.selrarel.speech_eval_sdk.ErrorCodes;
import com.selrarel.speech_eval_sdk.HttpUtils;
import com.selrarel.speech_eval_sdk.SpUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 评测API访问认证类
 */
public class Auth {
    /**
     * Keys the cached body ("soe-token-json-" + appId) and is appended to the token URL path.
     */
    private final String appId;
    private final String appSecret;
    /**
     * A second cache key: a successful body is also stored under "soe-token-json-" + LangType, and
     * isTokenExpired reads that entry too.
     */
    private final String LangType;

    public Auth(String appId, String appSecret, String LangType) {
        this.appId = appId;
        this.appSecret = appSecret;
        this.LangType = LangType;
    }

    /**
     * 获取Token回调接口
     */
    public interface UpdateTokenListener {
        /**
         * 获取Token回调
         *
         * @param jsonToken JSON格式Token
         * @param fromCache 为false时表示由后台静默刷新得到的token
         */
        void onResult(String jsonToken, boolean fromCache);

        /**
         * 获取Token失败回调
         *
         * @param errCode 错误码
         * @param errMsg  错误信息
         */
        void onError(String errCode, String errMsg);
    }

    /**
     * 获取Token回调接口
     */
    private interface OnGetToken {
        /**
         * Carries the raw response body and the extracted token; getToken adds the fromCache flag
         * when forwarding.
         */
        void onGetToken(String jsonToken, String Token);

        void onError(String errCode, String errMsg);
    }

    /**
     * Token是否过期类型
     */
    enum ExpireType {
        // 未过期
        UNEXPIRED,
        // 已过期
        EXPIRED,
        // 即将过期,Token前3天为即将过期状态
        ABOUT_TO_EXPIRE
    }

    /**
     * fromCache is true for cached results and for fetches made because the token was expired or
     * forced; only the silent background refresh reports false.
     */
    public interface Callback {
        /**
         * 获取token成功回调，jsonToken为json格式的完整结果
         */
        void onGetToken(String jsonToken, String token, boolean fromCache);

        /**
         * 获取token失败回调
         */
        void onError(String errorCode, String message);
    }

    /**
     * 获取token
     * init前调用本函数，使token写入本地缓存
     *
     * @param appId     appId,在后台应用管理->应用详情->基本信息中获取.
     * @param appSecret appSecret,在后台应用管理->应用详情->基本信息中获取.
     * @param listener  获取Token结果回调
     */
    public static void updateToken(final Context context, final String appId, final String appSecret, final String langType, final UpdateTokenListener listener) {
        // Passes forceAsync = true, so this overload skips the cache check and always asks the
        // server.
        updateToken(context, appId, appSecret, langType, true, listener);
    }

    /**
     * 获取token
     * init前调用本函数，使token写入本地缓存。
     *
     * @param appId      appId,在后台应用管理->应用详情->基本信息中获取.
     * @param appSecret  appSecret,在后台应用管理->应用详情->基本信息中获取.
     * @param forceAsync true:强制请求新的token，false:根据Token有效性决定是否请求新的token。
     *                   结果通过UpdateTokenListener接口回调
     */
    public static void updateToken(final Context context, final String appId, final String appSecret, final String langType, final boolean forceAsync, final UpdateTokenListener callback) {
        // Each call builds a new Auth; the cache lives in the store keyed by appId, so instances
        // with the same appId see the same token.
        Auth auth = new Auth(appId, appSecret, langType);
        auth.getToken(context, forceAsync, new Callback() {
            @Override
            public void onGetToken(String jsonToken, String token, boolean fromCache) {
                // A null listener is accepted; the token is still fetched and cached, only the
                // notification is dropped.
                if (callback == null) {
                    return;
                }
                callback.onResult(jsonToken, fromCache);
            }

            @Override
            public void onError(String errorCode, String message) {
                if (callback == null) {
                    return;
                }
                callback.onError(errorCode, message);
            }
        });
    }

    /**
     * 获取token到期时间戳
     * 请自行判断时间戳是否过期,到期后不可使用,需要获取新的token
     *
     * @return 到期时间戳
     */
    public long getTokenExpireTime(Context context) {
        // Reads data.expireTime from the stored body; isTokenExpired compares it with seconds, so
        // it is a seconds value. Returns 0 when nothing is cached or the JSON lacks that field.
        String strJson = SpUtils.getString(context, "soe-token-json-" + appId);
        if (strJson == null || strJson.trim().isEmpty()) {
            return 0;
        }
        try {
            JSONObject jsonObject = new JSONObject(strJson);
            JSONObject dataObject = jsonObject.getJSONObject("data");
            long expireTime = dataObject.getLong("expireTime");
            return expireTime;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Whitespace-only text counts as empty.
     */
    private boolean empty(String text) {
        return text == null || text.trim().length() == 0;
    }

    /**
     * retryTimes > 0 counts the retries left after network failures, 0 means the next failure
     * reports errTokenTimeout, and -1 marks a silent refresh. Parameter, permission and
     * connectivity problems are reported before any request is sent.
     */
    private void requestNewToken(final Context context, final String appId, final String appSecret, final String langType, final int retryTimes, final OnGetToken callback) {
        if (empty(appId) || empty(appSecret)) {
            ErrorCodes.ErrorCode errorCode = ErrorCodes.errOnlineParamAbsent;
            callback.onError(errorCode.getCode(), errorCode.getMsg() + ":appId/appSecret不能为空");
            return;
        }
        if (!HttpUtils.hasInternetPermission(context)) {
            ErrorCodes.ErrorCode errorCode = ErrorCodes.errLackInternetPermission;
            callback.onError(errorCode.getCode(), errorCode.getMsg());
            return;
        }
        if (!HttpUtils.isConnectedToInternet(context)) {
            ErrorCodes.ErrorCode errorCode = ErrorCodes.errNoInternetConnection;
            callback.onError(errorCode.getCode(), errorCode.getMsg());
            return;
        }
        // The same seconds value is both signed and sent, so the server can recompute the
        // signature.
        long timestamp = System.currentTimeMillis() / 1000;
        JSONObject header = new JSONObject();
        try {
            header.put("sdk", "android");
            header.put("timestamp", timestamp);
            header.put("signature", getSignature(appId, timestamp, appSecret));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            // Only the signed header goes in the JSON body; appId travels in the URL path.
            HttpUtils.postJson(Constants.getTokenUrl() + "/" + appId, header.toString(), null, new okhttp3.Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    try {
                        // Waits 3 s before every retry decision. Starting from 2 with a dead
                        // network: attempts at 2, 1 and 0, three waits (about 9 s), then
                        // errTokenTimeout.
                        Thread.sleep(3000);
                    } catch (InterruptedException ex) {
                        ex.printStackTrace();
                    }
                    if (retryTimes > 0) {
                        requestNewToken(context, appId, appSecret, langType, retryTimes - 1, callback);
                    } else if (retryTimes == -1) {
                        // A silent refresh keeps -1 and retries again while the cached token is
                        // still valid. Once it has expired, the count switches to 2, so the
                        // limited retries end in an error.
                        int newTimes;// 静默更新，网络异常时若token已过期则重置retryTimes为2，未过期时不改动
                        if (isTokenExpired(context) == ExpireType.EXPIRED) {
                            newTimes = 2;
                        } else {
                            newTimes = retryTimes;
                        }
                        requestNewToken(context, appId, appSecret, langType, newTimes, callback);
                    } else {
                        ErrorCodes.ErrorCode errorCode = ErrorCodes.errTokenTimeout;
                        callback.onError(errorCode.getCode(), errorCode.getMsg());
                    }
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    Rsp rsp = new Rsp();
                    // string() consumes the body, so it is read once and reused for both parsing
                    // and caching.
                    String body = response.body().string();
                    try {
                        JSONObject jsonObject = new JSONObject(body);
                        String status = jsonObject.getString("status");
                        String message = jsonObject.getString("message");
                        rsp.setStatus(status);
                        rsp.setMessage(message);
                        Rsp.DataBean dataBean = new Rsp.DataBean();
                        // A "data" key holding JSON null leaves the DataBean empty. The
                        // "soe-token-" key is written whenever "data" exists, before the status is
                        // checked.
                        if (jsonObject.has("data")) {
                            if (!jsonObject.get("data").toString().equals("null")) {
                                JSONObject dataObject = jsonObject.getJSONObject("data");
                                dataBean.setAppId(dataObject.getString("appId"));
                                dataBean.setToken(dataObject.getString("token"));
                                // Both times are read with getInt here, while the cache readers
                                // use getLong on the stored body.
                                dataBean.setExpireTime(dataObject.getInt("expireTime"));
                                dataBean.setCurrentTime(dataObject.getInt("currentTime"));
                            }
                            rsp.setData(dataBean);
                            SpUtils.save(context, "soe-token-" + appId, dataBean.getToken());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // Only "00000" counts as success. Known 1101x codes get the SDK's own
                    // messages, other codes keep the server's message, and the server status is
                    // passed on as the error code.
                    if (!"00000".equals(rsp.getStatus())) {
                        if (rsp.getStatus() != null) {
                            switch (rsp.getStatus()) {
                                case "11011":
                                    rsp.setMessage(ErrorCodes.errTokenSignature.getMsg());
                                    break;
                                case "11012":
                                    rsp.setMessage(ErrorCodes.errTokenAppIdDisabled.getMsg());
                                    break;
                                case "11013":
                                    rsp.setMessage(ErrorCodes.errTokenAppIdError.getMsg());
                                    break;
                                case "11014":
                                    rsp.setMessage(ErrorCodes.errTokenError.getMsg());
                                    break;
                                case "11015":
                                    rsp.setMessage(ErrorCodes.errTokenInvalidTime.getMsg());
                                    break;
                                default:
                                    break;
                            }
                            callback.onError(rsp.getStatus(), rsp.getMessage());
                        }
                    } else {
                        // Storing the body under both keys is what lets isTokenExpired treat the
                        // cache as present.
                        SpUtils.save(context, "soe-token-json-" + appId, body);
                        SpUtils.save(context, "soe-token-json-" + langType, body);
                        callback.onGetToken(body, rsp.getData().getToken());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With expireTime E in seconds: now ≥ E gives EXPIRED, E − 259200 (3 days) ≤ now < E gives
     * ABOUT_TO_EXPIRE, and anything earlier gives UNEXPIRED. For example, E = 1,000,000 and now =
     * 800,000: 800,000 ≥ 740,800, so ABOUT_TO_EXPIRE. An empty appId entry or bad JSON counts as
     * EXPIRED.
     */
    private ExpireType isTokenExpired(Context context) {
        String strJson = SpUtils.getString(context, "soe-token-json-" + appId);
        String strJson2 = SpUtils.getString(context, "soe-token-json-" + LangType);
        if (strJson == null || strJson.trim().isEmpty() || strJson2.trim().isEmpty()) {
            return ExpireType.EXPIRED;
        }
        long now = System.currentTimeMillis() / 1000; // 当前时间,秒
        try {
            JSONObject jsonObject = new JSONObject(strJson);
            JSONObject dataObject = jsonObject.getJSONObject("data");
            long expireTime = dataObject.getLong("expireTime");
            if (now >= expireTime) {
                return ExpireType.EXPIRED;
            }
            if (now >= expireTime - 259200) { // 到期前3天
                return ExpireType.ABOUT_TO_EXPIRE;
            }
            return ExpireType.UNEXPIRED;
        } catch (JSONException e) {
            return ExpireType.EXPIRED;
        }
    }

    /**
     * Signs the exact string "appId=<id>&timestamp=<ts>", e.g. "appId=abc&timestamp=1000". trim()
     * removes the line break that Base64.DEFAULT appends.
     */
    private String getSignature(String appId, long timestamp, String appSecret) {
        String utf8Str = "appId=" + appId + "&timestamp=" + timestamp;
        byte[] signature = HmacSha1Signature.calculateRFC2104HMAC(utf8Str, appSecret);
        return Base64.encodeToString(signature, Base64.DEFAULT).trim();
    }

    /**
     * 获取token
     * init前调用本函数，使token写入本地缓存
     *
     * @param forceAsync true  : 强制请求新的token，false:根据Token有效性决定是否请求新的token。
     *                   结果通过Callback接口回调
     */
    public void getToken(final Context context, final boolean forceAsync, final Callback callback) {
        // Without a callback nothing is requested; the message is only printed to stderr.
        if (callback == null) {
            System.err.println("请传入callback.");
            return;
        }
        ExpireType expireTokenType = isTokenExpired(context);
        // forceAsync replaces the computed expiry state with EXPIRED, so the cache is bypassed,
        // though isTokenExpired still runs.
        ExpireType type = forceAsync ? ExpireType.EXPIRED : expireTokenType;
        switch (type) {
            case UNEXPIRED:// 未过期，返回缓存token回调
                getCacheToken(context, appId, callback);
                break;
            case EXPIRED:// 已过期，异步获取新token回调
                // Up to two retries after the first attempt; errors are passed through to the
                // caller.
                requestNewToken(context, appId, appSecret, LangType, 2, new OnGetToken() {
                    @Override
                    public void onGetToken(String jsonToken, String token) {
                        callback.onGetToken(jsonToken, token, true);
                    }

                    @Override
                    public void onError(String errorCode, String message) {
                        callback.onError(errorCode, message);
                    }
                });
                break;
            case ABOUT_TO_EXPIRE:// 返回缓存，并静默异步获取新token
                // The caller may get two results here: the cached token now (fromCache true) and
                // later the refreshed one (fromCache false). Refresh errors are ignored.
                getCacheToken(context, appId, callback); // 立即从缓存返回token的结果
                // 静默更新，失败时不回调
                requestNewToken(context, appId, appSecret, LangType, -1, new OnGetToken() {
                    @Override
                    public void onGetToken(String jsonToken, String token) {
                        callback.onGetToken(jsonToken, token, false);
                    }

                    @Override
                    public void onError(String errorCode, String message) {
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Returns without calling the callback when nothing is cached or the JSON cannot be parsed.
     * The UNEXPIRED path reaches here only after isTokenExpired found the entry present.
     */
    private void getCacheToken(final Context context, String appId, Callback callback) {
        String strJson = SpUtils.getString(context, "soe-token-json-" + appId);
        if (strJson == null || empty(strJson)) {
            return;
        }
        try {
            JSONObject jsonObject = new JSONObject(strJson);
            JSONObject dataObject = jsonObject.getJSONObject("data");
            String token = dataObject.getString("token");
            callback.onGetToken(strJson, token, true);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
