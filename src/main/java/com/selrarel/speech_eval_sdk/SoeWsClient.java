/*
 * A WebSocket client for one speech evaluation session. It sends text and binary frames only while
 * the connection is open. Each incoming JSON text message is routed by its header name to the
 * listener given at construction. The started flag is set when the server reports that evaluation
 * has begun, and cleared on completion, on an error message or on a transport error. On Android
 * before N, the server certificate is checked against the URI host.
 */
package com.selrarel.speech_eval_sdk;

import android.os.Build;

import java.net.URI;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLParameters;
import javax.net.ssl.SSLSocket;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.handshake.ServerHandshake;
import org.json.JSONException;
import org.json.JSONObject;

public class SoeWsClient extends WebSocketClient {

    private final SpeechEvalOnline.WsListener listener;
    private boolean started = false;

    public SoeWsClient(String url, Map<String, String> headers, SpeechEvalOnline.WsListener listener, int timeoutSecond) {
        super(URI.create(url), headers);
        // The timeout is given in seconds and feeds the library's lost-connection check.
        setConnectionLostTimeout(timeoutSecond);
        this.listener = listener;
    }

    @Override
    protected void onSetSSLParameters(SSLParameters sslParameters) {
        // From N on, the library's default applies its own endpoint identification to the
        // parameters.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            super.onSetSSLParameters(sslParameters);
        } else if (!HttpsURLConnection.getDefaultHostnameVerifier()
                .verify(getURI().getHost(), ((SSLSocket) getSocket()).getSession())) {
            // N以下无法设置endpoint identification，握手后按主机名校验证书；抛出后由onError上报
            throw new IllegalStateException("hostname not verified: " + getURI().getHost());
        }
    }

    @Override
    public void onOpen(ServerHandshake handshakedata) {
    }

    @Override
    public String toString() {
        // Names the instance by its identity hash in hex, so log lines from different connections
        // can be told apart.
        return Integer.toHexString(hashCode());
    }

    public boolean isStarted() {
        return started;
    }

    @Override
    public void send(String text) {
        // Text sent while the connection is not open is dropped without a log line; the binary
        // overload below logs the drop.
        if (isOpen() && !isClosed()) {
            SoeTestLog.log("ws-send-text", text);
            if (isOpen())
                super.send(text);
        }
    }

    @Override
    public void sendPing() {
        super.sendPing();
    }

    @Override
    public void send(byte[] data) {
        if (isOpen() && !isClosed()) {
            SoeTestLog.log("ws-send-binary", "length:" + data.length);
            if (isOpen())
                super.send(data);
        } else {
            SoeTestLog.log("ws-send-binary", "conn closed, return.");
        }
    }

    @Override
    public void onMessage(String message) {
        SoeTestLog.log("ws-getMessage", message);
        try {
            JSONObject jsonObject = new JSONObject(message);
            // Messages without a header are ignored, and header names not listed fall through the
            // switch. A missing field makes getString throw; the catch then swallows it, so the
            // listener is not called.
            if (jsonObject.has("header")) {
                JSONObject header = jsonObject.getJSONObject("header");
                String name = header.getString("name");
                // EvaluationStarted,EvaluationResult,EvaluationCompleted,EvaluationRealtimeResult,EvaluationError,EvaluationWarning
                switch (name) {
                    case "EvaluationStarted":
                        // If taskId is absent, the exception comes before started is set, so
                        // started stays false.
                        listener.onStart(header.getString("taskId"));
                        started = true;
                        break;
                    case "EvaluationCompleted":
                        listener.onCompleted();
                        started = false;
                        break;
                    case "EvaluationRealtimeResult":
                        listener.onRealtimeResult(jsonObject.toString());
                        break;
                    case "EvaluationResult":
                        listener.onResult(jsonObject.toString());
                        break;
                    case "EvaluationWarning":
                        String status = header.getString("status");
                        String statusText = header.getString("statusText");
                        listener.onWarning(status, statusText);
                        break;
                    case "EvaluationError":
                        String status1 = header.getString("status");
                        String statusText1 = header.getString("statusText");
                        listener.onError(status1, statusText1);
                        started = false;
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClose(int code, String reason, boolean remote) {
        SoeTestLog.log("ws-onClose", "code = " + code + ", reason = " + reason + ", remote = " + remote);
    }

    @Override
    public void onError(Exception ex) {
        SoeTestLog.log("ws-onError", "msg:" + ex.getMessage());
        ex.printStackTrace();
        started = false;
        // Every transport failure is reported to the listener as a lost connection, whatever the
        // exception was. This includes the hostname failure thrown during SSL setup.
        listener.onError(ErrorCodes.errWsConnLost.getCode(), ErrorCodes.errWsConnLost.getMsg());
    }
}
