/*
 * Finds the six views of a student task detail row inside a source view and stores them in the
 * matching fields of a StudentTaskDetailAdapter.StudentTaskDetailHolder. unbind later clears those
 * fields again. The holder's constructor reaches this class through ButterKnife.bind, so every
 * field is filled before onBindViewHolder reads it.
 */
package com.galrovo.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.galrovo.teacher.widget.RotateTextView;

public class StudentTaskDetailAdapter$StudentTaskDetailHolder_ViewBinding implements Unbinder {
  private StudentTaskDetailAdapter.StudentTaskDetailHolder target;

  public StudentTaskDetailAdapter$StudentTaskDetailHolder_ViewBinding(StudentTaskDetailAdapter.StudentTaskDetailHolder target,
      View source) {
    this.target = target;

    // Each lookup is required: Utils.findRequiredViewAsType throws if the id is missing from the
    // row or the view is not of the given class, and the quoted field name is used in that
    // message.
    target.labelTv = Utils.findRequiredViewAsType(source, R.id.label_tv, "field 'labelTv'", RotateTextView.class);
    target.typeTv = Utils.findRequiredViewAsType(source, R.id.type_tv, "field 'typeTv'", TextView.class);
    target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
    target.pointTv = Utils.findRequiredViewAsType(source, R.id.point_tv, "field 'pointTv'", TextView.class);
    target.pointUnitTv = Utils.findRequiredViewAsType(source, R.id.point_unit_tv, "field 'pointUnitTv'", TextView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
  }

  @Override
  public void unbind() {
    StudentTaskDetailAdapter.StudentTaskDetailHolder target = this.target;
    // Nulling the stored target makes unbind one-shot, so a second call throws instead of doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelTv = null;
    target.typeTv = null;
    target.countTv = null;
    target.pointTv = null;
    target.pointUnitTv = null;
    target.tipTv = null;
  }
}
