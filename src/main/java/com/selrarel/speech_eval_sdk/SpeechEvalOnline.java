/*
 * Runs one online speech-evaluation session over a WebSocket. start refreshes the auth token, then
 * creates the client and a polling thread that sends a start JSON message once the socket opens
 * and arms a connect timeout on the main-thread handler. Audio given to setData is buffered under
 * a lock and sent as Opus-encoded 1920-byte chunks once the client reports it has started. stop
 * flushes the remainder, sends a stop JSON message and releases the encoder, while a wrapping
 * listener filters and unwraps server callbacks before they reach the caller.
 */
package com.selrarel.speech_eval_sdk;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import com.selrarel.libopus.Opus;
import com.selrarel.speech_eval_sdk.auth.Auth;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.locks.ReentrantLock;

import org.json.JSONException;
import org.json.JSONObject;

class SpeechEvalOnline {
    private final WsListener listener;
    private final Handler handler;
    /**
     * Set by the connect-timeout task. Once true, the wrapping listener drops every later
     * callback; onError still records onErrorCalled first.
     */
    private boolean timeout;
    /**
     * Set by cancel(); makes stop discard buffered audio instead of flushing it and sending the
     * stop message.
     */
    private boolean cancel;
    /**
     * Keeps the polling thread from sending the start message twice; reset for each new
     * connection.
     */
    private boolean startSent;
    /**
     * Lets a pending timeout task stay silent when the server has already reported an error.
     */
    private boolean onErrorCalled;
    /**
     * If set when the server's start reply arrives, onStart calls eval.doStop right after
     * forwarding the reply.
     */
    private boolean sendDataAndStop;
    private SoeOkhttpWsClient client;
    /**
     * Audio bytes received but not yet sent, boxed one per byte and guarded by lock; sendPkt
     * replaces it with a new list after cutting each chunk.
     */
    private List<Byte> saveData = new ArrayList<>();
    private ReentrantLock lock = new ReentrantLock();

    interface InitListener {
        void onError(String code, String msg);

        void onGetToken(String token);

        void onWarning(String code, String msg);
    }

    interface WsListener {
        void onStart(String jsonData);

        void onResult(String jsonData);

        void onRealtimeResult(String jsonData);

        void onCompleted();

        void onWarning(String code, String msg);

        void onError(String code, String msg);
    }

    /**
     * The listener field ends up holding the wrapper built here, not the caller's listener. The
     * wrapper captures the caller's listener and forwards to it, and the client is handed the
     * wrapper.
     */
    SpeechEvalOnline(final SpeechEval eval, final WsListener listener) {
        WsListener wsListener = new WsListener() {
            @Override
            public void onStart(String jsonData) {
                if (timeout) {
                    return;
                }
                listener.onStart(jsonData);
                if (sendDataAndStop) {
                    eval.doStop();
                }
                // Clearing the handler cancels the pending connect-timeout task now that the
                // server has answered.
                handler.removeCallbacksAndMessages(null);
            }

            @Override
            public void onResult(String jsonData) {
                if (timeout) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject(jsonData);
                    // The timeout is cleared only after the text parses as JSON. If the JSON has
                    // no "payload" string, the result is logged and never reaches the caller.
                    handler.removeCallbacksAndMessages(null);
                    jsonData = json.getString("payload");
                    listener.onResult(jsonData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onRealtimeResult(String jsonData) {
                if (timeout) {
                    return;
                }
                try {
                    JSONObject json = new JSONObject(jsonData);
                    handler.removeCallbacksAndMessages(null);
                    jsonData = json.getString("payload");
                    listener.onRealtimeResult(jsonData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onCompleted() {
                if (timeout) {
                    return;
                }
                listener.onCompleted();
            }

            @Override
            public void onWarning(String code, String msg) {
                if (timeout) {
                    return;
                }
                listener.onWarning(code, msg);
            }

            @Override
            public void onError(String code, String msg) {
                // Recorded before the timeout check, so a timeout task that has not run yet will
                // not report a second error.
                onErrorCalled = true;
                handler.removeCallbacksAndMessages(null);
                if (timeout) {
                    return;
                }
                listener.onError(code, msg);
            }
        };


        this.listener = wsListener;
        handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Only obtains a token through SpeechEvalAuth and passes it on. Auth log messages are
     * converted to error codes and logged through eval without failing init.
     */
    void init(Context context, final SpeechEval eval, String appKey, String appSecret, String verKey, final InitListener initListener) {
        SpeechEvalAuth.createToken(context, appKey, appSecret, verKey, new SpeechEvalAuth.Listener() {
            @Override
            public void onError(String code, String msg) {
                initListener.onError(code, msg);
            }

            @Override
            public void onAuth(String token) {
                initListener.onGetToken(token);
            }

            @Override
            public void logErrorMsg(String code, String msg) {
                ErrorCodes.ErrorCode eCode = ErrorCodes.newError(code, msg);
                eval.logOnlineError(eCode);
            }
        });
    }

    /**
     * Per-session flags and the audio buffer are reset before the token refresh, so nothing from
     * an earlier session carries into this one.
     */
    void start(final SpeechEval eval, final Context context, String appKey, String appSecret, String verKey, final SpeechEval.StartListener startListener) {
        timeout = false;
        onErrorCalled = false;
        cancel = false;
        saveData.clear();

        Auth.updateToken(context, appKey, appSecret, verKey, false, new Auth.UpdateTokenListener() {
            @Override
            public void onError(String code, String msg) {
                ErrorCodes.ErrorCode eCode = ErrorCodes.newError(code, msg);
                eval.onErrorOnline(eCode);
                if (startListener == null) {
                    return;
                }
                startListener.onStart(eCode);

            }

            @Override
            public void onResult(String token, boolean fromNetwork) {
                // Only a token just fetched from the network continues the session. When
                // fromNetwork is false, this returns without opening a socket or calling
                // startListener.
                if (!fromNetwork) {
                    return;
                }
                // The encoder is initialised before the socket exists so sendPkt can encode as
                // soon as audio flows; stop releases it.
                Opus.init();
                eval.startSave();
                startWebSocket(context, eval, startListener);
            }
        });
    }

    private void startWebSocket(final Context context, final SpeechEval eval, final SpeechEval.StartListener startListener) {
        final SpeechEval.Params params = eval.params;
        startSent = false;
        sendDataAndStop = false;


        HashMap<String, String> header = new HashMap<>();
        header.put("Authorization", "Bearer " + SpUtils.getString(context, "soe-token-" + eval.getAppId()));
        header.put("sdk", "android");
        header.put("version", "1.2.10.0");
        header.put("os", "Android " + Build.VERSION.RELEASE);
        header.put("deviceId", Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));

        // The endpoint is chosen from the language and evaluation mode in params.
        String wsUrl = Constants.getWsUrl(params.getLangType(), params.getMode());
        client = new SoeOkhttpWsClient(context, wsUrl, eval, listener);

        // Polls the client's state every 10 ms while it is NOT_YET_CONNECTED, then acts once on
        // the first other state and the thread ends.
        new Thread(() -> {
            while (true) {
                switch (client.getReadyState()) {
                    case NOT_YET_CONNECTED:
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                        break;
                    case OPEN:
                        if (startSent) {
                            return;
                        }
                        // With SpeechEval.stopAudio set, the start and stop messages go out back
                        // to back. No timeout is armed and startListener is not called.
                        if (SpeechEval.stopAudio) {
                            eval.stop();
                            String startDataStr = getStartJson(params);
                            client.send(startDataStr);
                            String data = getStopJson();
                            client.send(data);
                            eval.stop();
                        } else {
                            String text = getStartJson(params);
                            client.send(text);
                            // Runs on the main looper after getConnectTimeout seconds (for example
                            // 5 gives 5000 ms). It reports a connection failure only if no error
                            // arrived, then sets timeout so later callbacks are dropped. onStart,
                            // onResult, onRealtimeResult and onError cancel it.
                            Runnable timeoutTask = () -> {
                                if (onErrorCalled) {
                                    return;
                                }
                                eval.onErrorOnline(ErrorCodes.errWsConnFail);
                                timeout = true;
                            };
                            handler.postDelayed(timeoutTask, 1000L * params.getConnectTimeout());
                            startSent = true;
                            if (startListener != null) {
                                startListener.onStart(ErrorCodes.success);
                            }
                        }
                        return;
                    case CLOSED:
                    case CLOSING:
                        // A socket that closed before opening is reported as a connection failure
                        // to both startListener and eval. Nothing is reported when there is no
                        // startListener or the session was cancelled.
                        if (startListener == null || eval.isCancelCalled()) {
                            return;
                        }
                        startListener.onStart(ErrorCodes.errWsConnFail);
                        eval.onErrorOnline(ErrorCodes.errWsConnFail);
                        return;
                    case WS_CLOSED:
                        client.disconnect();
                        return;
                }
            }
        }).start();
    }

    /**
     * Before any start there is no client, and the call does nothing.
     */
    public void cancel() {
        if (client == null) {
            return;
        }
        cancel = true;
        client.disconnect();
    }

    /**
     * Every non-empty block is buffered, after the raw copy is saved if needSave. Buffering
     * happens even before the socket is ready, so early audio is held and goes out with the first
     * send after the client reports started.
     */
    void setData(SpeechEval eval, byte[] data, boolean needSave) {
        SoeTestLog.log("online,setData", "length:" + data.length);

        if (data.length == 0) {
            return;
        }
        if (needSave) {
            eval.saveAudio(data);
        }
        lock.lock();
        for (byte b : data) {
            saveData.add(b);
        }
        lock.unlock();

        if (client == null || client.getReadyState() == SoeOkhttpWsClient.ReadyStates.NOT_YET_CONNECTED || !client.isOpen()) {
            return;
        }
        if (!client.isStarted()) {
            return;
        }

        if (saveData.size() == 0) {
            return;
        }
        if (saveData.isEmpty()) {
            return;
        }
        sendPkt(eval);
    }

    /**
     * Cuts chunks of exactly 1920 bytes off the front of the buffer, encoding and sending each one
     * in order. A remainder shorter than 1920 bytes stays for the next call or for stop. For
     * example, 5000 buffered bytes give two chunks sent and 1160 bytes left.
     */
    private synchronized void sendPkt(SpeechEval eval) {
        lock.lock();
        while (saveData.size() >= 1920) {
            byte[] result = new byte[1920];
            for (int i = 0; i < 1920; i++) {
                if (i > saveData.size()) {
                    return;
                }
                byte val = saveData.get(i);
                result[i] = val;
            }

            int oldSize = saveData.size();
            // The bytes after the cut chunk are copied into a fresh list, which then replaces
            // saveData.
            List<Byte> newSaveData = new ArrayList<>(saveData.size() - 1920);
            for (int i = 1920; i < oldSize; i++) {
                if (saveData == null && saveData.size() <= 0) {
                    lock.unlock();
                    return;
                }
                if (i >= saveData.size()) {
                    lock.unlock();
                    return;
                }
                if (saveData.size() == 0) {
                    lock.unlock();
                    return;
                }
                if (saveData.isEmpty()) {
                    lock.unlock();
                    return;
                }
                byte val = saveData.get(i);
                newSaveData.add(val);
            }

            saveData = newSaveData;

            // An empty encoder result discards all buffered audio and ends this round of sending.
            byte[] encodeRet = Opus.encode(result);
            if (encodeRet.length == 0) {
                saveData.clear();
                lock.unlock();
                return;
            }
            // If the socket has dropped, buffered audio is discarded. A lost-connection error is
            // reported only if the client had started and eval was not cancelled.
            if (!client.isOpen()) {
                saveData.clear();
                if (client.isStarted()) {
                    if (!eval.isCancelCalled()) {
                        eval.onErrorOnline(ErrorCodes.errWsConnLost);
                    }
                }
                lock.unlock();
                return;
            }
            client.sends(encodeRet);
        }
        lock.unlock();
    }

    /**
     * Returns null before the first start, since no client exists yet.
     */
    public SoeOkhttpWsClient.ReadyStates getReadyState() {
        if (client != null) {
            return client.getReadyState();
        } else {
            return null;
        }
    }

    public void setSendDataAndStop(boolean sendDataAndStop) {
        this.sendDataAndStop = sendDataAndStop;
    }

    interface StopListener {
        void onStopSending();
    }

    /**
     * Flushes in order: whole 1920-byte chunks through sendPkt, then any remainder encoded as one
     * shorter packet, then stopSave and the stop message. For example, 2500 buffered bytes go out
     * as a 1920-byte chunk and a 580-byte packet. Every path past the null check calls
     * onStopSending and releases the encoder; with no client, stopListener is never called.
     */
    void stop(SpeechEval eval, final StopListener stopListener) {
        if (client == null) {
            return;
        }
        // After cancel, buffered audio is dropped and neither stopSave nor the stop message is
        // issued.
        if (cancel) {
            saveData.clear();
            stopListener.onStopSending();
            Opus.release();
            return;
        }
        if (!client.isOpen()) {
            saveData.clear();
            if (client.isStarted()) {
                if (!eval.isCancelCalled()) {
                    eval.onErrorOnline(ErrorCodes.errWsConnLost);
                }
            }
            eval.stopSave();
            stopListener.onStopSending();
            Opus.release();
            return;
        }
        if (saveData.size() >= 1920) {
            sendPkt(eval);

        }
        if (saveData.size() > 0) {
            lock.lock();
            byte[] result = new byte[saveData.size()];
            for (int i = 0; i < saveData.size(); i++) {
                byte val = saveData.get(i);
                result[i] = val;
            }
            byte[] encodeRet = Opus.encode(result);
            if (!client.isOpen()) {
                saveData.clear();
                if (client.isStarted()) {
                    eval.onErrorOnline(ErrorCodes.errWsConnLost);
                }
                eval.stopSave();
                stopListener.onStopSending();
                Opus.release();
                lock.unlock();
                return;
            }
            client.sends(encodeRet);
            saveData.clear();
            lock.unlock();
        }
        eval.stopSave();
        String stopData = getStopJson();
        client.send(stopData);
        stopListener.onStopSending();
        Opus.release();
    }

    /**
     * Builds a header/payload message from params. The ratio field is first written as an empty
     * string so it can be swapped for a bare number after serialisation. A JSONException is only
     * logged, and whatever was built up to that point is returned.
     */
    String getStartJson(SpeechEval.Params params) {
        JSONObject json = new JSONObject();
        try {
            JSONObject header = new JSONObject();
            header.put("namespace", "SpeechEvaluator");
            header.put("name", "StartEvaluation");
            JSONObject payload = new JSONObject();
            payload.put("langType", params.getLangType().getValue());
            payload.put("format", "opus_raw");
            payload.put("sampleRate", params.getSampleRate());
            payload.put("realtime", params.isRealtime());
            payload.put("connti", params.getConnti());
            payload.put("connectTimeout", params.getConnectTimeout());
            payload.put("responseTimeout", params.getResponseTimeout());
            payload.put("looseness", params.getLooseness());
            payload.put("scale", params.getScale());
            payload.put("maxPrefixSilence", params.getMaxPrefixSilence());
            payload.put("maxSuffixSilence", params.getMaxSuffixSilence());
            payload.put("audioUrl", params.isAudioUrl());
            payload.put("ratio", "");
            payload.put("userId", params.getUserId());


            // 中文且评测模式为 SENTENCE、CHAPTER、POEM 或 RECITE 时设置 realtime_full 参数
            if (params.getLangType().getValue().equals(SpeechEval.LangType.zhHans.getValue())) {
                if (params.getMode() == SpeechEval.Mode.SENTENCE ||
                        params.getMode() == SpeechEval.Mode.CHAPTER ||
                        params.getMode() == SpeechEval.Mode.POEM ||
                        params.getMode() == SpeechEval.Mode.RECITE) {
                    payload.put("realtime_full", params.getRealtimeFull());
                }
            }

            // For English, realtime_full is sent for SENTENCE and CHAPTER, and CHAPTER also
            // carries the phoneme and fluency-dictionary settings.
            if (params.getLangType().getValue().equals(SpeechEval.LangType.enUS.getValue())) {
                if (params.getMode() == SpeechEval.Mode.SENTENCE ||
                        params.getMode() == SpeechEval.Mode.CHAPTER) {
                    payload.put("realtime_full", params.getRealtimeFull());
                }
                if (params.getMode() == SpeechEval.Mode.CHAPTER) {
                    payload.put("phonemes", params.getPhonemes());
                    payload.put("enable_fluency_dict", params.getEnableFluencyDict());
                }
            }
            payload.put("params", params.getParamsJson());
            json.put("header", header);
            json.put("payload", payload);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // ratio is written as a bare number, so the decimal separator must be '.'
        DecimalFormat df = new DecimalFormat("#.###", DecimalFormatSymbols.getInstance(Locale.US));
        // Adds 0.0001 before rounding to at most three decimals. For example, 1.2345 becomes
        // 1.2346 and is written as "1.235", and 1.2 becomes 1.2001 and is written as "1.2".
        String ratioDf = df.format(params.getRatio() + 0.0001);
        String jsonData = json.toString().replaceAll("\"ratio\":\"\"", "\"ratio\":" + ratioDf);

        return jsonData;
    }

    /**
     * The stop message carries only a header, with no payload.
     */
    String getStopJson() {
        JSONObject json = new JSONObject();
        try {
            JSONObject header = new JSONObject();
            header.put("namespace", "SpeechEvaluator");
            header.put("name", "StopEvaluation");

            json.put("header", header);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String jsonData = json.toString();
        return jsonData;
    }

    void finish() {

    }
}
