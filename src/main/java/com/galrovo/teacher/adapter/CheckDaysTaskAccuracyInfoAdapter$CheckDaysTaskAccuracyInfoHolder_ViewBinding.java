/*
 * Connects the avatar, name and count views of one student row to the fields of
 * CheckDaysTaskAccuracyInfoAdapter.CheckDaysTaskAccuracyInfoHolder. That holder's constructor
 * calls ButterKnife.bind, which creates this binding. unbind() releases the view references.
 */
package com.galrovo.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CheckDaysTaskAccuracyInfoAdapter$CheckDaysTaskAccuracyInfoHolder_ViewBinding implements Unbinder {
  private CheckDaysTaskAccuracyInfoAdapter.CheckDaysTaskAccuracyInfoHolder target;

  public CheckDaysTaskAccuracyInfoAdapter$CheckDaysTaskAccuracyInfoHolder_ViewBinding(
      CheckDaysTaskAccuracyInfoAdapter.CheckDaysTaskAccuracyInfoHolder target, View source) {
    this.target = target;

    // The avatar is requested as a CircleImageView. A view of another class under this id makes
    // binding fail with the quoted field name.
    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.accuracyTv = Utils.findRequiredViewAsType(source, R.id.accuracy_tv, "field 'accuracyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Reading and then nulling the target lets the first call succeed. Any later call throws
    // "Bindings already cleared."
    CheckDaysTaskAccuracyInfoAdapter.CheckDaysTaskAccuracyInfoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIv = null;
    target.nameTv = null;
    target.accuracyTv = null;
  }
}
