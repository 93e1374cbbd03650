/*
 * Binds the type label and the nested RecyclerView of a ReadingTaskHolder, and clears both on
 * unbind.
 */
package com.galrovo.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

public class ReadingTaskAdapter$ReadingTaskHolder_ViewBinding implements Unbinder {
    private ReadingTaskAdapter.ReadingTaskHolder target;

    public ReadingTaskAdapter$ReadingTaskHolder_ViewBinding(ReadingTaskAdapter.ReadingTaskHolder target, View source) {
        this.target = target;

        target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ReadingTaskAdapter.ReadingTaskHolder target = this.target;
        // Repeating unbind throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.typeTv = null;
        target.mRecyclerView = null;
    }
}
