/*
 * Connects a TextInventoryTaskHolder's title, nested RecyclerView, TagFlowLayout and its
 * LinearLayout wrapper to the views found by id in the row view, and clears them on unbind.
 * Binding happens once per holder on the UI thread, and unbind is allowed only once.
 */
package com.galrovo.teacher.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class TextInventoryTaskAdapter$TextInventoryTaskHolder_ViewBinding implements Unbinder {
    private TextInventoryTaskAdapter.TextInventoryTaskHolder target;

    @UiThread
    public TextInventoryTaskAdapter$TextInventoryTaskHolder_ViewBinding(TextInventoryTaskAdapter.TextInventoryTaskHolder target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        // The type check here fails with an exception if the layout declares a different view
        // class under this id.
        target.taskFlowlayout = Utils.findRequiredViewAsType(source, R.id.task_flowlayout, "field 'taskFlowlayout'", TagFlowLayout.class);
        target.flowLayout = Utils.findRequiredViewAsType(source, R.id.flow_layout, "field 'flowLayout'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TextInventoryTaskAdapter.TextInventoryTaskHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Dropping the target first makes a repeated unbind throw at the check above rather than
        // clearing the fields again.
        this.target = null;

        target.titleTv = null;
        target.mRecyclerView = null;
        target.taskFlowlayout = null;
        target.flowLayout = null;
    }
}
