/*
 * Wraps the native engine JNIImpl for offline evaluation; each call forwards to the matching JNI
 * method and converts the language enum to its value on the way. convertResult reshapes the
 * engine's JSON by adding taskId, timestamp, audioUrl and a params block with connection and
 * request sections rebuilt from the request settings. A number formatted to three decimals is
 * spliced into the serialized text as the ratio.
 */
package com.selrarel.speech_eval_sdk;

import android.content.Context;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

class SpeechEvalOffline {

    /**
     * One native wrapper per instance, and every method below goes through it.
     */
    private final JNIImpl jni;

    SpeechEvalOffline() {
        jni = new JNIImpl();
    }

    /**
     * Returns the native reply string unchanged.
     */
    String init(SpeechEval speechEval, Context context, String dir, String appKey, int num, String deviceId) {
        return jni.initModelSession(context, speechEval, dir, appKey, num, deviceId);
    }

    String start(SpeechEval speechEval,
                 Context context,
                 String userId,
                 SpeechEval.LangType langType,
                 SpeechEval.Mode mode,
                 int sampleRate,
                 int looseness,
                 int scale,
                 String ref,
                 String deviceId,
                 boolean audioUrl,
                 JNIImpl.StartListener listener,
                 boolean isRealtime,
                 int connti,
                 int connectTimeout,
                 int responseTimeout) {
        // Only langType is converted; all other settings, including the listener, reach the native
        // start call as given.
        return jni.start(speechEval, context, userId, langType.getValue(), mode, sampleRate, looseness, scale, ref, deviceId, audioUrl, listener, isRealtime, connti, connectTimeout, responseTimeout);
    }

    String setData(SpeechEval speechEval, byte[] data, SpeechEval.LangType langType, int frameIndex, SpeechEval.Mode mode, boolean isLast, JNIImpl.SetDataListener listener) {
        // Forwards one chunk of audio and returns the native reply string unparsed.
        return jni.doSetData(speechEval, data, langType.getValue(), frameIndex, mode, isLast, listener);
    }

    void stop(SpeechEval speechEval, boolean isRelease, SpeechEval.LangType langType, int connti, JNIImpl.StopListener listener) {
        // isRelease and the listener are forwarded unchanged; the outcome arrives through the
        // listener, not as a return value.
        jni.stop(speechEval, isRelease, langType.getValue(), connti, listener);

    }

    void finish(SpeechEval speechEval, SpeechEval.LangType langType, int connti) {
        jni.doFinish(speechEval, langType.getValue(), connti);
    }

    void finishAll() {
        jni.doFinishAll();
    }

    String convertResult(Context context, String sessionId, String result, SpeechEval.Params params, String appId) {
        try {
            // Only the inner "result" object is kept and extended; if the input lacks it, the
            // catch below returns the original string.
            JSONObject resultObj = new JSONObject(result).getJSONObject("result");
            // 构造一个params对象
            JSONObject paramsObj = new JSONObject();
            // connection
            JSONObject connectionObj = new JSONObject();
            // The connection block marks the result as offline and records the JNIImpl version and
            // the device's Android id.
            connectionObj.put("sdk", "android");
            connectionObj.put("version", "1.2.10.0");
            connectionObj.put("online", false);
            connectionObj.put("core", JNIImpl.getVersion());
            connectionObj.put("appId", appId);
            connectionObj.put("gateway", "");
            connectionObj.put("userId", params.getUserId());
            connectionObj.put("deviceId", SpeechEvalAuth.getAndroidId(context));
            paramsObj.put("connection", connectionObj);
            // request
            JSONObject requestObj = new JSONObject();
            requestObj.put("langType", params.getLangType());
            requestObj.put("sampleRate", params.getSampleRate());
            requestObj.put("looseness", params.getLooseness());
            requestObj.put("scale", params.getScale());
            // ratio is written as an empty string here and replaced with a number in the
            // serialized text at the end.
            requestObj.put("ratio", "");
            requestObj.put("format", "pcm");
            requestObj.put("audioUrl", params.isAudioUrl());
            // realtime is added only for the SENTENCE and CHAPTER modes.
            if (params.getMode() == SpeechEval.Mode.SENTENCE || params.getMode() == SpeechEval.Mode.CHAPTER)
                requestObj.put("realtime", params.isRealtime());
            requestObj.put("connti", params.getConnti());
            requestObj.put("connectTimeout", params.getConnectTimeout());
            requestObj.put("responseTimeout", params.getResponseTimeout());
            requestObj.put("maxPrefixSilence", params.getMaxPrefixSilence());
            requestObj.put("maxSuffixSilence", params.getMaxSuffixSilence());
            // requestParams
            JSONObject requestParamsObj = new JSONObject();
            requestParamsObj.put("mode", params.getMode());
            requestParamsObj.put("refText", params.getRefText());
            // For Chinese, phonemes is added for SENTENCE and CHAPTER, realtime_full for SENTENCE,
            // CHAPTER and RECITE, and enable_fluency_dict for CHAPTER and RECITE.
            if (params.getLangType() == SpeechEval.LangType.zhHans) {
                if (params.getMode() == SpeechEval.Mode.SENTENCE) {
                    requestParamsObj.put("phonemes", params.getPhonemes());
                    requestParamsObj.put("realtime_full", params.getRealtimeFull());
                }
                if (params.getMode() == SpeechEval.Mode.CHAPTER) {
                    requestParamsObj.put("phonemes", params.getPhonemes());
                    requestParamsObj.put("realtime_full", params.getRealtimeFull());
                }
                if (params.getMode() == SpeechEval.Mode.CHAPTER || params.getMode() == SpeechEval.Mode.RECITE) {
                    requestParamsObj.put("realtime_full", params.getRealtimeFull());
                    requestParamsObj.put("enable_fluency_dict", params.getEnableFluencyDict());
                }
            }
            // For English, realtime_full is added for SENTENCE and CHAPTER, enable_fluency_dict
            // for CHAPTER only, and pronunciation for WORD, SENTENCE and CHAPTER unless the
            // reference text is exactly "pronunciation". Other languages get only mode and
            // refText.
            if (params.getLangType() == SpeechEval.LangType.enUS) {
                if (params.getMode() == SpeechEval.Mode.SENTENCE) {
                    requestParamsObj.put("realtime_full", params.getRealtimeFull());
                }
                if (params.getMode() == SpeechEval.Mode.CHAPTER) {
                    requestParamsObj.put("realtime_full", params.getRealtimeFull());
                    requestParamsObj.put("enable_fluency_dict", params.getEnableFluencyDict());
                }
                if (params.getMode() == SpeechEval.Mode.WORD || params.getMode() == SpeechEval.Mode.SENTENCE || params.getMode() == SpeechEval.Mode.CHAPTER) {
                    if (!params.getRefText().equals("pronunciation"))
                        requestParamsObj.put("pronunciation", params.getPronunciation());
                }
            }
            requestObj.put("params", requestParamsObj);
            // 放到request
            paramsObj.put("request", requestObj);
            // 放到result上
            resultObj.put("params", paramsObj);

            // taskId takes the session id, and timestamp is in seconds.
            resultObj.put("taskId", sessionId);
            resultObj.put("timestamp", System.currentTimeMillis() / 1000);
            resultObj.put("audioUrl", "");
            // 转一下double的精度问题
            DecimalFormat df = new DecimalFormat("#.###", new DecimalFormatSymbols(Locale.US));
            // Adding 0.0001 nudges the value before three-digit rounding: a ratio of 0.0125
            // becomes 0.0126 and prints as 0.013. Trailing zeros are dropped, so 1.5 becomes
            // 1.5001 and prints as 1.5.
            String format = df.format(params.getRatio() + 0.0001);
            // The regex replaces every "ratio":"" in the serialized text, including any such field
            // inside the engine's own result.
            return resultObj.toString().replaceAll("\"ratio\":\"\"", "\"ratio\":" + format);
        } catch (JSONException e) {
            e.printStackTrace();
            // On a JSON error, the engine's original string is returned unchanged.
            return result;
        }
    }
}
