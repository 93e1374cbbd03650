/*
 * Builds the evaluation service's HTTPS and WebSocket URLs with API version v2 and no port. The
 * host comes from the environment flag or from a system property.
 */
package com.selrarel.speech_eval_sdk;

public class Constants {
    static final boolean release = true;
    /**
     * 评测服务地址设置（如 127.0.0.1:8443），未设置时使用默认地址
     */
    public static final String HOST_SETTING = "soe.server";

    private static String getBaseUrl() {
        String URL = "pre.api.eval-service.example";
        if (SpeechEval.Params.productionEnvironment) {
            URL = "api.eval-service.example";
        }
        // A value set for the soe.server property replaces the host chosen by the environment
        // flag.
        return System.getProperty(HOST_SETTING, URL);
    }

    private static String getHttpPort() {
        // This is empty, so URLs carry no explicit port and the scheme's default port applies.
        String Port = "";
        return Port;
    }

    private static String getWsPort() {
        String Port = "";
        return Port;
    }

    public static String getUploadUrl() {
        String upload_url = https() + getBaseUrl() + getHttpPort();
        upload_url += "/log/v1/upload";
        return upload_url;
    }

    public static String getTokenUrl() {
        String token_url = https() + getBaseUrl() + getHttpPort();
        token_url += "/auth/" + getVersion() + "/createToken";
        return token_url;
    }

    public static String getActivateUrl() {
        String activate_url = https() + getBaseUrl() + getHttpPort();
        activate_url += "/auth/" + getVersion() + "/activate";
        return activate_url;
    }

    public static String getWsUrl(SpeechEval.LangType lang_type, SpeechEval.Mode mode) {
        String ws_url = ws() + getBaseUrl() + getWsPort();
        ws_url += "/soe/" + lang_type.getValue() + "/" + mode + "/" + getVersion() + "/ws";
        return ws_url;
    }

    private static String ws() {
        return "wss://";
    }

    private static String https() {
        return "https://";
    }

    public static String getVersion() {
        return "v2";
    }
}
