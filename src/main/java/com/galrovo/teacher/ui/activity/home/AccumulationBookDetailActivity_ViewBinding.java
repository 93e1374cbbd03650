/*
 * Binds AccumulationBookDetailActivity's eight view fields to views found by id under a root view,
 * and clears them again in unbind. No listeners are attached, so unbind only nulls fields, and it
 * throws if called a second time.
 */
package com.galrovo.teacher.ui.activity.home;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.galrovo.teacher.R;
import com.galrovo.teacher.widget.HeaderView;

public class AccumulationBookDetailActivity_ViewBinding implements Unbinder {
  private AccumulationBookDetailActivity target;

  public AccumulationBookDetailActivity_ViewBinding(AccumulationBookDetailActivity target) {
    // Searches from the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public AccumulationBookDetailActivity_ViewBinding(AccumulationBookDetailActivity target,
      View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field if the id is missing or the view
    // has another type.
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.mImageView, "field 'mImageView'", ShapedImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.writerTv = Utils.findRequiredViewAsType(source, R.id.writer_tv, "field 'writerTv'", TextView.class);
    target.bookTypeTv = Utils.findRequiredViewAsType(source, R.id.book_type_tv, "field 'bookTypeTv'", TextView.class);
    target.wordNumberTv = Utils.findRequiredViewAsType(source, R.id.word_number_tv, "field 'wordNumberTv'", TextView.class);
    target.chaptersNumberTv = Utils.findRequiredViewAsType(source, R.id.chapters_number_tv, "field 'chaptersNumberTv'", TextView.class);
    target.briefContentTv = Utils.findRequiredViewAsType(source, R.id.brief_content_tv, "field 'briefContentTv'", TextView.class);
  }

  @Override
  public void unbind() {
    AccumulationBookDetailActivity target = this.target;
    // The target field doubles as the bound flag. It is cleared here, so a repeated unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields releases the activity's hold on its views.
    target.headerView = null;
    target.mImageView = null;
    target.nameTv = null;
    target.writerTv = null;
    target.bookTypeTv = null;
    target.wordNumberTv = null;
    target.chaptersNumberTv = null;
    target.briefContentTv = null;
  }
}
