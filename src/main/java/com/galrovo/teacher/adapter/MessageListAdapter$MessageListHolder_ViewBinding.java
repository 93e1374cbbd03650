/*
 * Links a MessageListHolder to the eight views of its item layout and releases them again,
 * following ButterKnife's Unbinder contract. The constructor fills the holder fields from the
 * source view. unbind sets them to null and drops its own reference to the holder, so it may be
 * called once only.
 */
package com.galrovo.teacher.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

public class MessageListAdapter$MessageListHolder_ViewBinding implements Unbinder {
  private MessageListAdapter.MessageListHolder target;

  @UiThread
  public MessageListAdapter$MessageListHolder_ViewBinding(MessageListAdapter.MessageListHolder target,
      View source) {
    this.target = target;

    // Each typed lookup throws if its id is missing from source or the view has another type, and
    // the error message names the field.
    target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
    target.messageIv = Utils.findRequiredViewAsType(source, R.id.message_iv, "field 'messageIv'", ImageView.class);
    target.messageTitleTv = Utils.findRequiredViewAsType(source, R.id.message_title_tv, "field 'messageTitleTv'", TextView.class);
    target.unreadIv = Utils.findRequiredViewAsType(source, R.id.unread_iv, "field 'unreadIv'", ImageView.class);
    target.contentTv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'contentTv'", TextView.class);
    // placeholderView and lineView are fetched as plain View with no type check, matching how the
    // holder declares them.
    target.placeholderView = Utils.findRequiredView(source, R.id.placeholder_view, "field 'placeholderView'");
    target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    target.detailTv = Utils.findRequiredViewAsType(source, R.id.detail_tv, "field 'detailTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListAdapter.MessageListHolder target = this.target;
    // Throwing here makes a repeated unbind fail at once instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;
    target.messageIv = null;
    target.messageTitleTv = null;
    target.unreadIv = null;
    target.contentTv = null;
    target.placeholderView = null;
    target.lineView = null;
    target.detailTv = null;
  }
}
