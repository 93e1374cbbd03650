/*
 * Binds ExtracurricularTaskActivity's header and grid RecyclerView fields to their layout views,
 * and registers no click handlers. The one-argument constructor binds against the window's decor
 * view. unbind clears both fields and throws if it is called a second time.
 */
package com.galrovo.teacher.ui.activity.task;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.galrovo.teacher.widget.HeaderView;

public class ExtracurricularTaskActivity_ViewBinding implements Unbinder {
    private ExtracurricularTaskActivity target;

    public ExtracurricularTaskActivity_ViewBinding(ExtracurricularTaskActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ExtracurricularTaskActivity_ViewBinding(ExtracurricularTaskActivity target, View source) {
        this.target = target;

        // Throws if the id is absent or the view has the wrong type; the quoted text names the
        // field in the error.
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ExtracurricularTaskActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Nulling target before the fields makes any repeat unbind fail at the check above.
        this.target = null;

        target.headerView = null;
        target.mRecyclerView = null;
    }
}
