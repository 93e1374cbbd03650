/*
 * Wires each child view of a task-comment row into the matching field of its holder, looking each
 * one up by resource id and, where a type is given, casting it to that type. unbind later nulls
 * the same fields. Utils.findRequiredView and findRequiredViewAsType throw when a view is absent
 * or has the wrong type, and the quoted field name appears in that message.
 */
package com.galrovo.teacher.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

public class TaskCommentAdapter$TaskCommentHolder_ViewBinding implements Unbinder {
  private TaskCommentAdapter.TaskCommentHolder target;

  public TaskCommentAdapter$TaskCommentHolder_ViewBinding(TaskCommentAdapter.TaskCommentHolder target, View source)
  {
    this.target = target;

    target.selectAllIv = Utils.findRequiredViewAsType(source, R.id.select_all_iv, "field 'selectAllIv'", ImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
  }

  public void unbind()
  {
    TaskCommentAdapter.TaskCommentHolder target = this.target;
    // Unbind works only once: the first call clears target, so any later call reaches this check
    // and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.selectAllIv = null;
    target.nameTv = null;
    target.countTv = null;
    target.contentTv = null;
    target.mRecyclerView = null;
    target.lineView = null;
  }
}
