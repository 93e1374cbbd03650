/*
 * Connects the views of the custom task preview screen to the fields of PreviewCustomTaskActivity,
 * and sends taps on six of them to that activity's one onViewClicked method, which tells them
 * apart by view id. The constructor looks up each id under a root view. If an id is missing or has
 * the wrong type, it throws an exception built from the quoted description. It keeps the tappable
 * views in its own fields so that unbind can later remove their listeners. unbind may run only
 * once: it clears the activity's fields and those listeners, and a second call throws
 * IllegalStateException.
 */
package com.galrovo.teacher.ui.activity.task;

import android.view.View;
import android.widget.EditText;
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

public class PreviewCustomTaskActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind. Setting it to null in unbind is also the mark that the
   * bindings are gone.
   */
  private PreviewCustomTaskActivity target;

  /**
   * These hold the same views as the activity's fields, so unbind can still reach them to remove
   * listeners after it has nulled the activity's fields.
   */
  private View deleteIvBoundView;
  private View classLayoutBoundView;
  private View commitTypeLayoutBoundView;
  private View startTimeLayoutBoundView;
  private View endTimeLayoutBoundView;
  private View commitTvBoundView;

  public PreviewCustomTaskActivity_ViewBinding(PreviewCustomTaskActivity target) {
    // Searches the whole window's decor view, so the activity must already have its content view
    // set; otherwise every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public PreviewCustomTaskActivity_ViewBinding(final PreviewCustomTaskActivity target,
      View source) {
    this.target = target;

    View view;
    // Finds the view and casts it in one step. The quoted text only goes into the exception
    // message when the view is absent or of another type.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
    target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
    // This view is found first and cast afterwards because the same reference also receives the
    // click listener. Its message names both the field and the handler.
    view = Utils.findRequiredView(source, R.id.delete_iv, "field 'deleteIv' and method 'onViewClicked'");
    target.deleteIv = Utils.castView(view, R.id.delete_iv, "field 'deleteIv'", ImageView.class);
    deleteIvBoundView = view;
    // Repeat taps that come before the previous one is handled are dropped, so a quick double tap
    // reaches onViewClicked once. The listener captures the final target, so it keeps calling the
    // activity until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nameLayout = Utils.findRequiredViewAsType(source, R.id.name_layout, "field 'nameLayout'", LinearLayout.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.imageRecyclerView = Utils.findRequiredViewAsType(source, R.id.image_RecyclerView, "field 'imageRecyclerView'", RecyclerView.class);
    target.classTv = Utils.findRequiredViewAsType(source, R.id.class_tv, "field 'classTv'", TextView.class);
    // The class, commit type, start time and end time rows receive the taps as whole rows, not
    // just their inner text views.
    view = Utils.findRequiredView(source, R.id.class_layout, "field 'classLayout' and method 'onViewClicked'");
    target.classLayout = Utils.castView(view, R.id.class_layout, "field 'classLayout'", RelativeLayout.class);
    classLayoutBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.commitTypeTv = Utils.findRequiredViewAsType(source, R.id.commit_type_tv, "field 'commitTypeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commit_type_layout, "field 'commitTypeLayout' and method 'onViewClicked'");
    target.commitTypeLayout = Utils.castView(view, R.id.commit_type_layout, "field 'commitTypeLayout'", RelativeLayout.class);
    commitTypeLayoutBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.start_time_layout, "field 'startTimeLayout' and method 'onViewClicked'");
    target.startTimeLayout = Utils.castView(view, R.id.start_time_layout, "field 'startTimeLayout'", RelativeLayout.class);
    startTimeLayoutBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.end_time_layout, "field 'endTimeLayout' and method 'onViewClicked'");
    target.endTimeLayout = Utils.castView(view, R.id.end_time_layout, "field 'endTimeLayout'", RelativeLayout.class);
    endTimeLayoutBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
    target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
    commitTvBoundView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PreviewCustomTaskActivity target = this.target;
    // This guard stops a second unbind; otherwise it would hit the already-nulled bound-view
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any use of these fields in the activity sees null.
    target.headerView = null;
    target.tipTv = null;
    target.nameEt = null;
    target.deleteIv = null;
    target.nameLayout = null;
    target.contentTv = null;
    target.imageRecyclerView = null;
    target.classTv = null;
    target.classLayout = null;
    target.commitTypeTv = null;
    target.commitTypeLayout = null;
    target.startTimeTv = null;
    target.startTimeLayout = null;
    target.endTimeTv = null;
    target.endTimeLayout = null;
    target.commitTv = null;

    // Each listener holds a reference to the activity, so detaching it breaks the link from the
    // views back to that activity.
    deleteIvBoundView.setOnClickListener(null);
    deleteIvBoundView = null;
    classLayoutBoundView.setOnClickListener(null);
    classLayoutBoundView = null;
    commitTypeLayoutBoundView.setOnClickListener(null);
    commitTypeLayoutBoundView = null;
    startTimeLayoutBoundView.setOnClickListener(null);
    startTimeLayoutBoundView = null;
    endTimeLayoutBoundView.setOnClickListener(null);
    endTimeLayoutBoundView = null;
    commitTvBoundView.setOnClickListener(null);
    commitTvBoundView = null;
  }
}
