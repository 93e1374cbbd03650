/*
 * Mutable bean mirroring the createToken reply in the class comment: status and message at the top
 * level, and the nested DataBean holding the token and its timing fields. Every field stays null
 * or 0 until its setter runs.
 */
package com.selrarel.speech_eval_sdk.auth;

/**
 * createToken 的应答：{"status","message","data":{"appId","token","expireTime","currentTime"}}
 */
public class Rsp {
    private String status;
    private String message;
    private DataBean data;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be instantiated without an enclosing Rsp.
     */
    public static class DataBean {
        private String appId;
        private String token;
        private int expireTime;
        private int currentTime;

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public void setExpireTime(int expireTime) {
            this.expireTime = expireTime;
        }

        public void setCurrentTime(int currentTime) {
            this.currentTime = currentTime;
        }
    }
}
