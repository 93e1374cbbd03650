/*
 * Adjusts a view's layout params in place: margins arrive in dp and are converted to pixels
 * through CommonUtils.dip2px, while heights arrive in pixels; both methods write the params back
 * with setLayoutParams so the change takes effect.
 */
package com.galrovo.teacher.utils;

import android.view.View;
import android.view.ViewGroup;

public class ViewUtils {

    /**
     * 设置外边距(单位 dp)
     */
    public static void setMargin(View view, int left, int top, int right, int bottom) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Params that do not support margins are copied into new MarginLayoutParams, and missing
        // params become a WRAP_CONTENT pair, so setMargins always has a target.
        ViewGroup.MarginLayoutParams marginParams = params instanceof ViewGroup.MarginLayoutParams
                ? (ViewGroup.MarginLayoutParams) params
                : new ViewGroup.MarginLayoutParams(params == null ? new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT) : params);
        marginParams.setMargins(CommonUtils.dip2px(view.getContext(), left), CommonUtils.dip2px(view.getContext(), top),
                CommonUtils.dip2px(view.getContext(), right), CommonUtils.dip2px(view.getContext(), bottom));
        view.setLayoutParams(marginParams);
    }

    /**
     * 设置控件高度(单位 px)
     */
    public static void setVHeight(int height, View view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        if (params == null) {
            // With no params yet, the width defaults to WRAP_CONTENT.
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, height);
        } else {
            params.height = height;
        }
        view.setLayoutParams(params);
    }
}
