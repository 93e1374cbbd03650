/*
 * Binds the compression dialog's ring progress bar from a source view and clears that one
 * reference on unbind. There are no listeners to detach, and a second unbind throws.
 */
package com.galrovo.teacher.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

import io.netopen.hotbitmapgg.library.view.RingProgressBar;

public class VideoCompressDialog_ViewBinding implements Unbinder {
  private VideoCompressDialog target;

  public VideoCompressDialog_ViewBinding(VideoCompressDialog target, View source) {
    this.target = target;

    target.compressProgress = Utils.findRequiredViewAsType(source, R.id.compress_Progress, "field 'compressProgress'", RingProgressBar.class);
  }

  @Override
  public void unbind() {
    VideoCompressDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.compressProgress = null;
  }
}
