/*
 * Returns the absolute path of camera.jpg in the app's external pictures directory, or null when
 * no such file exists there.
 */
package com.galrovo.teacher.utils;

import android.os.Environment;

import com.galrovo.teacher.application.MyApplication;

import java.io.File;

/**
 * 拍照：相机把照片保存到固定文件 camera.jpg，拍照返回后由 getRealFilePath 取得它的路径
 */
public class CameraUtil {

    /**
     * @return 拍得照片的路径，没有照片时为 null
     */
    public static String getRealFilePath() {
        File file = new File(MyApplication.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES), "camera.jpg");
        return file.isFile() ? file.getAbsolutePath() : null;
    }
}
