/*
 * Thin wrappers over java.io.File that check for, create folders at, or create empty files at a
 * path.
 */
package com.galrovo.teacher.utils;

import java.io.File;
import java.io.IOException;

public class FileUtils {

    public static boolean fileIsExists(String path) {
        return new File(path).exists();
    }

    /**
     * 创建文件夹(包括不存在的上级目录)
     */
    public static boolean createFolderTotal(String path) {
        File folder = new File(path);
        // True if the path is already a directory or was just created; false if it exists as a
        // plain file or creation did not succeed.
        return folder.isDirectory() || folder.mkdirs();
    }

    /**
     * 创建空文件，已存在则不处理
     */
    public static boolean createFile(String path) {
        try {
            // createNewFile returns false when the file already exists. A missing parent directory
            // raises IOException, which is printed, and the method returns false.
            return new File(path).createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
