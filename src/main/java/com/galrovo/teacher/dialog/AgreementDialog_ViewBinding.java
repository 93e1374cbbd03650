/*
 * Connects AgreementDialog's views from its inflated layout. It looks up the content text and both
 * buttons, stores them in the dialog's fields, and routes both button clicks to onViewClicked
 * through debouncing listeners. unbind reverses this once; a second call throws
 * IllegalStateException.
 */
package com.galrovo.teacher.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

public class AgreementDialog_ViewBinding implements Unbinder {
    private AgreementDialog target;

    private View agreeTvView;
    private View disagreeTvView;

    public AgreementDialog_ViewBinding(final AgreementDialog target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the layout, so a layout lacking any of
        // these ids fails at bind time rather than later.
        target.agreementContentTv = Utils.findRequiredViewAsType(source, R.id.agreement_content_tv, "field 'agreementContentTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.agree_tv, "field 'agreeTv' and method 'onViewClicked'");
        target.agreeTv = Utils.castView(view, R.id.agree_tv, "field 'agreeTv'", TextView.class);
        agreeTvView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap on agree does not
        // report position 1 twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.disagree_tv, "field 'disagreeTv' and method 'onViewClicked'");
        target.disagreeTv = Utils.castView(view, R.id.disagree_tv, "field 'disagreeTv'", TextView.class);
        disagreeTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The button views are kept in their own fields so their click listeners can still be
        // removed after the dialog's fields are nulled.
        AgreementDialog target = this.target;
        // target is cleared right after this check, which turns any repeated unbind into an
        // exception.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.agreementContentTv = null;
        target.agreeTv = null;
        target.disagreeTv = null;

        agreeTvView.setOnClickListener(null);
        agreeTvView = null;
        disagreeTvView.setOnClickListener(null);
        disagreeTvView = null;
    }
}
