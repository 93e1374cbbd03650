/*
 * Binds StudyPlanTaskReleaseActivity's annotated fields to views found by id in a source view. It
 * routes clicks on the clear icon, both time rows and the commit button to onViewClicked through
 * debouncing listeners. unbind undoes this once, nulling the fields and detaching the listeners.
 */
package com.galrovo.teacher.ui.activity.task;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.galrovo.teacher.widget.HeaderView;

public class StudyPlanTaskReleaseActivity_ViewBinding implements Unbinder {
    private StudyPlanTaskReleaseActivity target;

    /**
     * One reference per clickable view, kept only so unbind can remove its listener.
     */
    private View view7f090116;
    private View view7f0903bc;
    private View view7f090141;
    private View view7f0900e0;

    public StudyPlanTaskReleaseActivity_ViewBinding(StudyPlanTaskReleaseActivity target) {
        // Binds against the window's decor view, so the activity's content must already be set, or
        // the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public StudyPlanTaskReleaseActivity_ViewBinding(final StudyPlanTaskReleaseActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws with the quoted field name if the id is absent from the
        // source or the view has another type.
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
        target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
        // Clickable views are found once, cast for the field, and stored for unbind before their
        // listener is attached.
        view = Utils.findRequiredView(source, R.id.delete_iv, "field 'deleteIv' and method 'onViewClicked'");
        target.deleteIv = Utils.castView(view, R.id.delete_iv, "field 'deleteIv'", ImageView.class);
        view7f090116 = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not open two
        // pickers or publish twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.nameLayout = Utils.findRequiredViewAsType(source, R.id.name_layout, "field 'nameLayout'", LinearLayout.class);
        target.classTv = Utils.findRequiredViewAsType(source, R.id.class_tv, "field 'classTv'", TextView.class);
        target.classLayout = Utils.findRequiredViewAsType(source, R.id.class_layout, "field 'classLayout'", RelativeLayout.class);
        target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.start_time_layout, "field 'startTimeLayout' and method 'onViewClicked'");
        target.startTimeLayout = Utils.castView(view, R.id.start_time_layout, "field 'startTimeLayout'", RelativeLayout.class);
        view7f0903bc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.end_time_layout, "field 'endTimeLayout' and method 'onViewClicked'");
        target.endTimeLayout = Utils.castView(view, R.id.end_time_layout, "field 'endTimeLayout'", RelativeLayout.class);
        view7f090141 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
        target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
        view7f0900e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        StudyPlanTaskReleaseActivity target = this.target;
        // A second unbind throws instead of passing silently, because target is nulled the first
        // time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields stops the activity from holding its views after unbinding.
        target.headerView = null;
        target.tipTv = null;
        target.nameEt = null;
        target.deleteIv = null;
        target.nameLayout = null;
        target.classTv = null;
        target.classLayout = null;
        target.startTimeTv = null;
        target.startTimeLayout = null;
        target.endTimeTv = null;
        target.endTimeLayout = null;
        target.commitTv = null;

        // Removing each listener drops the views' references to the target through the anonymous
        // listeners.
        view7f090116.setOnClickListener(null);
        view7f090116 = null;
        view7f0903bc.setOnClickListener(null);
        view7f0903bc = null;
        view7f090141.setOnClickListener(null);
        view7f090141 = null;
        view7f0900e0.setOnClickListener(null);
        view7f0900e0 = null;
    }
}
