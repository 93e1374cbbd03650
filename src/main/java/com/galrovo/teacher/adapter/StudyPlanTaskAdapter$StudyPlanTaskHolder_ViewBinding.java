/*
 * Finds the six views of a study plan row inside a source view and assigns them to a
 * StudyPlanTaskAdapter.StudyPlanTaskHolder, then nulls them on unbind. The holder constructor
 * triggers this through ButterKnife.bind, before any bind reads the fields.
 */
package com.galrovo.teacher.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

public class StudyPlanTaskAdapter$StudyPlanTaskHolder_ViewBinding implements Unbinder {
  private StudyPlanTaskAdapter.StudyPlanTaskHolder target;

  public StudyPlanTaskAdapter$StudyPlanTaskHolder_ViewBinding(StudyPlanTaskAdapter.StudyPlanTaskHolder target,
      View source) {
    this.target = target;

    // Every view is required; a missing id or a view of the wrong class throws, with the quoted
    // field name in the message.
    target.planIv = Utils.findRequiredViewAsType(source, R.id.plan_iv, "field 'planIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.wordCountTv = Utils.findRequiredViewAsType(source, R.id.word_count_tv, "field 'wordCountTv'", TextView.class);
    target.periodTv = Utils.findRequiredViewAsType(source, R.id.period_tv, "field 'periodTv'", TextView.class);
    target.durationTv = Utils.findRequiredViewAsType(source, R.id.duration_tv, "field 'durationTv'", TextView.class);
    target.unitTv = Utils.findRequiredViewAsType(source, R.id.unit_tv, "field 'unitTv'", TextView.class);
  }

  @Override
  public void unbind() {
    StudyPlanTaskAdapter.StudyPlanTaskHolder target = this.target;
    // The target is cleared first, so a repeated unbind fails fast with IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.planIv = null;
    target.nameTv = null;
    target.wordCountTv = null;
    target.periodTv = null;
    target.durationTv = null;
    target.unitTv = null;
  }
}
