/*
 * Connects the annotated fields of SingleTextActivity to views found by id under a root view:
 * fourteen fields in all. Five of them (the back image, the multiple-text label, the change-text
 * label, the task-time layout and the commit label) also get click listeners. All five listeners
 * call the same onViewClicked(View) and pass the clicked view, so the activity must tell them
 * apart by the view's id. Each lookup is a required one and throws when the id is absent or the
 * view is the wrong type. unbind clears every field, then detaches the five listeners through the
 * references saved here.
 */
package com.galrovo.teacher.ui.activity.task;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.galrovo.teacher.widget.MaxHeightLinearLayout;

public class SingleTextActivity_ViewBinding implements Unbinder {
  private SingleTextActivity target;

  /**
   * The clickable views are stored apart from the activity fields so their listeners can still be
   * removed after those fields are set to null.
   */
  private View bacIvView;

  private View multipleTextTvView;

  private View changeTextTvView;

  private View taskTimeLayoutView;

  private View commitTvView;

  @UiThread
  public SingleTextActivity_ViewBinding(SingleTextActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SingleTextActivity_ViewBinding(final SingleTextActivity target, View source) {
    this.target = target;

    View view;
    // Every clickable view follows the same steps: find it as a View, cast it into the field,
    // remember it, then attach a debouncing listener.
    view = Utils.findRequiredView(source, R.id.bac_iv, "field 'bacIv' and method 'onViewClicked'");
    target.bacIv = Utils.castView(view, R.id.bac_iv, "field 'bacIv'", ImageView.class);
    bacIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself, which is what lets one handler serve all five views.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.multiple_text_tv, "field 'multipleTextTv' and method 'onViewClicked'");
    target.multipleTextTv = Utils.castView(view, R.id.multiple_text_tv, "field 'multipleTextTv'", TextView.class);
    multipleTextTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are only bound to fields; they have no click handling.
    target.textCoverIv = Utils.findRequiredViewAsType(source, R.id.text_cover_iv, "field 'textCoverIv'", ImageView.class);
    target.textbookTv = Utils.findRequiredViewAsType(source, R.id.textbook_tv, "field 'textbookTv'", TextView.class);
    target.unitTv = Utils.findRequiredViewAsType(source, R.id.unit_tv, "field 'unitTv'", TextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.change_text_tv, "field 'changeTextTv' and method 'onViewClicked'");
    target.changeTextTv = Utils.castView(view, R.id.change_text_tv, "field 'changeTextTv'", TextView.class);
    changeTextTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.taskRecyclerView = Utils.findRequiredViewAsType(source, R.id.task_RecyclerView, "field 'taskRecyclerView'", RecyclerView.class);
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
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The field type is MaxHeightLinearLayout, so an element of any other type under this id makes
    // the lookup throw.
    target.taskDetailLayout = Utils.findRequiredViewAsType(source, R.id.task_detail_layout, "field 'taskDetailLayout'", MaxHeightLinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SingleTextActivity target = this.target;
    // A second unbind throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bacIv = null;
    target.multipleTextTv = null;
    target.textCoverIv = null;
    target.textbookTv = null;
    target.unitTv = null;
    target.nameTv = null;
    target.changeTextTv = null;
    target.taskRecyclerView = null;
    target.taskTimeTv = null;
    target.taskTimeIv = null;
    target.taskTimeLayout = null;
    target.mRecyclerView = null;
    target.commitTv = null;
    target.taskDetailLayout = null;

    // Listeners are removed through the saved references, because the activity fields were set to
    // null above.
    bacIvView.setOnClickListener(null);
    bacIvView = null;
    multipleTextTvView.setOnClickListener(null);
    multipleTextTvView = null;
    changeTextTvView.setOnClickListener(null);
    changeTextTvView = null;
    taskTimeLayoutView.setOnClickListener(null);
    taskTimeLayoutView = null;
    commitTvView.setOnClickListener(null);
    commitTvView = null;
  }
}
