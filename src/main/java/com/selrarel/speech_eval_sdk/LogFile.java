/*
 * Value holder that pairs a log File with the app id, language type and online/offline flag the
 * caller supplies. Every field is final, so an instance never changes after construction.
 */
package com.selrarel.speech_eval_sdk;

import java.io.File;

/**
 * 一个日志文件：yyyyMMdd_appId_langType_online|offline_label.log（或 upload_ 开头的待上传日志）
 */
class LogFile {
    private final File file;
    private final String appId;
    private final String langType;
    private final boolean online;

    LogFile(File file, String date, String appId, String langType, boolean online, String label) {
        this.file = file;
        this.appId = appId;
        this.langType = langType;
        this.online = online;
    }

    File getFile() {
        return file;
    }

    String getAppId() {
        return appId;
    }

    String getLangType() {
        return langType;
    }

    boolean isOnline() {
        return online;
    }
}
