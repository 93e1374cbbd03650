/*
 * Binds the student-list dialog's title, close icon, grid and background views from a source view.
 * It makes a click on the close icon call onViewClicked, which dismisses the dialog. unbind
 * releases those references once and detaches the click listener.
 */
package com.galrovo.teacher.dialog;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

public class TaskDetailStudentsDialog_ViewBinding implements Unbinder {
  private TaskDetailStudentsDialog target;

  private View view7f0900d9;

  /**
   * Uses the window's decor view as the source, so the dialog's content must already be set for
   * the lookups to succeed.
   */
  public TaskDetailStudentsDialog_ViewBinding(TaskDetailStudentsDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The dialog's own ButterKnife.bind call reaches this constructor, passing its inflated layout
   * as the source.
   */
  public TaskDetailStudentsDialog_ViewBinding(final TaskDetailStudentsDialog target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
    target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
    // Kept so that unbind can clear the listener; the same view is the dialog's closeIv.
    view7f0900d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The dialog's handler takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.eyeContent = Utils.findRequiredViewAsType(source, R.id.eye_content, "field 'eyeContent'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    TaskDetailStudentsDialog target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.closeIv = null;
    target.mRecyclerView = null;
    target.contentLayout = null;
    target.eyeContent = null;

    view7f0900d9.setOnClickListener(null);
    view7f0900d9 = null;
  }
}
