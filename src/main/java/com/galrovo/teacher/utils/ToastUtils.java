/*
 * Shows short toasts. Each init call makes a new wrapper that holds only the application context,
 * so an activity passed in is not retained.
 */
package com.galrovo.teacher.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * 用法：ToastUtils.init(context).show("内容")
 */
public class ToastUtils {

    private final Context context;

    private ToastUtils(Context context) {
        this.context = context.getApplicationContext();
    }

    public static ToastUtils init(Context context) {
        return new ToastUtils(context);
    }

    public void show(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
