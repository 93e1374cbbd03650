/*
 * Fades a view in or out over a given duration, and the enum picks the direction.
 */
package com.galrovo.teacher.utils;

import android.view.View;
import android.view.animation.AlphaAnimation;

/**
 * 显示/隐藏的渐变动画
 */
public class AnimationUtils {

    public enum AnimationState {
        STATE_SHOW,
        STATE_HIDDEN
    }

    /**
     * 渐显或渐隐一个View，结束后为 VISIBLE / GONE
     */
    public static void showAndHiddenAnimation(View view, AnimationState state, long duration) {
        boolean show = state == AnimationState.STATE_SHOW;
        // Alpha runs 0 to 1 for a show and 1 to 0 for a hide; any state other than STATE_SHOW,
        // including null, is treated as a hide.
        AlphaAnimation animation = new AlphaAnimation(show ? 0f : 1f, show ? 1f : 0f);
        animation.setDuration(duration);
        // The final visibility is set before the animation starts, not from an animation listener.
        view.setVisibility(show ? View.VISIBLE : View.GONE);
        view.startAnimation(animation);
    }
}
