/*
 * Connects PreviewUnitTestingTaskActivity's annotated fields to views found under a root view and
 * routes the commit button's clicks to onViewClicked. The constructor does all the lookups and
 * sets the listener; unbind undoes this by clearing the fields and the listener, and it can run
 * only once.
 */
package com.galrovo.teacher.ui.activity.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.galrovo.teacher.R;
import com.galrovo.teacher.widget.HeaderView;
import com.galrovo.teacher.widget.MaxHeightLinearLayout;

public class PreviewUnitTestingTaskActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; it is set to null once unbinding has happened.
   */
  private PreviewUnitTestingTaskActivity target;

  /**
   * Keeps the commit button so unbind can remove its click listener later.
   */
  private View view7f0900e0;

  public PreviewUnitTestingTaskActivity_ViewBinding(PreviewUnitTestingTaskActivity target) {
    // Uses the window's decor view as the search root, so every bound id must lie inside the
    // activity's view tree.
    this(target, target.getWindow().getDecorView());
  }

  public PreviewUnitTestingTaskActivity_ViewBinding(final PreviewUnitTestingTaskActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing under source or the view is not of the
    // given type; the string names the field in that error.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.taskTabLayout = Utils.findRequiredViewAsType(source, R.id.task_TabLayout, "field 'taskTabLayout'", XTabLayout.class);
    target.taskViewpager = Utils.findRequiredViewAsType(source, R.id.task_viewpager, "field 'taskViewpager'", ViewPager.class);
    target.taskTimeTv = Utils.findRequiredViewAsType(source, R.id.task_time_tv, "field 'taskTimeTv'", TextView.class);
    target.taskTimeIv = Utils.findRequiredViewAsType(source, R.id.task_time_iv, "field 'taskTimeIv'", ImageView.class);
    target.taskTimeLayout = Utils.findRequiredViewAsType(source, R.id.task_time_layout, "field 'taskTimeLayout'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.taskDetailLayout = Utils.findRequiredViewAsType(source, R.id.task_detail_layout, "field 'taskDetailLayout'", MaxHeightLinearLayout.class);
    // The commit view is looked up once and used both for the commitTv field (cast to TextView)
    // and for the click listener.
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    view7f0900e0 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself after handling
    // one, so a burst of taps calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.bottomLayout = Utils.findRequiredViewAsType(source, R.id.bottom_layout, "field 'bottomLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PreviewUnitTestingTaskActivity target = this.target;
    // A second unbind call throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.taskTabLayout = null;
    target.taskViewpager = null;
    target.taskTimeTv = null;
    target.taskTimeIv = null;
    target.taskTimeLayout = null;
    target.mRecyclerView = null;
    target.taskDetailLayout = null;
    target.commitTv = null;
    target.bottomLayout = null;

    // Removing the listener drops the anonymous listener's reference to the activity along with
    // the view.
    view7f0900e0.setOnClickListener(null);
    view7f0900e0 = null;
  }
}
