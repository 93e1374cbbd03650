/*
 * Binds the nine views of one preview exercise row to the fields of a
 * PreviewUnitTestingTaskListHolder, and clears them again on unbind. The constructor does all
 * lookups at once, so the holder's fields are usable as soon as ButterKnife.bind returns.
 */
package com.galrovo.teacher.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

public class PreviewUnitTestingTaskListAdapter$PreviewUnitTestingTaskListHolder_ViewBinding implements Unbinder {
    /**
     * Holds the holder being bound. unbind sets it to null, which is how a second unbind call is
     * detected.
     */
    private PreviewUnitTestingTaskListAdapter.PreviewUnitTestingTaskListHolder target;

    public PreviewUnitTestingTaskListAdapter$PreviewUnitTestingTaskListHolder_ViewBinding(PreviewUnitTestingTaskListAdapter.PreviewUnitTestingTaskListHolder target, View source) {
        this.target = target;

        // Each lookup searches the item view for the id and casts the result to the field's type.
        // The quoted field name only appears in the error ButterKnife raises when the layout lacks
        // that id or the view has another type.
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.userCountTv = Utils.findRequiredViewAsType(source, R.id.user_count_tv, "field 'userCountTv'", TextView.class);
        target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.exerciseTypeTv = Utils.findRequiredViewAsType(source, R.id.exercise_type_tv, "field 'exerciseTypeTv'", TextView.class);
        target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
        target.selectIv = Utils.findRequiredViewAsType(source, R.id.select_iv, "field 'selectIv'", ImageView.class);
        target.selectTv = Utils.findRequiredViewAsType(source, R.id.select_tv, "field 'selectTv'", TextView.class);
        target.selectLayout = Utils.findRequiredViewAsType(source, R.id.select_layout, "field 'selectLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PreviewUnitTestingTaskListAdapter.PreviewUnitTestingTaskListHolder target = this.target;
        // A repeated unbind throws rather than doing nothing, because the first call already
        // cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.userCountTv = null;
        target.descTv = null;
        target.mRecyclerView = null;
        target.exerciseTypeTv = null;
        target.contentTv = null;
        target.selectIv = null;
        target.selectTv = null;
        target.selectLayout = null;
    }
}
