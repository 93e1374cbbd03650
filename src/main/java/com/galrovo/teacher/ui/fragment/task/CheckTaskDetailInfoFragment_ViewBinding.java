/*
 * Connects CheckTaskDetailInfoFragment's fields to views in the inflated layout and routes nine
 * clickable views to onViewClicked through debounced listeners. Each clickable view is also kept
 * in its own field so unbind can later detach its listener. unbind nulls every bound field on the
 * fragment and every held view here, and throws if the binding was already cleared.
 */
package com.galrovo.teacher.ui.fragment.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

public class CheckTaskDetailInfoFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; that null marks the binding as cleared.
     */
    private CheckTaskDetailInfoFragment target;

    /**
     * These nine fields exist only so unbind can remove each view's listener; the fragment never
     * reads them.
     */
    private View editStartTimeTvView;
    private View editEndTimeTvView;
    private View submitLayoutView;
    private View unfinishedLayoutView;
    private View uncorrectedLayoutView;
    private View remindTvView;
    private View checkTvView;
    private View commentTvView;
    private View shareReportTvView;

    public CheckTaskDetailInfoFragment_ViewBinding(final CheckTaskDetailInfoFragment target, View source) {
        this.target = target;

        // Scratch variable reused for each view that is both a field and a click target.
        View view;
        target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
        // Looked up once with findRequiredView and then cast for the field; a missing view fails
        // with a message naming both the field and the method.
        view = Utils.findRequiredView(source, R.id.edit_start_time_tv, "field 'editStartTimeTv' and method 'onViewClicked'");
        target.editStartTimeTv = Utils.castView(view, R.id.edit_start_time_tv, "field 'editStartTimeTv'", TextView.class);
        editStartTimeTvView = view;
        // Every listener here forwards to the same onViewClicked, which branches on the view id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // A display-only field with no click listener.
        target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.edit_end_time_tv, "field 'editEndTimeTv' and method 'onViewClicked'");
        target.editEndTimeTv = Utils.castView(view, R.id.edit_end_time_tv, "field 'editEndTimeTv'", TextView.class);
        editEndTimeTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.submitCountTv = Utils.findRequiredViewAsType(source, R.id.submit_count_tv, "field 'submitCountTv'", TextView.class);
        // The submit, unfinished and uncorrected layouts each open a student list or screen in the
        // fragment, so each one gets both a field and a listener.
        view = Utils.findRequiredView(source, R.id.submit_layout, "field 'submitLayout' and method 'onViewClicked'");
        target.submitLayout = Utils.castView(view, R.id.submit_layout, "field 'submitLayout'", LinearLayout.class);
        submitLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.unfinishedCountTv = Utils.findRequiredViewAsType(source, R.id.unfinished_count_tv, "field 'unfinishedCountTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.unfinished_layout, "field 'unfinishedLayout' and method 'onViewClicked'");
        target.unfinishedLayout = Utils.castView(view, R.id.unfinished_layout, "field 'unfinishedLayout'", LinearLayout.class);
        unfinishedLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.uncorrectedCountTv = Utils.findRequiredViewAsType(source, R.id.uncorrected_count_tv, "field 'uncorrectedCountTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.uncorrected_layout, "field 'uncorrectedLayout' and method 'onViewClicked'");
        target.uncorrectedLayout = Utils.castView(view, R.id.uncorrected_layout, "field 'uncorrectedLayout'", LinearLayout.class);
        uncorrectedLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The list and the empty-state layout are fields only, with no click handling.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", RelativeLayout.class);
        // remind_tv is bound to a field because the fragment toggles its visibility by status and
        // by unfinished count.
        view = Utils.findRequiredView(source, R.id.remind_tv, "field 'remindTv' and method 'onViewClicked'");
        target.remindTv = Utils.castView(view, R.id.remind_tv, "field 'remindTv'", TextView.class);
        remindTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // check_tv is also a field, because initView shows it only for the to-be-checked status.
        view = Utils.findRequiredView(source, R.id.check_tv, "field 'checkTv' and method 'onViewClicked'");
        target.checkTv = Utils.castView(view, R.id.check_tv, "field 'checkTv'", TextView.class);
        checkTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // comment_tv and share_report_tv have no fragment field; they are stored only here, for
        // unbind.
        view = Utils.findRequiredView(source, R.id.comment_tv, "method 'onViewClicked'");
        commentTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_report_tv, "method 'onViewClicked'");
        shareReportTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CheckTaskDetailInfoFragment target = this.target;
        // A second unbind fails here instead of dereferencing views that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this point, any fragment code that touches these view fields gets null, so unbind
        // belongs at the end of the view's life.
        target.startTimeTv = null;
        target.editStartTimeTv = null;
        target.endTimeTv = null;
        target.editEndTimeTv = null;
        target.submitCountTv = null;
        target.submitLayout = null;
        target.unfinishedCountTv = null;
        target.unfinishedLayout = null;
        target.uncorrectedCountTv = null;
        target.uncorrectedLayout = null;
        target.mRecyclerView = null;
        target.noDataLayout = null;
        target.remindTv = null;
        target.checkTv = null;

        // Each listener is removed before its view reference is dropped, so the views no longer
        // hold the fragment through the anonymous listeners.
        editStartTimeTvView.setOnClickListener(null);
        editStartTimeTvView = null;
        editEndTimeTvView.setOnClickListener(null);
        editEndTimeTvView = null;
        submitLayoutView.setOnClickListener(null);
        submitLayoutView = null;
        unfinishedLayoutView.setOnClickListener(null);
        unfinishedLayoutView = null;
        uncorrectedLayoutView.setOnClickListener(null);
        uncorrectedLayoutView = null;
        remindTvView.setOnClickListener(null);
        remindTvView = null;
        checkTvView.setOnClickListener(null);
        checkTvView = null;
        // The last two views have no fragment field, so detaching them is the only cleanup they
        // need.
        commentTvView.setOnClickListener(null);
        commentTvView = null;
        shareReportTvView.setOnClickListener(null);
        shareReportTvView = null;
    }
}
