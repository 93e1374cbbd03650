/*
 * Wires the two views of a completed-result row into its holder and later releases them. The
 * constructor looks up the avatar and the name view by id in the row view, and it throws if either
 * view is absent or has another type. unbind nulls both fields and the stored target.
 */
package com.galrovo.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class ExercisesCompleteInfoAdapter$ExercisesCompleteInfoHolder_ViewBinding implements Unbinder {
  private ExercisesCompleteInfoAdapter.ExercisesCompleteInfoHolder target;

  @UiThread
  public ExercisesCompleteInfoAdapter$ExercisesCompleteInfoHolder_ViewBinding(
      ExercisesCompleteInfoAdapter.ExercisesCompleteInfoHolder target, View source) {
    this.target = target;

    target.avatarIv = Utils.findRequiredViewAsType(source, R.id.avatar_iv, "field 'avatarIv'", CircleImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
  }

  @Override
  public void unbind() {
    ExercisesCompleteInfoAdapter.ExercisesCompleteInfoHolder target = this.target;
    // The target is read once and then cleared, so a second unbind finds null and throws instead
    // of clearing nothing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarIv = null;
    target.nameTv = null;
  }
}
