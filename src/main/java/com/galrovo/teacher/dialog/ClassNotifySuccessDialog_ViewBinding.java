/*
 * Connects ClassNotifySuccessDialog's left and right text views. Each is stored in the dialog's
 * field and routed to onViewClicked through a debouncing listener; unbind clears fields and
 * listeners once, and a second call throws IllegalStateException.
 */
package com.galrovo.teacher.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

public class ClassNotifySuccessDialog_ViewBinding implements Unbinder {
    private ClassNotifySuccessDialog target;

    private View dialogLeftTvView;
    private View dialogRightTvView;

    public ClassNotifySuccessDialog_ViewBinding(ClassNotifySuccessDialog target) {
        // The one-argument form looks up views under the window's decor view, so it works only
        // after the content view is set; otherwise the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public ClassNotifySuccessDialog_ViewBinding(final ClassNotifySuccessDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, so a layout without dialog_left_tv fails
        // immediately.
        view = Utils.findRequiredView(source, R.id.dialog_left_tv, "field 'dialogLeftTv' and method 'onViewClicked'");
        target.dialogLeftTv = Utils.castView(view, R.id.dialog_left_tv, "field 'dialogLeftTv'", TextView.class);
        dialogLeftTvView = view;
        // The debouncing listener ignores rapid repeat clicks, so the choice is not reported twice
        // from one double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.dialog_right_tv, "field 'dialogRightTv' and method 'onViewClicked'");
        target.dialogRightTv = Utils.castView(view, R.id.dialog_right_tv, "field 'dialogRightTv'", TextView.class);
        dialogRightTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ClassNotifySuccessDialog target = this.target;
        // target is cleared right after this check, turning a second unbind into an exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dialogLeftTv = null;
        target.dialogRightTv = null;

        // Removing the listeners drops the views' references back to this binding and its dialog.
        dialogLeftTvView.setOnClickListener(null);
        dialogLeftTvView = null;
        dialogRightTvView.setOnClickListener(null);
        dialogRightTvView = null;
    }
}
