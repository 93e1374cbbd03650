/*
 * Connects the cover, video-mark, delete and tip views of one image-grid cell to the fields of
 * AddImageAdapter.AddImageHolder. The constructor looks each view up by id in the cell. unbind()
 * clears them and may run only once.
 */
package com.galrovo.teacher.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.galrovo.teacher.widget.SquaredMLImageView;

public class AddImageAdapter$AddImageHolder_ViewBinding implements Unbinder {
  private AddImageAdapter.AddImageHolder target;

  public AddImageAdapter$AddImageHolder_ViewBinding(AddImageAdapter.AddImageHolder target,
      View source) {
    this.target = target;

    // Stops at the first id that is missing or not of the requested type, and reports the quoted
    // field name.
    target.coverIv = Utils.findRequiredViewAsType(source, R.id.cover_iv, "field 'coverIv'", SquaredMLImageView.class);
    target.videoIv = Utils.findRequiredViewAsType(source, R.id.video_iv, "field 'videoIv'", ImageView.class);
    target.deleteIv = Utils.findRequiredViewAsType(source, R.id.delete_iv, "field 'deleteIv'", ImageView.class);
    target.tipTv = Utils.findRequiredViewAsType(source, R.id.tip_tv, "field 'tipTv'", TextView.class);
  }

  @Override
  public void unbind() {
    // Clears the target before nulling the views. A repeated call therefore hits the null check
    // and throws IllegalStateException.
    AddImageAdapter.AddImageHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.coverIv = null;
    target.videoIv = null;
    target.deleteIv = null;
    target.tipTv = null;
  }
}
