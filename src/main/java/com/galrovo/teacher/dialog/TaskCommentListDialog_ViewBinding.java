/*
 * Wires a comment-list dialog to its inflated views. The constructor looks up each required view
 * by id inside the given source view and stores it in the dialog's fields. It also attaches click
 * listeners to three views, and each listener forwards the clicked view to the dialog's
 * onViewClicked. Those three views are also kept in private fields, so that unbind, which may run
 * only once, can detach their listeners and drop every view reference.
 */
package com.galrovo.teacher.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

public class TaskCommentListDialog_ViewBinding implements Unbinder {
  private TaskCommentListDialog target;

  /**
   * Holds the comment-input view so that unbind can remove its click listener; the same view also
   * lives in the dialog's inoutCommentTv field.
   */
  private View view7f0901c2;

  private View view7f0900a3;

  private View view7f0900e9;

  public TaskCommentListDialog_ViewBinding(final TaskCommentListDialog target, View source) {
    this.target = target;

    View view;
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // A required lookup throws if the id is absent from source, and the quoted text names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.inout_comment_tv, "field 'inoutCommentTv' and method 'onViewClicked'");
    target.inoutCommentTv = Utils.castView(view, R.id.inout_comment_tv, "field 'inoutCommentTv'", TextView.class);
    view7f0901c2 = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    target.eyeContent = Utils.findRequiredViewAsType(source, R.id.eye_content, "field 'eyeContent'", FrameLayout.class);
    target.addLayout = Utils.findRequiredViewAsType(source, R.id.add_layout, "field 'addLayout'", ConstraintLayout.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.mEditText, "field 'mEditText'", EditText.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    // The cancel and confirm views are only click targets. The dialog has no field for them, so
    // these private fields are their only references here.
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
    view7f0900a3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm_tv, "method 'onViewClicked'");
    view7f0900e9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TaskCommentListDialog target = this.target;
    // A second unbind fails here instead of clearing the fields of a dialog that has already been
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.mRecyclerView = null;
    target.inoutCommentTv = null;
    target.contentLayout = null;
    target.eyeContent = null;
    target.addLayout = null;
    target.mEditText = null;
    target.countTv = null;

    view7f0901c2.setOnClickListener(null);
    view7f0901c2 = null;
    view7f0900a3.setOnClickListener(null);
    view7f0900a3 = null;
    view7f0900e9.setOnClickListener(null);
    view7f0900e9 = null;
  }
}
