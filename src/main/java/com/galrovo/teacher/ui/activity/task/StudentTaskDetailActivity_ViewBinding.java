/*
 * Finds the header view, title text and recycler view of StudentTaskDetailActivity by ID and
 * writes them into its fields. unbind nulls them again and throws if called a second time. No
 * click handlers are attached.
 */
package com.galrovo.teacher.ui.activity.task;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.galrovo.teacher.widget.HeaderView;

public class StudentTaskDetailActivity_ViewBinding implements Unbinder {
  private StudentTaskDetailActivity target;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set.
   */
  public StudentTaskDetailActivity_ViewBinding(StudentTaskDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudentTaskDetailActivity_ViewBinding(StudentTaskDetailActivity target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.mainTitleTv = Utils.findRequiredViewAsType(source, R.id.main_title_tv, "field 'mainTitleTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    StudentTaskDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.mainTitleTv = null;
    target.mRecyclerView = null;
  }
}
