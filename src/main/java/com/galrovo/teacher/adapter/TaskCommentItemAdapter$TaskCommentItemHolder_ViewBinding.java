/*
 * Fills the overdue icon, circular avatar, name text and content layout fields of a student grid
 * cell from the inflated cell view, looking each up by resource id and casting it to its field's
 * type. unbind clears them again.
 */
package com.galrovo.teacher.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class TaskCommentItemAdapter$TaskCommentItemHolder_ViewBinding implements Unbinder {
  private TaskCommentItemAdapter.TaskCommentItemHolder target;

  public TaskCommentItemAdapter$TaskCommentItemHolder_ViewBinding(TaskCommentItemAdapter.TaskCommentItemHolder target, View source)
  {
    this.target = target;

    target.overdueIv = Utils.findRequiredViewAsType(source, R.id.overdue_iv, "field 'overdueIv'", ImageView.class);
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
  }

  public void unbind()
  {
    TaskCommentItemAdapter.TaskCommentItemHolder target = this.target;
    // A second unbind finds target already null and throws, because the first call cleared it
    // before nulling the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.overdueIv = null;
    target.avatarIv = null;
    target.nameTv = null;
    target.contentLayout = null;
  }
}
