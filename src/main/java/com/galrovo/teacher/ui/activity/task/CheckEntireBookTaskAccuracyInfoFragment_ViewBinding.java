/*
 * Binds the fragment's RecyclerView and no-data layout from the root view passed in, with no click
 * listeners. There is only a two-argument constructor, so the caller must supply the fragment's
 * inflated view. unbind nulls both fields and throws if called again.
 */
package com.galrovo.teacher.ui.activity.task;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

public class CheckEntireBookTaskAccuracyInfoFragment_ViewBinding implements Unbinder {
    private CheckEntireBookTaskAccuracyInfoFragment target;

    @UiThread
    public CheckEntireBookTaskAccuracyInfoFragment_ViewBinding(CheckEntireBookTaskAccuracyInfoFragment target, View source) {
        this.target = target;

        // Both lookups throw if the id is missing from the given view or the view has a different
        // type.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.noDataLayout = Utils.findRequiredViewAsType(source, R.id.no_data_layout, "field 'noDataLayout'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        CheckEntireBookTaskAccuracyInfoFragment target = this.target;
        // A second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.noDataLayout = null;
    }
}
