/*
 * Finds the four views of a study plan preview row inside a source view and assigns them to a
 * StudyPlanTaskPreviewListAdapter.StudyPlanTaskPreviewListHolder. unbind nulls them again.
 * ButterKnife.bind in the holder constructor runs it before any bind.
 */
package com.galrovo.teacher.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

public class StudyPlanTaskPreviewListAdapter$StudyPlanTaskPreviewListHolder_ViewBinding implements Unbinder {
  private StudyPlanTaskPreviewListAdapter.StudyPlanTaskPreviewListHolder target;

  public StudyPlanTaskPreviewListAdapter$StudyPlanTaskPreviewListHolder_ViewBinding(StudyPlanTaskPreviewListAdapter.StudyPlanTaskPreviewListHolder target,
      View source) {
    this.target = target;

    // Required lookups throw if an id is absent or the view is of another class, naming the field
    // in the message.
    target.taskNameTv = Utils.findRequiredViewAsType(source, R.id.task_name_tv, "field 'taskNameTv'", TextView.class);
    target.totalCountTv = Utils.findRequiredViewAsType(source, R.id.total_count_tv, "field 'totalCountTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StudyPlanTaskPreviewListAdapter.StudyPlanTaskPreviewListHolder target = this.target;
    // Clearing the stored target means a second unbind throws rather than clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskNameTv = null;
    target.totalCountTv = null;
    target.countTv = null;
    target.bottomLayout = null;
  }
}
