/*
 * Attaches click listeners to the four buttons of the share layout: WeChat, Moments, QQ and
 * cancel. Each listener passes the tapped view to ShareDialog.onViewClicked, which switches on the
 * view's id. It assigns no fields on the dialog. Its only constructor takes the root view that
 * ShareDialog.onCreate gives to ButterKnife.bind. unbind removes the four listeners once and
 * throws if called again.
 */
package com.galrovo.teacher.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

public class ShareDialog_ViewBinding implements Unbinder {
    private ShareDialog target;

    /**
     * Each of the four view references is kept only so unbind can remove that view's listener.
     */
    private View shareWechatTvView;
    private View shareMomentsTvView;
    private View shareQqTvView;
    private View cancelTvView;

    public ShareDialog_ViewBinding(final ShareDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the given root, so all four ids must
        // exist in the inflated share layout.
        view = Utils.findRequiredView(source, R.id.share_wechat_tv, "method 'onViewClicked'");
        shareWechatTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Passes the clicked view p0 itself, so the single handler can tell the four
                // buttons apart by id.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_moments_tv, "method 'onViewClicked'");
        shareMomentsTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_qq_tv, "method 'onViewClicked'");
        shareQqTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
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
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // No dialog fields need nulling here, because the constructor assigned none.
        target = null;

        shareWechatTvView.setOnClickListener(null);
        shareWechatTvView = null;
        shareMomentsTvView.setOnClickListener(null);
        shareMomentsTvView = null;
        shareQqTvView.setOnClickListener(null);
        shareQqTvView = null;
        cancelTvView.setOnClickListener(null);
        cancelTvView = null;
    }
}
