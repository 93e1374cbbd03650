/*
 * Looks up the four views of one exercise row by id inside the row view and stores them in the
 * holder's fields, and unbind nulls those fields again. The holder is kept only until unbind, so a
 * second unbind call finds it null and throws IllegalStateException.
 */
package com.galrovo.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

public class ExercisesTaskItemAdapter$ExercisesTaskItemHolder_ViewBinding implements Unbinder {
  private ExercisesTaskItemAdapter.ExercisesTaskItemHolder target;

  @UiThread
  public ExercisesTaskItemAdapter$ExercisesTaskItemHolder_ViewBinding(ExercisesTaskItemAdapter.ExercisesTaskItemHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, and the quoted field
    // name goes into that error message.
    target.questionTv = Utils.findRequiredViewAsType(source, R.id.question_tv, "field 'questionTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.answerTv = Utils.findRequiredViewAsType(source, R.id.answer_tv, "field 'answerTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExercisesTaskItemAdapter.ExercisesTaskItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.questionTv = null;
    target.mRecyclerView = null;
    target.contentTv = null;
    target.answerTv = null;
  }
}
