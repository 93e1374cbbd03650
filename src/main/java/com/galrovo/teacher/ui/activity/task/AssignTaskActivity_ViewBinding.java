/*
 * Looks up each view field of AssignTaskActivity in a view hierarchy and stores it, checking both
 * that the view exists and that it has the right type. Seven of those views get debounced click
 * listeners that forward to onViewClicked. Each clickable view is also kept in a private field, so
 * unbind can still detach its listener after the activity's fields are nulled. The object is built
 * once per layout and must be unbound exactly once. Calling unbind a second time throws, because
 * the cleared target marks that the bindings are already gone.
 */
package com.galrovo.teacher.ui.activity.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

public class AssignTaskActivity_ViewBinding implements Unbinder {
    /**
     * Stays non-null until unbind runs, and null here is the only sign that the bindings were
     * cleared.
     */
    private AssignTaskActivity target;

    /**
     * These references are held apart from the target's fields because unbind nulls those fields
     * first and still needs the views to remove their listeners.
     */
    private View bacIvView;
    private View previewTaskLayoutView;
    private View afterClassTaskLayoutView;
    private View unitTestingTaskLayoutView;
    private View extracurricularTaskLayoutView;
    private View customTaskLayoutView;

    private View selectAssignedTaskLayoutView;

    @UiThread
    public AssignTaskActivity_ViewBinding(AssignTaskActivity target) {
        // The window's decor view is used as the search root, so the activity's content must
        // already be set before this constructor runs; otherwise the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AssignTaskActivity_ViewBinding(final AssignTaskActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredView throws IllegalStateException if the id is missing from source, and the
        // description string names the field and the method so that message points at the failing
        // binding.
        view = Utils.findRequiredView(source, R.id.bac_iv, "field 'bacIv' and method 'onViewClicked'");
        // castView throws if the found view is not an ImageView, so a layout that changes the
        // widget type fails here rather than later when the field is used.
        target.bacIv = Utils.castView(view, R.id.bac_iv, "field 'bacIv'", ImageView.class);
        bacIvView = view;
        // ButterKnife's debouncing listener ignores a second click that arrives before the first
        // one has been processed, so a quick double tap does not open two screens.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The title view has no click handler, so it is bound by type alone and gets no View field
        // for unbind.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.preview_task_layout, "field 'previewTaskLayout' and method 'onViewClicked'");
        target.previewTaskLayout = Utils.castView(view, R.id.preview_task_layout, "field 'previewTaskLayout'", LinearLayout.class);
        previewTaskLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.after_class_task_layout, "field 'afterClassTaskLayout' and method 'onViewClicked'");
        target.afterClassTaskLayout = Utils.castView(view, R.id.after_class_task_layout, "field 'afterClassTaskLayout'", LinearLayout.class);
        afterClassTaskLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.unit_testing_task_layout, "field 'unitTestingTaskLayout' and method 'onViewClicked'");
        target.unitTestingTaskLayout = Utils.castView(view, R.id.unit_testing_task_layout, "field 'unitTestingTaskLayout'", LinearLayout.class);
        unitTestingTaskLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.extracurricular_task_layout, "field 'extracurricularTaskLayout' and method 'onViewClicked'");
        target.extracurricularTaskLayout = Utils.castView(view, R.id.extracurricular_task_layout, "field 'extracurricularTaskLayout'", LinearLayout.class);
        extracurricularTaskLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.custom_task_layout, "field 'customTaskLayout' and method 'onViewClicked'");
        target.customTaskLayout = Utils.castView(view, R.id.custom_task_layout, "field 'customTaskLayout'", LinearLayout.class);
        customTaskLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });

        // The view is cast to TextView to match the declared field type, so the layout must use a
        // TextView, or a subclass of it, for this id.
        view = Utils.findRequiredView(source,R.id.select_assigned_task_layout,"field 'selectAssignedTaskLayout' and method 'onViewClicked'");
        target.selectAssignedTaskLayout = Utils.castView(view,R.id.select_assigned_task_layout,"field 'selectAssignedTaskLayout'",TextView.class);
        selectAssignedTaskLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AssignTaskActivity target = this.target;
        // Guards against a repeated unbind, which would otherwise fail on the already-nulled view
        // references below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before any field is, so the bindings count as gone as soon as
        // unbinding starts.
        this.target = null;

        target.bacIv = null;
        target.titleTv = null;
        target.previewTaskLayout = null;
        target.afterClassTaskLayout = null;
        target.unitTestingTaskLayout = null;
        target.extracurricularTaskLayout = null;
        target.customTaskLayout = null;
        target.selectAssignedTaskLayout = null;

        // Each anonymous listener holds the final target, so removing it keeps views that outlive
        // the activity from keeping the activity reachable.
        bacIvView.setOnClickListener(null);
        bacIvView = null;
        previewTaskLayoutView.setOnClickListener(null);
        previewTaskLayoutView = null;
        afterClassTaskLayoutView.setOnClickListener(null);
        afterClassTaskLayoutView = null;
        unitTestingTaskLayoutView.setOnClickListener(null);
        unitTestingTaskLayoutView = null;
        extracurricularTaskLayoutView.setOnClickListener(null);
        extracurricularTaskLayoutView = null;
        customTaskLayoutView.setOnClickListener(null);
        customTaskLayoutView = null;
        selectAssignedTaskLayoutView.setOnClickListener(null);
        selectAssignedTaskLayoutView = null;
    }
}
