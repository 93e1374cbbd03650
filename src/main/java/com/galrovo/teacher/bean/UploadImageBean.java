/*
 * Carries the single path returned after a file upload; a missing path stays null.
 */
package com.galrovo.teacher.bean;

/**
 * 上传文件（图片/视频）返回结果
 */
public class UploadImageBean {

    /**
     * 文件访问地址
     */
    private String sourcePath;

    public String getSourcePath() {
        return sourcePath;
    }

    public void setSourcePath(String sourcePath) {
        this.sourcePath = sourcePath;
    }
}
