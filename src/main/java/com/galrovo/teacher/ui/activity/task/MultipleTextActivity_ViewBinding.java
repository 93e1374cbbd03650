/*
 * Connects a MultipleTextActivity's views to its fields by looking each id up under a root view
 * and casting it to the field's type. Four of the views also get a click listener that forwards to
 * target.onViewClicked. References to those four are kept here so that unbind() can detach their
 * listeners after it has nulled every bound field on the target.
 */
package com.galrovo.teacher.ui.activity.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.galrovo.teacher.widget.MaxHeightLinearLayout;

public class MultipleTextActivity_ViewBinding implements Unbinder {
  private MultipleTextActivity target;

  /**
   * Same object as target.bacIv, kept only so unbind() can remove its listener after the target's
   * field has been nulled.
   */
  private View bacIvView;

  private View singleTextTvView;

  private View taskTimeLayoutView;

  private View commitTvView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the required lookups below fail.
   */
  public MultipleTextActivity_ViewBinding(MultipleTextActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MultipleTextActivity_ViewBinding(final MultipleTextActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails instead of returning null when the id is missing; the description
    // string names the field and method in that failure message.
    view = Utils.findRequiredView(source, R.id.bac_iv, "field 'bacIv' and method 'onViewClicked'");
    target.bacIv = Utils.castView(view, R.id.bac_iv, "field 'bacIv'", ImageView.class);
    bacIvView = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so one tap cannot
    // trigger onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.single_text_tv, "field 'singleTextTv' and method 'onViewClicked'");
    target.singleTextTv = Utils.castView(view, R.id.single_text_tv, "field 'singleTextTv'", TextView.class);
    singleTextTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler are found and cast in one call, and no reference is kept because
    // there is no listener to detach later.
    target.textCoverIv = Utils.findRequiredViewAsType(source, R.id.text_cover_iv, "field 'textCoverIv'", ImageView.class);
    target.gradeTv = Utils.findRequiredViewAsType(source, R.id.grade_tv, "field 'gradeTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.taskTimeTv = Utils.findRequiredViewAsType(source, R.id.task_time_tv, "field 'taskTimeTv'", TextView.class);
    target.taskTimeIv = Utils.findRequiredViewAsType(source, R.id.task_time_iv, "field 'taskTimeIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.task_time_layout, "field 'taskTimeLayout' and method 'onViewClicked'");
    target.taskTimeLayout = Utils.castView(view, R.id.task_time_layout, "field 'taskTimeLayout'", RelativeLayout.class);
    taskTimeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.textRecyclerView = Utils.findRequiredViewAsType(source, R.id.text_RecyclerView, "field 'textRecyclerView'", RecyclerView.class);
    target.taskDetailLayout = Utils.findRequiredViewAsType(source, R.id.task_detail_layout, "field 'taskDetailLayout'", MaxHeightLinearLayout.class);
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MultipleTextActivity target = this.target;
    // target is cleared before the fields, so a second unbind() reaches this check and throws
    // instead of touching the views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bacIv = null;
    target.singleTextTv = null;
    target.textCoverIv = null;
    target.gradeTv = null;
    target.mRecyclerView = null;
    target.taskTimeTv = null;
    target.taskTimeIv = null;
    target.taskTimeLayout = null;
    target.textRecyclerView = null;
    target.taskDetailLayout = null;
    target.commitTv = null;

    // Removing each listener drops the anonymous class's hold on the activity, so the views no
    // longer keep it reachable.
    bacIvView.setOnClickListener(null);
    bacIvView = null;
    singleTextTvView.setOnClickListener(null);
    singleTextTvView = null;
    taskTimeLayoutView.setOnClickListener(null);
    taskTimeLayoutView = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
  }
}
