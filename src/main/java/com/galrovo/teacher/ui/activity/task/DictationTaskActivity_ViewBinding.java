/*
 * Binds the header, lesson name, select-all icon, list and bottom summary text to the dictation
 * screen's fields. Taps on the select-all row and the bottom commit button go to onViewClicked.
 * The activity has no fields for those two views, so the private copies here are the only handles
 * unbind has to detach them. The binding must be built after the content view is set, and unbind
 * may run once.
 */
package com.galrovo.teacher.ui.activity.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.galrovo.teacher.widget.HeaderView;

public class DictationTaskActivity_ViewBinding implements Unbinder {
    private DictationTaskActivity target;

    private View selectAllLayoutView;
    private View myBottomCommitTvView;

    public DictationTaskActivity_ViewBinding(DictationTaskActivity target) {
        // Searches from the window's decor view, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public DictationTaskActivity_ViewBinding(final DictationTaskActivity target, View source) {
        this.target = target;

        View view;
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.selectAllIv = Utils.findRequiredViewAsType(source, R.id.select_all_iv, "field 'selectAllIv'", ImageView.class);
        // The description names only the method because the activity keeps no field for this view.
        view = Utils.findRequiredView(source, R.id.select_all_layout, "method 'onViewClicked'");
        selectAllLayoutView = view;
        // The debouncing listener drops repeat taps until the main thread re-enables it, and both
        // views then switch on their id in onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.myBottomTaskTimeTv = Utils.findRequiredViewAsType(source, R.id.my_bottom_task_time_tv, "field 'myBottomTaskTimeTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.my_bottom_commit_tv, "method 'onViewClicked'");
        myBottomCommitTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DictationTaskActivity target = this.target;
        // A second unbind throws because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
        target.nameTv = null;
        target.selectAllIv = null;
        target.mRecyclerView = null;
        target.myBottomTaskTimeTv = null;

        // The listeners are removed through the private copies, which also releases the handlers
        // that hold the activity.
        selectAllLayoutView.setOnClickListener(null);
        selectAllLayoutView = null;
        myBottomCommitTvView.setOnClickListener(null);
        myBottomCommitTvView = null;
    }
}
