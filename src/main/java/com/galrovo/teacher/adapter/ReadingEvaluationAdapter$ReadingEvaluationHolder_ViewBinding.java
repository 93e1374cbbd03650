/*
 * Binds the name text and the nested RecyclerView of a ReadingEvaluationHolder, and clears both
 * fields on unbind. The lookup of a missing id fails during construction.
 */
package com.galrovo.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

public class ReadingEvaluationAdapter$ReadingEvaluationHolder_ViewBinding implements Unbinder {
    private ReadingEvaluationAdapter.ReadingEvaluationHolder target;

    public ReadingEvaluationAdapter$ReadingEvaluationHolder_ViewBinding(ReadingEvaluationAdapter.ReadingEvaluationHolder target, View source) {
        this.target = target;

        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ReadingEvaluationAdapter.ReadingEvaluationHolder target = this.target;
        // Calling unbind twice throws, because target was nulled by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTv = null;
        target.mRecyclerView = null;
    }
}
