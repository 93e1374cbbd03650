/*
 * Finds the single school-name text view in a school row and stores it in the holder; it fails
 * with the field name if the view is missing or is not a TextView. unbind clears the field and
 * throws if it is called a second time.
 */
package com.galrovo.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

public class SchoolListAdapter$SchoolListHolder_ViewBinding implements Unbinder {
  private SchoolListAdapter.SchoolListHolder target;

  public SchoolListAdapter$SchoolListHolder_ViewBinding(SchoolListAdapter.SchoolListHolder target, View source) {
    this.target = target;

    target.schoolTextView = Utils.findRequiredViewAsType(source, R.id.school_TextView, "field 'schoolTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    SchoolListAdapter.SchoolListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.schoolTextView = null;
  }
}
