/*
 * Wraps an OkHttp WebSocket for online evaluation. The constructor opens the connection at once,
 * authenticating with a bearer token stored under soe-token- plus the appId and sending SDK, OS
 * and device headers. An inner listener turns each JSON message into a SpeechEvalOnline.WsListener
 * callback chosen by header.name. The same listener updates the started flag and the ready state
 * as the socket opens, closes or fails, while callers send text or binary frames and close the
 * socket through this object.
 */
package com.selrarel.speech_eval_sdk;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import org.json.JSONException;
import org.json.JSONObject;

public class SoeOkhttpWsClient {
    OkHttpClient mClient;
    WebSocket mWebSocket;
    private final SpeechEvalOnline.WsListener listener;
    /**
     * started is true from EvaluationStarted until EvaluationCompleted or EvaluationError; within
     * this class, open is only ever set true, in onOpen.
     */
    private boolean started = false, open = false;
    /**
     * Set only by the listener callbacks, so it follows the socket's state as those callbacks
     * report it.
     */
    private ReadyStates readyStates = ReadyStates.NOT_YET_CONNECTED;

    public SoeOkhttpWsClient(Context ctx, String url, SpeechEval speechEval, SpeechEvalOnline.WsListener listener) {
        // Redirects are disabled, so a redirect answer to the handshake is not followed to another
        // location.
        mClient = new OkHttpClient.Builder()
                .followRedirects(false)
                .followSslRedirects(false)
                .build();

        this.listener = listener;
        String localToken = SpUtils.getString(ctx, "soe-token-" + speechEval.getAppId());
        Request request = new Request.Builder()
                .url(url)
                .addHeader("Authorization", "Bearer " + localToken)
                .addHeader("sdk", "android")
                .addHeader("version", "1.2.10.0")
                .addHeader("os", "Android " + Build.VERSION.RELEASE)
                .addHeader("deviceId", Settings.Secure.getString(ctx.getContentResolver(), Settings.Secure.ANDROID_ID))
                .build();
        // newWebSocket connects asynchronously, and the state stays NOT_YET_CONNECTED until onOpen
        // runs.
        mWebSocket = mClient.newWebSocket(request, new SocketListener());
    }

    public void setOpen(boolean open) {
        this.open = open;
    }

    public boolean isOpen() {
        return open;
    }

    public boolean isStarted() {
        return started;
    }

    public ReadyStates getReadyState() {
        return readyStates;
    }

    public void disconnect() {
        if (mWebSocket == null) return;
        // Code 1000 is a normal closure; the state changes only when the closing and closed
        // callbacks arrive.
        mWebSocket.close(1000, "close ...");
    }

    public void send(String text) {
        if (mWebSocket == null) return;
        // The boolean result of send is ignored, so a frame given to a closing or closed socket is
        // dropped without notice.
        mWebSocket.send(text);
    }

    public void sends(byte[] data) {
        if (mWebSocket == null) return;
        mWebSocket.send(ByteString.of(data));
    }

    /**
     * WS_CLOSED marks a failure, as opposed to CLOSED after an orderly close.
     */
    public enum ReadyStates {
        NOT_YET_CONNECTED,
        OPEN,
        CLOSING,
        CLOSED,
        WS_CLOSED,
    }

    private class SocketListener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            setOpen(true);
            readyStates = ReadyStates.OPEN;
        }

        @Override
        public void onMessage(WebSocket webSocket, String message) {
            try {
                JSONObject jsonObject = new JSONObject(message);
                // Messages without a header, or with a name not handled below, are ignored.
                if (jsonObject.has("header")) {
                    JSONObject header = jsonObject.getJSONObject("header");
                    String name = header.getString("name");
                    String status, statusText;
                    switch (name) {
                        case "EvaluationStarted":
                            listener.onStart(header.getString("taskId"));
                            started = true;
                            break;
                        case "EvaluationRealtimeResult":
                            // Result payloads are passed on as the whole re-serialized message,
                            // not just the header.
                            listener.onRealtimeResult(jsonObject.toString());
                            break;
                        case "EvaluationResult":
                            listener.onResult(jsonObject.toString());
                            break;
                        case "EvaluationCompleted":
                            listener.onCompleted();
                            started = false;
                            break;
                        case "EvaluationWarning":
                            status = header.getString("status");
                            statusText = header.getString("statusText");
                            listener.onWarning(status, statusText);
                            break;
                        case "EvaluationError":
                            status = header.getString("status");
                            statusText = header.getString("statusText");
                            listener.onError(status, statusText);
                            started = false;
                            break;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            SoeTestLog.log("ws-onClose", "code = " + code + ", reason = " + reason + ", remote = ");
            readyStates = ReadyStates.CLOSED;
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            super.onClosing(webSocket, code, reason);
            System.out.println("onClosing = " + code + ", reason = " + "close ...");
            readyStates = ReadyStates.CLOSING;
            // Answering the peer's close completes the closing handshake, so onClosed follows.
            mWebSocket.close(code, reason);
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            // Any failure, including a failed handshake, is reported to the listener as
            // errWsConnLost and marks the state WS_CLOSED.
            listener.onError(ErrorCodes.errWsConnLost.getCode(), ErrorCodes.errWsConnLost.getMsg());
            readyStates = ReadyStates.WS_CLOSED;
            SoeTestLog.log("ws-onError", "msg:" + t.getMessage());
            t.printStackTrace();
        }
    }


}
