/*
 * Holds the app update information returned by the server, with the Android release nested inside.
 * AppUpdateDialog reads the nested description to fill its update message.
 */
package com.galrovo.teacher.bean;

/**
 * 版本更新信息
 */
public class UpdateVersionBean {

    /**
     * 安卓端版本
     */
    private AndroidBean android;

    public AndroidBean getAndroid() {
        return android;
    }

    public void setAndroid(AndroidBean android) {
        this.android = android;
    }

    /**
     * One Android release record. Its getters turn a null code into "0" and a null description
     * into "". A null file path is returned unchanged as null.
     */
    public static class AndroidBean {

        /**
         * 版本号（与本地 versionCode 比较）
         */
        private String code;
        /**
         * 更新说明
         */
        private String description;
        /**
         * 安装包下载地址
         */
        private String file;

        public String getCode() {
            return code == null ? "0" : code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getDescription() {
            return description == null ? "" : description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getFile() {
            return file;
        }

        public void setFile(String file) {
            this.file = file;
        }
    }
}
