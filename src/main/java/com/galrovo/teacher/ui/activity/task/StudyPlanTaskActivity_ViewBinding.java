/*
 * Binds StudyPlanTaskActivity's header, text views, grade row, list and refresh layout by ID.
 * Clicks on the grade row go to the activity's no-argument onViewClicked, and the clicked view is
 * discarded. unbind nulls the activity fields, detaches the grade row's listener through the
 * separately kept gradeLayoutView, and throws if the bindings were already cleared.
 */
package com.galrovo.teacher.ui.activity.task;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.galrovo.teacher.widget.HeaderView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class StudyPlanTaskActivity_ViewBinding implements Unbinder {
  private StudyPlanTaskActivity target;

  /**
   * Kept apart from target.gradeLayout so that unbind can still remove the listener after nulling
   * the activity field.
   */
  private View gradeLayoutView;

  public StudyPlanTaskActivity_ViewBinding(StudyPlanTaskActivity target) {
    // Searches from the window's decor view, so the activity's content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  public StudyPlanTaskActivity_ViewBinding(final StudyPlanTaskActivity target, View source) {
    this.target = target;

    View view;
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.planNameTv = Utils.findRequiredViewAsType(source, R.id.plan_name_tv, "field 'planNameTv'", TextView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    target.gradeTv = Utils.findRequiredViewAsType(source, R.id.grade_tv, "field 'gradeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.grade_layout, "field 'gradeLayout' and method 'onViewClicked'");
    target.gradeLayout = Utils.castView(view, R.id.grade_layout, "field 'gradeLayout'", RelativeLayout.class);
    gradeLayoutView = view;
    // Debouncing drops rapid repeated taps, so a double tap does not build and show two grade
    // pickers.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    StudyPlanTaskActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.planNameTv = null;
    target.tipTv = null;
    target.gradeTv = null;
    target.gradeLayout = null;
    target.mRecyclerView = null;
    target.refreshLayout = null;

    gradeLayoutView.setOnClickListener(null);
    gradeLayoutView = null;
  }
}
