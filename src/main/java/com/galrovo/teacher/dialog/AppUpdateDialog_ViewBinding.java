/*
 * Connects AppUpdateDialog's views from its inflated layout. The message text is only stored in
 * its field, while cancel and confirm are stored and also routed to onViewClicked through
 * debouncing listeners. unbind clears the fields and listeners once; a second call throws
 * IllegalStateException.
 */
package com.galrovo.teacher.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

public class AppUpdateDialog_ViewBinding implements Unbinder {
    private AppUpdateDialog target;

    private View updateCancelTvView;
    private View updateConfirmTvView;

    public AppUpdateDialog_ViewBinding(final AppUpdateDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view is not a TextView, so
        // layout mismatches surface at bind time.
        target.updateMessageTv = Utils.findRequiredViewAsType(source, R.id.update_message_tv, "field 'updateMessageTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.update_cancel_tv, "field 'updateCancelTv' and method 'onViewClicked'");
        target.updateCancelTv = Utils.castView(view, R.id.update_cancel_tv, "field 'updateCancelTv'", TextView.class);
        updateCancelTvView = view;
        // The debouncing listener ignores rapid repeat clicks, so a double tap on confirm does not
        // fire the download callback twice in a row.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.update_confirm_tv, "field 'updateConfirmTv' and method 'onViewClicked'");
        target.updateConfirmTv = Utils.castView(view, R.id.update_confirm_tv, "field 'updateConfirmTv'", TextView.class);
        // The view is kept here so unbind can detach its listener after the dialog's field is
        // nulled.
        updateConfirmTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AppUpdateDialog target = this.target;
        // target is cleared right after this check, which makes a repeated unbind throw instead of
        // silently running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.updateMessageTv = null;
        target.updateCancelTv = null;
        target.updateConfirmTv = null;

        // Removing the listeners drops the views' references back to this binding and its dialog.
        updateCancelTvView.setOnClickListener(null);
        updateCancelTvView = null;
        updateConfirmTvView.setOnClickListener(null);
        updateConfirmTvView = null;
    }
}
