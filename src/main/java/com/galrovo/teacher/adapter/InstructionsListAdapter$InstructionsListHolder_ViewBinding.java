/*
 * Attaches the group name text view and the list container of an InstructionsListAdapter row to
 * its holder, and clears them in unbind. The constructor is reached through ButterKnife.bind in
 * InstructionsListHolder. A missing id or a wrong view type throws, and a second unbind throws
 * because target is already null.
 */
package com.galrovo.teacher.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

public class InstructionsListAdapter$InstructionsListHolder_ViewBinding implements Unbinder {
  private InstructionsListAdapter.InstructionsListHolder target;

  public InstructionsListAdapter$InstructionsListHolder_ViewBinding(InstructionsListAdapter.InstructionsListHolder target, View source) {
    this.target = target;

    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.listLayout = Utils.findRequiredViewAsType(source, R.id.list_layout, "field 'listLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InstructionsListAdapter.InstructionsListHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameTv = null;
    target.listLayout = null;
  }
}
