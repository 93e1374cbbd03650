/*
 * Binds the header and the contact-service text of a ProblemFeedbackActivity to its fields and
 * routes clicks on that text to the activity's onViewClicked. The one-argument constructor
 * searches the window's decor view, so the activity's content view must already be set. unbind
 * reverses every step and may run only once.
 */
package com.galrovo.teacher.ui.activity.login;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.galrovo.teacher.widget.HeaderView;

public class ProblemFeedbackActivity_ViewBinding implements Unbinder {
    private ProblemFeedbackActivity target;

    /**
     * Kept here as well as in the activity's field so unbind can still remove the click listener
     * after that field has been nulled.
     */
    private View connectServerTvView;

    public ProblemFeedbackActivity_ViewBinding(ProblemFeedbackActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ProblemFeedbackActivity_ViewBinding(final ProblemFeedbackActivity target, View source) {
        this.target = target;

        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.connect_server_tv, "field 'connectServerTv' and method 'onViewClicked'");
        target.connectServerTv = Utils.castView(view, R.id.connect_server_tv, "field 'connectServerTv'", TextView.class);
        connectServerTvView = view;
        // A debouncing listener ignores a second click that arrives before the first one has been
        // handled, so a quick double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ProblemFeedbackActivity target = this.target;
        // A second unbind throws here instead of nulling fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
        target.connectServerTv = null;

        // Removing the listener stops a late click from reaching an activity whose fields are now
        // null.
        connectServerTvView.setOnClickListener(null);
        connectServerTvView = null;
    }
}
