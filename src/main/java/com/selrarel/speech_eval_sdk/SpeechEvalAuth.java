/*
 * Obtains an authorization code in three ways: an online activation request signed with HMAC-SHA1,
 * a native check of a stored code, and a token request through Auth. onlineAuth validates its
 * inputs, builds a JSON body, checks permission and connectivity, then posts; every error goes to
 * the Listener and, when one is given, to the RenewalListener as well. check runs the native
 * verification and, on a machine or time mismatch, fetches a fresh code online and checks again.
 */
package com.selrarel.speech_eval_sdk;

import android.content.Context;
import android.util.Base64;

import com.selrarel.speech_eval_sdk.auth.Auth;
import com.selrarel.speech_eval_sdk.auth.HmacSha1Signature;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class SpeechEvalAuth {

    /**
     * Receives the outcome of onlineAuth and createToken: onAuth with the code on success, onError
     * otherwise, and logErrorMsg with the raw exception text of a failed request.
     */
    interface Listener {

        void onAuth(String authCode);

        void onError(String code, String msg);

        void logErrorMsg(String key, String msg);
    }

    /**
     * Native verification of a stored authorization string; check reads the reply as JSON with
     * error_code and message fields.
     */
    private static native String doCheck(Context appContext, String memory);

    static native String getAndroidId(Context context);

    /**
     * 联网授权
     */
    static void onlineAuth(Context context,
                           String appId,
                           String appKey,
                           String userId,
                           String[] langType,
                           boolean isRenewal,
                           Listener listener,
                           RenewalListener reListener) {
        // A null context or listener throws, while a bad appId or language list is reported
        // through the callbacks instead.
        if (context == null) {
            throw new IllegalArgumentException("context不能为null");
        }
        if (listener == null) {
            throw new IllegalArgumentException("listener不能为空");
        }
        if (appId == null || appId.trim().length() == 0) {
            ErrorCodes.ErrorCode error = ErrorCodes.newError(ErrorCodes.errOnlineAuthParams.getCode(), ErrorCodes.errOnlineAuthParams.getMsg() + ":appKey不能为空");
            listener.onError(error.getCode(), error.getMsg());
            if (reListener != null) {
                reListener.onError(error.getCode(), error.getMsg());
            }
            return;
        }

        // langType is only checked for presence here; its values are not put in the request body.
        if (langType == null || langType.length == 0) {
            ErrorCodes.ErrorCode error = ErrorCodes.newError(ErrorCodes.errOnlineAuthParams.getCode(), ErrorCodes.errOnlineAuthParams.getMsg() + ":languages不能为空");
            listener.onError(error.getCode(), error.getMsg());
            if (reListener != null) {
                reListener.onError(error.getCode(), error.getMsg());
            }
            return;
        }

        // 请求授权
        JSONObject postParams = new JSONObject();
        // The body is built before the permission and connectivity checks. A JSONException is only
        // printed, and the request goes out with whatever fields were already set.
        try {
            // Seconds since the epoch; the same value goes into both the signature and the body.
            long timestamp = System.currentTimeMillis() / 1000;
            String machineCode = getAndroidId(context);
            postParams.put("machineCode", machineCode);
            String signature = getSignature(appId, appKey, timestamp, machineCode);
            postParams.put("signature", signature);
            postParams.put("appId", appId);
            postParams.put("timestamp", timestamp);
            postParams.put("userId", userId);
            postParams.put("isRenewal", isRenewal);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Permission is checked before connectivity, so a missing INTERNET permission is reported
        // even when the device is offline.
        boolean hasInternetPermission = HttpUtils.hasInternetPermission(context);
        if (!hasInternetPermission) {
            ErrorCodes.ErrorCode error = ErrorCodes.errLackInternetPermission;
            listener.onError(error.getCode(), error.getMsg());
            if (reListener != null) {
                reListener.onError(error.getCode(), error.getMsg());
            }
            return;
        }

        boolean connectedToInternet = HttpUtils.isConnectedToInternet(context);
        if (!connectedToInternet) {
            ErrorCodes.ErrorCode errNoInternetConnection = ErrorCodes.errNoInternetConnection;
            listener.onError(errNoInternetConnection.getCode(), errNoInternetConnection.getMsg());
            if (reListener != null) {
                reListener.onError(errNoInternetConnection.getCode(), errNoInternetConnection.getMsg());
            }
            return;
        }

        // The result is delivered through the Callback below rather than returned to the caller.
        HttpUtils.postJson(Constants.getActivateUrl(), postParams.toString(), null, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ErrorCodes.ErrorCode errNetwork = ErrorCodes.errNetwork;
                // An IOException whose message contains "failed to connect to" is reported as no
                // internet connection; any other failure is reported as a generic network error.
                if (e.getMessage() != null && e.getMessage().contains("failed to connect to")) {
                    errNetwork = ErrorCodes.errNoInternetConnection;
                }
                listener.onError(errNetwork.getCode(), errNetwork.getMsg());
                if (reListener != null) {
                    reListener.onError(errNetwork.getCode(), errNetwork.getMsg());
                }
                // The raw exception message is passed separately for logging, after the mapped
                // error has gone to both listeners.
                listener.logErrorMsg(errNetwork.getCode(), e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                try {
                    // Once the body parses as JSON, the renewal listener sees it before its status
                    // is examined, so it gets successful and failed responses alike.
                    String resultJson = response.body().string();
                    JSONObject jsonObject = new JSONObject(resultJson);
                    if (reListener != null) {
                        reListener.onResult(resultJson);
                    }
                    String status = jsonObject.getString("status");
                    // "00000" means success; any other status is an error.
                    if (!"00000".equals(status)) {
                        String message = jsonObject.getString("message");
                        // Known server codes keep their status but get the SDK's own message.
                        // 12199 is replaced entirely by the invalid-time code and message, and
                        // unknown codes pass through with the server's message.
                        switch (status) {
                            case "12198":
                                message = ErrorCodes.errOnlineAuthOthers.getMsg();
                                break;
                            case "12199":
                                status = ErrorCodes.errInvalidTime.getCode();
                                message = ErrorCodes.errInvalidTime.getMsg();
                                break;
                            case "12191":
                                message = ErrorCodes.errAppIdUnusable.getMsg();
                                break;
                            case "12192":
                                message = ErrorCodes.errAppIdNotExist.getMsg();
                                break;
                            case "12193":
                                message = ErrorCodes.errInvalidAppSecret.getMsg();
                                break;
                            case "12194":
                                message = ErrorCodes.errNoRemaining.getMsg();
                                break;
                        }
                        listener.onError(status, message);
                        if (reListener != null) {
                            reListener.onError(status, message);
                        }
                    } else {
                        JSONObject data = jsonObject.getJSONObject("data");
                        String authCode = data.getString("authCode");
                        // Only the main listener receives the code; the renewal listener has
                        // already had the full body.
                        listener.onAuth(authCode);
                    }
                } catch (JSONException e) {
                    // A body that is not JSON, or that lacks status, message, data or authCode, is
                    // printed here, and the main listener gets no callback.
                    e.printStackTrace();
                }
            }
        });
    }

    private static String getSignature(String appId, String appKey, long timestamp, String machineCode) {
        StringBuilder builder = new StringBuilder();
        // The signed text is a query-style string. For example, appId a1, timestamp 100 and
        // machine code m give "appId=a1&timestamp=100&machineCode=m", which is then keyed with
        // appKey.
        builder.append("appId=").append(appId).append("&timestamp=").append(timestamp).append("&machineCode=").append(machineCode);
        byte[] hmacSha1 = HmacSha1Signature.calculateRFC2104HMAC(builder.toString(), appKey);
        // Base64.DEFAULT ends its output with a line break; trim removes it, so the signature is a
        // single token in the JSON body.
        return Base64.encodeToString(hmacSha1, Base64.DEFAULT).trim();
    }

    static ErrorCodes.ErrorCode check(SpeechEval speechEval,
                                      Context context,
                                      String appId,
                                      String appKey,
                                      String memory,
                                      CheckListener listener) {
        // memory is the stored authorization string to verify; the raw native reply goes to the
        // listener before any interpretation.
        String result = doCheck(context, memory);
        if (listener != null) {
            listener.onGetResult(result);
        }
        int errorCode = JSONUtils.getInt(result, "error_code");
        // An error_code of 0 means the check passed, and success is returned without touching
        // speechEval.
        if (errorCode != 0) {
            String message = JSONUtils.getString(result, "message");
            ErrorCodes.ErrorCode error;
            switch (errorCode) {
                // Known native codes map to SDK errors, -40001 and -40006 count as success, and
                // any other code is wrapped together with the native message.
                case -32767:
                    error = ErrorCodes.errInternalCheckOutJsonSize;
                    break;
                case -11002:
                    error = ErrorCodes.errInternalCheckParamAbsent;
                    break;
                case -40001:
                case -40006:
                    error = ErrorCodes.success;
                    break;
                case -40005:
                    error = ErrorCodes.errInvalidTime;
                    break;
                case -40010:
                    error = ErrorCodes.errInvalidMachine;
                    break;
                default:
                    error = ErrorCodes.newError(errorCode, message);
            }

            // On a machine or time mismatch, a new code is fetched through a synchronous online
            // auth and checked again; this repeats as long as the check keeps returning one of
            // these two codes.
            if (error.equals(ErrorCodes.errInvalidMachine) || error.equals(ErrorCodes.errInvalidTime)) {
                final SpeechEval.OnlineAuthResult speechEvalResult = speechEval.onlineAuth(appId, appKey, false, false, null);
                String authCode = speechEvalResult.getAuthCode();
                return check(speechEval, context, appId, appKey, authCode, listener);
            } else {
                // All other nonzero codes, including the two mapped to success, are reported
                // through onErrorOffline with the native code and message before being returned.
                speechEval.onErrorOffline(error, "huiyan_check", errorCode, message);
                return error;
            }
        }
        return ErrorCodes.success;
    }

    private static void saveJson(Context context, String belongs) {
        // Appends one line per call to output.json in the app-specific external files directory,
        // creating the file if it is missing.
        File file = context.getExternalFilesDir(null);
        File jsonFile = new File(file, "output.json");
        FileOutputStream fos = null;
        try {
            if (!jsonFile.exists()) {
                jsonFile.createNewFile();
            }
            fos = new FileOutputStream(jsonFile, true);
            fos.write((belongs + "\n").getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // The stream is flushed and closed even when the write fails; errors on close are only
            // printed.
            if (fos != null) {
                try {
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }


    /**
     * Receives the native check's raw reply once per check attempt, including each retry.
     */
    public interface CheckListener {
        void onGetResult(String result);

    }

    /**
     * Optional second receiver for onlineAuth: it gets every error the main listener gets, plus
     * the full server body when that body parses.
     */
    public interface RenewalListener {
        // 错误
        void onError(String errCode, String errMsg);

        // 联网换证的返回参数
        void onResult(String resultJson);
    }

    /**
     * 生成token
     */
    static void createToken(Context context, String appId, String appKey, String userId, Listener listener) {
        // Passes false as the boolean flag to Auth. Only the authCode reaches the listener; the
        // token and isForeign values are dropped.
        Auth auth = new Auth(appId, appKey, userId);
        auth.getToken(context, false, new Auth.Callback() {
            @Override
            public void onGetToken(String token, String authCode, boolean isForeign) {
                listener.onAuth(authCode);
            }

            @Override
            public void onError(String errCode, String errMsg) {
                listener.onError(errCode, errMsg);
            }
        });
    }


}
