/*
 * Keeps a weak reference to the application context and, on init, prunes old log files from the
 * SoeLog directory. The log method accepts a tag and a message and does nothing with them.
 */
package com.selrarel.speech_eval_sdk;

import android.content.Context;

import java.io.File;
import java.lang.ref.WeakReference;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class SoeTestLog {

    private static WeakReference<Context> contextRef;

    public static final boolean LOG = false;

    public static void init(Context context) {
        // The reference must be set before clearLog runs, because clearLog reads the context
        // through it.
        contextRef = new WeakReference<>(context);
        clearLog();
    }

    public static void log(String tag, String message) {
    }

    private static void clearLog() {
        // Only names exactly 15 characters long are candidates, and their first eight characters
        // are read as the date.
        File[] files = SoeLog.getLogDir(contextRef.get()).listFiles((dir, name) -> name.length() == 15);
        if (files == null)
            return;
        SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMdd-HH");
        for (File file : files) {
            //取出文件名称的时间
            try {
                Date date = formatter.parse(file.getName().substring(0, 8));
                // Integer division truncates to whole days, so a file is deleted only when the gap
                // is two days or more; a 47-hour gap gives 1 and the file is kept.
                if ((new Date().getTime() - date.getTime()) / 1000 / 3600 / 24 > 1) {
                    file.delete();
                }
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }
}
