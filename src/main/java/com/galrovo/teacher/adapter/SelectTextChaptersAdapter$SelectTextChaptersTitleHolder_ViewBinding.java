/*
 * Finds the unit title text and the nested lesson list of one chapter row and stores them in the
 * holder; it fails with the field name when an id is missing or has the wrong type. The holder
 * constructor needs mRecyclerView to be set here before it attaches a layout manager. unbind
 * clears both fields and throws on a second call.
 */
package com.galrovo.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

public class SelectTextChaptersAdapter$SelectTextChaptersTitleHolder_ViewBinding implements Unbinder {
  private SelectTextChaptersAdapter.SelectTextChaptersTitleHolder target;

  public SelectTextChaptersAdapter$SelectTextChaptersTitleHolder_ViewBinding(
      SelectTextChaptersAdapter.SelectTextChaptersTitleHolder target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectTextChaptersAdapter.SelectTextChaptersTitleHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.mRecyclerView = null;
  }
}
