/*
 * Connects MoreMyExercisesFragment's annotated view fields to the views of its inflated layout and
 * later releases them. The constructor looks each view up by id in source and casts it to the
 * field's type, failing when a view is missing or of another type. unbind clears the fields and
 * works only once.
 */
package com.galrovo.teacher.ui.fragment.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class MoreMyExercisesFragment_ViewBinding implements Unbinder {
    private MoreMyExercisesFragment target;

    public MoreMyExercisesFragment_ViewBinding(MoreMyExercisesFragment target, View source) {
        this.target = target;

        // The description string names the field in the error raised when the id is absent or the
        // view has a different type.
        target.typeFlowlayout = Utils.findRequiredViewAsType(source, R.id.type_flowlayout, "field 'typeFlowlayout'", TagFlowLayout.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.noDataIv = Utils.findRequiredViewAsType(source, R.id.no_data_iv, "field 'noDataIv'", ImageView.class);
        target.noDataTv = Utils.findRequiredViewAsType(source, R.id.no_data_tv, "field 'noDataTv'", TextView.class);
        target.noDataTv2 = Utils.findRequiredViewAsType(source, R.id.no_data_tv2, "field 'noDataTv2'", TextView.class);
        target.noDataRefreshTv = Utils.findRequiredViewAsType(source, R.id.no_data_refresh_tv, "field 'noDataRefreshTv'", TextView.class);
        target.mNoDataLt = Utils.findRequiredViewAsType(source, R.id.m_no_data_lt, "field 'mNoDataLt'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        MoreMyExercisesFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the target here makes any later unbind call throw at the check above.
        this.target = null;

        // Nulling each field drops the fragment's references to views of the released layout.
        target.typeFlowlayout = null;
        target.mRecyclerView = null;
        target.noDataIv = null;
        target.noDataTv = null;
        target.noDataTv2 = null;
        target.noDataRefreshTv = null;
        target.mNoDataLt = null;
    }
}
