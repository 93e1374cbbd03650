/*
 * Binds the header, phone field and submit text of a BindNewPhoneActivity and routes clicks on the
 * submit text to onViewClicked. The one-argument constructor searches the window, so the layout
 * must be set first. unbind clears the fields and the listener once.
 */
package com.galrovo.teacher.ui.activity.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.galrovo.teacher.widget.HeaderView;

public class BindNewPhoneActivity_ViewBinding implements Unbinder {
    private BindNewPhoneActivity target;

    /**
     * Kept so unbind can remove the listener after the activity's commitTv field is nulled.
     */
    private View commitTvView;

    public BindNewPhoneActivity_ViewBinding(BindNewPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BindNewPhoneActivity_ViewBinding(final BindNewPhoneActivity target, View source) {
        this.target = target;

        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
        View view;
        // Required lookup: a missing commit_tv id raises an error naming the field and method.
        view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
        target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
        commitTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        BindNewPhoneActivity target = this.target;
        // A second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
        target.phoneEt = null;
        target.commitTv = null;

        // Removing the listener stops a late click from calling onViewClicked on an activity whose
        // phoneEt is null.
        commitTvView.setOnClickListener(null);
        commitTvView = null;
    }
}
