/*
 * Connects ChoosePhotosDialog's three text views from its layout. Each view is stored in the
 * dialog's field and sent to onViewClicked through a debouncing listener, including cancel so it
 * can dismiss. unbind clears everything once; a second call throws IllegalStateException.
 */
package com.galrovo.teacher.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

public class ChoosePhotosDialog_ViewBinding implements Unbinder {
    private ChoosePhotosDialog target;

    private View cameraTvView;
    private View albumTvView;
    private View cancelTvView;

    public ChoosePhotosDialog_ViewBinding(ChoosePhotosDialog target) {
        // The one-argument form searches under the dialog window's decor view, so it only finds
        // the views after content has been set; otherwise findRequiredView throws.
        this(target, target.getWindow().getDecorView());
    }

    public ChoosePhotosDialog_ViewBinding(final ChoosePhotosDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, so a layout without camera_tv fails at bind
        // time.
        view = Utils.findRequiredView(source, R.id.camera_tv, "field 'cameraTv' and method 'onViewClicked'");
        target.cameraTv = Utils.castView(view, R.id.camera_tv, "field 'cameraTv'", TextView.class);
        cameraTvView = view;
        // The debouncing listener ignores rapid repeat taps, so one tap cannot trigger doCamera
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.album_tv, "field 'albumTv' and method 'onViewClicked'");
        target.albumTv = Utils.castView(view, R.id.album_tv, "field 'albumTv'", TextView.class);
        albumTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancelTv' and method 'onViewClicked'");
        target.cancelTv = Utils.castView(view, R.id.cancel_tv, "field 'cancelTv'", TextView.class);
        // Keeping each view in its own field lets unbind remove its listener after the dialog's
        // fields are cleared.
        cancelTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ChoosePhotosDialog target = this.target;
        // target is nulled right after this check, so a second unbind fails fast.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.cameraTv = null;
        target.albumTv = null;
        target.cancelTv = null;

        // Detaching the listeners drops the views' references to this binding and to the dialog.
        cameraTvView.setOnClickListener(null);
        cameraTvView = null;
        albumTvView.setOnClickListener(null);
        albumTvView = null;
        cancelTvView.setOnClickListener(null);
        cancelTvView = null;
    }
}
