/*
 * Holds the image and video upload address in a static field that other code may reassign.
 */
package com.galrovo.teacher.utils;

public class Constants {

    /**
     * 图片/视频上传地址(应用启动时按服务器设置修改)
     */
    public static String DEFAULT_IMG_SERVER_URL = "https://api.example/app/file/upload";
}
