/*
 * Connects MineFragment's fields to views in the inflated layout and gives six clickable views a
 * debounced listener that forwards to onViewClicked. unbind undoes both steps: it nulls the
 * fields, detaches the listeners and drops its own references. It may run only once.
 */
package com.galrovo.teacher.ui.fragment.mine;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null marks the binding as cleared.
     */
    private MineFragment target;

    /**
     * The six click targets, kept only so that unbind can remove their listeners.
     */
    private View[] clickViews;

    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails with an exception that includes the quoted description if
        // the id is missing or the view has the wrong type.
        target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", CircleImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.schoolTv = Utils.findRequiredViewAsType(source, R.id.school_tv, "field 'schoolTv'", TextView.class);
        // customer_service_layout is both a field and a click target, so it is looked up once and
        // reused as the first entry of clickViews.
        view = Utils.findRequiredView(source, R.id.customer_service_layout, "field 'customerServiceLayout' and method 'onViewClicked'");
        target.customerServiceLayout = Utils.castView(view, R.id.customer_service_layout, "field 'customerServiceLayout'", RelativeLayout.class);
        clickViews = new View[]{view,
                Utils.findRequiredView(source, R.id.user_layout, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.instructions_layout, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.feedback_layout, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.report_layout, "method 'onViewClicked'"),
                Utils.findRequiredView(source, R.id.setting_layout, "method 'onViewClicked'")};
        for (View clickView : clickViews) {
            // DebouncingOnClickListener drops clicks that arrive in quick succession; each
            // surviving click calls onViewClicked with the view that was tapped.
            clickView.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onViewClicked(p0);
                }
            });
        }
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        // A second unbind call fails here instead of touching fields that are already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.avatarIv = null;
        target.nameTv = null;
        target.schoolTv = null;
        target.customerServiceLayout = null;

        // Removing the listeners stops the views from keeping a reference to the fragment through
        // the anonymous listeners.
        for (View clickView : clickViews) {
            clickView.setOnClickListener(null);
        }
        clickViews = null;
    }
}
