/*
 * Connects StudyPlanTaskDetailActivity's annotated fields and its click handler to views in its
 * layout. The constructor finds each view by id under a root view, checks its type, and writes it
 * into the activity's field. The time layout and the commit button also get debouncing click
 * listeners that pass the tapped view to onViewClicked. unbind undoes all of this once: it clears
 * the fields, removes the two listeners and drops its reference to the activity.
 */
package com.galrovo.teacher.ui.activity.task;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.galrovo.teacher.widget.HeaderView;
import com.galrovo.teacher.widget.MaxHeightLinearLayout;

public class StudyPlanTaskDetailActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null to detect a second call.
   */
  private StudyPlanTaskDetailActivity target;

  /**
   * Kept only so unbind can detach the listener from the very view it was set on; the activity's
   * field is already null by then.
   */
  private View view7f09026a;

  private View view7f090267;

  public StudyPlanTaskDetailActivity_ViewBinding(StudyPlanTaskDetailActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public StudyPlanTaskDetailActivity_ViewBinding(final StudyPlanTaskDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup fails when the id is absent under source or the view is not of the
    // given class; the quoted text names the field in that error.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.wordCountTv = Utils.findRequiredViewAsType(source, R.id.word_count_tv, "field 'wordCountTv'", TextView.class);
    target.periodTv = Utils.findRequiredViewAsType(source, R.id.period_tv, "field 'periodTv'", TextView.class);
    target.durationTv = Utils.findRequiredViewAsType(source, R.id.duration_tv, "field 'durationTv'", TextView.class);
    target.descTv = Utils.findRequiredViewAsType(source, R.id.desc_tv, "field 'descTv'", TextView.class);
    target.myBottomTaskTimeTv = Utils.findRequiredViewAsType(source, R.id.my_bottom_task_time_tv, "field 'myBottomTaskTimeTv'", TextView.class);
    target.myBottomTaskTimeIv = Utils.findRequiredViewAsType(source, R.id.my_bottom_task_time_iv, "field 'myBottomTaskTimeIv'", ImageView.class);
    // Fetched as a plain View first so that one instance can be cast into the field, remembered
    // for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.my_bottom_task_time_layout, "field 'myBottomTaskTimeLayout' and method 'onViewClicked'");
    target.myBottomTaskTimeLayout = Utils.castView(view, R.id.my_bottom_task_time_layout, "field 'myBottomTaskTimeLayout'", RelativeLayout.class);
    view7f09026a = view;
    // The debouncing listener drops taps that follow one another too closely. Both listeners pass
    // the tapped view itself, so onViewClicked can tell the two apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myBottomRecyclerView = Utils.findRequiredViewAsType(source, R.id.my_bottom_RecyclerView, "field 'myBottomRecyclerView'", RecyclerView.class);
    target.myBottomTaskDetailLayout = Utils.findRequiredViewAsType(source, R.id.my_bottom_task_detail_layout, "field 'myBottomTaskDetailLayout'", MaxHeightLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.my_bottom_commit_tv, "field 'myBottomCommitTv' and method 'onViewClicked'");
    target.myBottomCommitTv = Utils.castView(view, R.id.my_bottom_commit_tv, "field 'myBottomCommitTv'", TextView.class);
    view7f090267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.myTaskBottomLayout = Utils.findRequiredViewAsType(source, R.id.my_task_bottom_layout, "field 'myTaskBottomLayout'", LinearLayout.class);
    target.planIv = Utils.findRequiredViewAsType(source, R.id.plan_iv, "field 'planIv'", ImageView.class);
    target.exampleWebView = Utils.findRequiredViewAsType(source, R.id.example_WebView, "field 'exampleWebView'", WebView.class);
  }

  @Override
  public void unbind() {
    StudyPlanTaskDetailActivity target = this.target;
    // A second unbind throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.nameTv = null;
    target.wordCountTv = null;
    target.periodTv = null;
    target.durationTv = null;
    target.descTv = null;
    target.myBottomTaskTimeTv = null;
    target.myBottomTaskTimeIv = null;
    target.myBottomTaskTimeLayout = null;
    target.myBottomRecyclerView = null;
    target.myBottomTaskDetailLayout = null;
    target.myBottomCommitTv = null;
    target.myTaskBottomLayout = null;
    target.planIv = null;
    target.exampleWebView = null;

    // Uses the kept references because the matching fields on the activity were nulled just above.
    view7f09026a.setOnClickListener(null);
    view7f09026a = null;
    view7f090267.setOnClickListener(null);
    view7f090267 = null;
  }
}
