/*
 * Binds the six text views of one class row into the holder's fields by id and clears them on
 * unbind. Every lookup is required, so the row layout must contain all six ids with
 * TextView-compatible views or binding throws.
 */
package com.galrovo.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

public class ClassManageAdapter$ClassManageHolder_ViewBinding implements Unbinder {
  private ClassManageAdapter.ClassManageHolder target;

  public ClassManageAdapter$ClassManageHolder_ViewBinding(ClassManageAdapter.ClassManageHolder target,
      View source) {
    this.target = target;

    // The quoted field name only appears in the error message raised when the view is missing or
    // has the wrong type.
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.teacherNumTv = Utils.findRequiredViewAsType(source, R.id.teacher_num_tv, "field 'teacherNumTv'", TextView.class);
    target.studentNumTv = Utils.findRequiredViewAsType(source, R.id.student_num_tv, "field 'studentNumTv'", TextView.class);
    target.classCodeTv = Utils.findRequiredViewAsType(source, R.id.class_code_tv, "field 'classCodeTv'", TextView.class);
    target.copyTv = Utils.findRequiredViewAsType(source, R.id.copy_tv, "field 'copyTv'", TextView.class);
    target.inviteStudentTv = Utils.findRequiredViewAsType(source, R.id.invite_student_tv, "field 'inviteStudentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ClassManageAdapter.ClassManageHolder target = this.target;
    // Guards against a second unbind; after the first call target is null, so any later call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.teacherNumTv = null;
    target.studentNumTv = null;
    target.classCodeTv = null;
    target.copyTv = null;
    target.inviteStudentTv = null;
  }
}
