/*
 * Turns AppBarLayout offset updates into EXPANDED, COLLAPSED or IDLE and forwards them with the
 * raw offset on every update, not only when the state changes.
 */
package com.galrovo.teacher.widget;

import com.google.android.material.appbar.AppBarLayout;

/**
 * AppBarLayout 展开/折叠状态监听，回调时带上当前偏移
 */
public abstract class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

    public enum State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    @Override
    public final void onOffsetChanged(AppBarLayout appBarLayout, int offset) {
        // The offset is 0 when fully open and grows negative while collapsing: with a range of
        // 300, -300 gives COLLAPSED and -120 gives IDLE.
        State state = offset == 0 ? State.EXPANDED
                : Math.abs(offset) >= appBarLayout.getTotalScrollRange() ? State.COLLAPSED : State.IDLE;
        onStateChanged(appBarLayout, state, offset);
    }

    public abstract void onStateChanged(AppBarLayout appBarLayout, State state, int offset);
}
