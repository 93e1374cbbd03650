/*
 * Measures and empties the app's internal and external cache directories by walking each tree
 * recursively. Either directory may be null, and a null directory counts as empty.
 */
package com.galrovo.teacher.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

/**
 * 缓存：应用内部与外部缓存目录的大小与清除
 */
public class CleanDataUtils {

    /**
     * 缓存大小，如 "1.5MB"
     */
    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir()) + getFolderSize(context.getExternalCacheDir());
        // Bytes become megabytes with one decimal, so 1,572,864 bytes gives "1.5MB". Locale.US
        // keeps the decimal separator a dot.
        return String.format(Locale.US, "%.1fMB", size / 1024.0 / 1024.0);
    }

    /**
     * 删除缓存目录里的全部文件
     */
    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
    }

    /**
     * Children are deleted depth-first, so each directory is already empty when its own delete is
     * called. The cache root itself is kept.
     */
    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }

    private static long getFolderSize(File file) {
        if (file == null) {
            return 0;
        }
        File[] children = file.listFiles();
        // listFiles returns null for a plain file, so this is the leaf case and adds the file's
        // length.
        if (children == null) {
            return file.length();
        }
        long size = 0;
        for (File child : children) {
            size += getFolderSize(child);
        }
        return size;
    }
}
