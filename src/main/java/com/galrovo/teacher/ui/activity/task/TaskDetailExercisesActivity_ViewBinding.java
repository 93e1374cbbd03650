/*
 * Binds the views of TaskDetailExercisesActivity into its fields and routes taps on the correct
 * and error counts to onViewClicked. The constructor looks up every required view under the given
 * root: the two clickable counts are looked up, cast, stored and given debounced listeners, and
 * the rest are only assigned. unbind nulls every bound field and removes the two listeners. It
 * runs once, and a repeat call throws.
 */
package com.galrovo.teacher.ui.activity.task;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.galrovo.teacher.widget.HeaderView;

public class TaskDetailExercisesActivity_ViewBinding implements Unbinder {
  private TaskDetailExercisesActivity target;

  /**
   * This view and errorCountTvView are kept so unbind can remove their listeners after the
   * target's fields are nulled.
   */
  private View rightCountTvView;

  private View errorCountTvView;

  public TaskDetailExercisesActivity_ViewBinding(TaskDetailExercisesActivity target) {
    // Falls back to the window's decor view as the lookup root.
    this(target, target.getWindow().getDecorView());
  }

  public TaskDetailExercisesActivity_ViewBinding(final TaskDetailExercisesActivity target,
      View source) {
    this.target = target;

    View view;
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.titleRecyclerView = Utils.findRequiredViewAsType(source, R.id.title_RecyclerView, "field 'titleRecyclerView'", RecyclerView.class);
    target.contentRv = Utils.findRequiredViewAsType(source, R.id.content_rv, "field 'contentRv'", RecyclerView.class);
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
    // Looked up once as a plain View so the same reference serves the field, the stored copy and
    // the listener.
    view = Utils.findRequiredView(source, R.id.right_count_tv, "field 'rightCountTv' and method 'onViewClicked'");
    target.rightCountTv = Utils.castView(view, R.id.right_count_tv, "field 'rightCountTv'", TextView.class);
    rightCountTvView = view;
    // Both listeners call the same handler, which tells the two counts apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.error_count_tv, "field 'errorCountTv' and method 'onViewClicked'");
    target.errorCountTv = Utils.castView(view, R.id.error_count_tv, "field 'errorCountTv'", TextView.class);
    errorCountTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The summary bar views are bound without listeners; the activity shows or hides topLayout
    // according to the intent type.
    target.exercisesCountTv = Utils.findRequiredViewAsType(source, R.id.exercises_count_tv, "field 'exercisesCountTv'", TextView.class);
    target.rateTv = Utils.findRequiredViewAsType(source, R.id.rate_tv, "field 'rateTv'", TextView.class);
    target.topLayout = Utils.findRequiredViewAsType(source, R.id.top_layout, "field 'topLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TaskDetailExercisesActivity target = this.target;
    // A second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.titleRecyclerView = null;
    target.contentRv = null;
    target.bottomLayout = null;
    target.rightCountTv = null;
    target.errorCountTv = null;
    target.exercisesCountTv = null;
    target.rateTv = null;
    target.topLayout = null;

    // Removing the listeners drops their references to the activity.
    rightCountTvView.setOnClickListener(null);
    rightCountTvView = null;
    errorCountTvView.setOnClickListener(null);
    errorCountTvView = null;
  }
}
