// Stand-in for PictureSelector 2.2 (com.luck.picture.lib, the served versions lack members this app calls): only the members this app calls.
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public class PictureFileUtils {
    private static final String CACHE_FOLDER = "picture_cache";

    /** Deletes the files this library left in the app's cache dir (its picture_cache folder). */
    public static void deleteCacheDirFile(Context context) {
        deleteContents(new File(context.getCacheDir(), CACHE_FOLDER));
    }

    /** The same for the app's external cache dir. */
    public static void deleteExternalCacheDirFile(Context context) {
        File external = context.getExternalCacheDir();
        if (external != null) {
            deleteContents(new File(external, CACHE_FOLDER));
        }
    }

    private static void deleteContents(File dir) {
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteContents(file);
            }
            file.delete();
        }
    }
}
