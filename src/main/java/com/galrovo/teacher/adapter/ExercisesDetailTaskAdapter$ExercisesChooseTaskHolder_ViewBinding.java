/*
 * Connects the five views of a finished-task row to its holder: the title, description, nested
 * list, type label and content line. The constructor finds each view by id in the row view and
 * fails at once if one is missing or has the wrong type. unbind clears all five fields and the
 * stored target, so a second call throws IllegalStateException.
 */
package com.galrovo.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

public class ExercisesDetailTaskAdapter$ExercisesChooseTaskHolder_ViewBinding implements Unbinder {
  private ExercisesDetailTaskAdapter.ExercisesChooseTaskHolder target;

  @UiThread
  public ExercisesDetailTaskAdapter$ExercisesChooseTaskHolder_ViewBinding(
      ExercisesDetailTaskAdapter.ExercisesChooseTaskHolder target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    // Only the nested list is found here; its layout manager is set afterwards in the holder
    // constructor, once binding returns.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.exerciseTypeTv = Utils.findRequiredViewAsType(source, R.id.exercise_type_tv, "field 'exerciseTypeTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ExercisesDetailTaskAdapter.ExercisesChooseTaskHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.descTv = null;
    target.mRecyclerView = null;
    target.exerciseTypeTv = null;
    target.contentTv = null;
  }
}
