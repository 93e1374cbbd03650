/*
 * Looks up the fragment's filter bar, class and status pickers, refresh container, list and
 * empty-state views in an inflated view tree, stores them in the fragment's fields, and routes
 * taps on the two picker rows to the fragment's onViewClicked. The constructor does all the
 * binding at once, and unbind undoes it. unbind may run only once: a second call finds target
 * already null and throws. The two clickable views are kept in fields so their listeners can be
 * detached later.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class HistoryTaskListFragment_ViewBinding implements Unbinder {
    private HistoryTaskListFragment target;

    private View classLayoutView;
    private View statusLayoutView;

    /**
     * Every id looked up here must exist in source with the stated type; the required lookup
     * helpers throw rather than hand back null, so a layout missing any of the eight views fails
     * while the fragment's view is being set up.
     */
    public HistoryTaskListFragment_ViewBinding(final HistoryTaskListFragment target, View source) {
        this.target = target;

        View view;
        target.filterLayout = Utils.findRequiredViewAsType(source, R.id.filter_layout, "field 'filterLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.class_layout, "method 'onViewClicked'");
        classLayoutView = view;
        // The debouncing listener filters rapid repeat taps before doClick reaches the fragment.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both picker rows share one handler, so the fragment tells them apart by the view
                // passed in.
                target.onViewClicked(p0);
            }
        });
        target.classTv = Utils.findRequiredViewAsType(source, R.id.class_tv, "field 'classTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.status_layout, "method 'onViewClicked'");
        statusLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        HistoryTaskListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes a repeated unbind fail fast instead of
        // nulling the fields a second time.
        this.target = null;

        target.filterLayout = null;
        target.classTv = null;
        target.statusTv = null;
        target.refreshLayout = null;
        target.mRecyclerView = null;
        target.noDataLayout = null;

        // Removing the listeners drops the anonymous listeners' reference to the fragment, so the
        // view tree stops holding it.
        classLayoutView.setOnClickListener(null);
        classLayoutView = null;
        statusLayoutView.setOnClickListener(null);
        statusLayoutView = null;
    }
}
