/*
 * Looks up the video player and the header view by id under a root view and assigns them to
 * VideoPlayerActivity's fields; unbind nulls both fields and may only run once.
 */
package com.galrovo.teacher.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.jzvd.JZVideoPlayerStandard;

import com.galrovo.teacher.R;
import com.galrovo.teacher.widget.HeaderView;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
    private VideoPlayerActivity target;

    public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target) {
        // Uses the window's decor view as the search root, so the lookup covers the activity's
        // whole window.
        this(target, target.getWindow().getDecorView());
    }

    public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View source) {
        this.target = target;

        // A required lookup fails at binding time if the layout lacks the id or the view is not of
        // the given type.
        target.mVideoplayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoplayer'", JZVideoPlayerStandard.class);
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    }

    @Override
    public void unbind() {
        VideoPlayerActivity target = this.target;
        // target is nulled on the first unbind, so a second call throws here instead of clearing
        // the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVideoplayer = null;
        target.headerView = null;
    }
}
