/*
 * Looks up the six views of a RetrievePasswordActivity, stores them in its fields, and routes
 * clicks on the back icon, the get-code text and the next text to onViewClicked. The three
 * clickable views are also kept here so their listeners can be removed after the activity's fields
 * are cleared. Every lookup is required, so the layout must contain all six ids. unbind reverses
 * each step and works only once.
 */
package com.galrovo.teacher.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

public class RetrievePasswordActivity_ViewBinding implements Unbinder {
    private RetrievePasswordActivity target;

    /**
     * One reference per clickable view. The title, phone and code fields take no listener and need
     * none here.
     */
    private View bacIvView;
    private View getCodeTvView;
    private View nextTvView;

    public RetrievePasswordActivity_ViewBinding(RetrievePasswordActivity target) {
        // Searches the whole window, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    public RetrievePasswordActivity_ViewBinding(final RetrievePasswordActivity target, View source) {
        this.target = target;

        View view;
        // The description string names the field and method in the error raised when the id is
        // missing from the layout.
        view = Utils.findRequiredView(source, R.id.bac_iv, "field 'bacIv' and method 'onViewClicked'");
        // castView fails with the same kind of error if the view found is not an ImageView.
        target.bacIv = Utils.castView(view, R.id.bac_iv, "field 'bacIv'", ImageView.class);
        bacIvView = view;
        // All three listeners forward to one onViewClicked, which tells the buttons apart by view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.phoneEt = Utils.findRequiredViewAsType(source, R.id.phone_et, "field 'phoneEt'", EditText.class);
        target.codeEt = Utils.findRequiredViewAsType(source, R.id.code_et, "field 'codeEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.get_code_tv, "field 'getCodeTv' and method 'onViewClicked'");
        target.getCodeTv = Utils.castView(view, R.id.get_code_tv, "field 'getCodeTv'", TextView.class);
        getCodeTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.next_tv, "field 'nextTv' and method 'onViewClicked'");
        target.nextTv = Utils.castView(view, R.id.next_tv, "field 'nextTv'", TextView.class);
        nextTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        RetrievePasswordActivity target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once getCodeTv is null, the null check in showCodeTime drops countdown ticks that arrive
        // after the screen is gone.
        target.bacIv = null;
        target.titleTv = null;
        target.phoneEt = null;
        target.codeEt = null;
        target.getCodeTv = null;
        target.nextTv = null;

        // Listeners are removed through the kept references because the activity's fields were
        // just nulled.
        bacIvView.setOnClickListener(null);
        bacIvView = null;
        getCodeTvView.setOnClickListener(null);
        getCodeTvView = null;
        nextTvView.setOnClickListener(null);
        nextTvView = null;
    }
}
