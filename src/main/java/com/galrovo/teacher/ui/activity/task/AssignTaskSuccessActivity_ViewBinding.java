/*
 * Binds the six view fields of AssignTaskSuccessActivity from a view hierarchy, checking that each
 * exists and has the right type. It gives only the two share views debounced click listeners, both
 * forwarding to onViewClicked. Those two views are also kept privately so unbind can detach their
 * listeners after the target's fields are cleared. unbind must be called once; a second call
 * throws.
 */
package com.galrovo.teacher.ui.activity.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.galrovo.teacher.widget.HeaderView;

public class AssignTaskSuccessActivity_ViewBinding implements Unbinder {
    private AssignTaskSuccessActivity target;

    /**
     * Only the two clickable views are kept, since they are the only ones whose listeners need
     * removing on unbind.
     */
    private View shareWechatTvView;
    private View shareQqTvView;

    @UiThread
    public AssignTaskSuccessActivity_ViewBinding(AssignTaskSuccessActivity target) {
        // Searches the whole window's decor view, so the activity's layout must be set before this
        // constructor runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AssignTaskSuccessActivity_ViewBinding(final AssignTaskSuccessActivity target, View source) {
        this.target = target;
        View view;
        // The header is bound without a listener; a missing or wrongly typed view makes
        // findRequiredViewAsType throw here.
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        view = Utils.findRequiredView(source, R.id.share_wechat_tv, "field 'shareWechatTv' and method 'onViewClicked'");
        target.shareWechatTv = Utils.castView(view, R.id.share_wechat_tv, "field 'shareWechatTv'", TextView.class);
        shareWechatTvView = view;
        // The debouncing listener drops a repeat click that arrives before the previous one has
        // been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_qq_tv, "field 'shareQqTv' and method 'onViewClicked'");
        target.shareQqTv = Utils.castView(view, R.id.share_qq_tv, "field 'shareQqTv'", TextView.class);
        shareQqTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The remaining views are bound after the listeners; the order only decides which missing
        // id is reported first.
        target.tipIv = Utils.findRequiredViewAsType(source, R.id.tip_iv, "field 'tipIv'", ImageView.class);
        target.resultTitleTv = Utils.findRequiredViewAsType(source, R.id.result_title_tv, "field 'resultTitleTv'", TextView.class);
        target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AssignTaskSuccessActivity target = this.target;
        // A second unbind throws here instead of failing on the nulled references below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
        target.shareWechatTv = null;
        target.shareQqTv = null;
        target.tipIv = null;
        target.resultTitleTv = null;
        target.tipTv = null;

        // Removing the listeners drops their reference to the activity, so views that outlive it
        // do not keep it reachable.
        shareWechatTvView.setOnClickListener(null);
        shareWechatTvView = null;
        shareQqTvView.setOnClickListener(null);
        shareQqTvView = null;
    }
}
