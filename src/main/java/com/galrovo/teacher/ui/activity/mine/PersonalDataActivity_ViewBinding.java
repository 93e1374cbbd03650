/*
 * Fills PersonalDataActivity's ten view fields from a root view and puts click listeners on five
 * of them. All five call the activity's one onViewClicked, which switches on the view id. Each
 * clickable view is also kept in its own field so unbind can remove its listener. unbind clears
 * the activity's fields first, then the listeners, and works only once.
 */
package com.galrovo.teacher.ui.activity.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.galrovo.teacher.widget.HeaderView;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalDataActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses null to detect a repeated call.
   */
  private PersonalDataActivity target;

  /**
   * These five references exist only for unbind. The listeners capture the activity, so removing
   * them stops the views from keeping it reachable.
   */
  private View avatarIvClickView;

  private View avatarLayoutClickView;

  private View nameLayoutClickView;

  private View sexLayoutClickView;

  private View schoolLayoutClickView;

  public PersonalDataActivity_ViewBinding(PersonalDataActivity target) {
    // Uses the decor view as the root, so the ids are searched across the whole window and the
    // layout must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous listeners below capture it.
   */
  public PersonalDataActivity_ViewBinding(final PersonalDataActivity target, View source) {
    this.target = target;

    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    View view;
    // The lookup and the cast are separate steps so the same View can be stored in the field and
    // also given a listener. Either step throws IllegalStateException naming the field and method
    // if the id is missing or the type differs.
    view = Utils.findRequiredView(source, R.id.avatar_iv, "field 'avatarIv' and method 'onViewClicked'");
    target.avatarIv = Utils.castView(view, R.id.avatar_iv, "field 'avatarIv'", CircleImageView.class);
    avatarIvClickView = view;
    // Repeat clicks that arrive before the first is handled are dropped, so a double tap on the
    // avatar opens one picker, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views with no click handler need only the typed lookup.
    target.avatarNextIv = Utils.findRequiredViewAsType(source, R.id.avatar_next_iv, "field 'avatarNextIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.avatar_layout, "field 'avatarLayout' and method 'onViewClicked'");
    target.avatarLayout = Utils.castView(view, R.id.avatar_layout, "field 'avatarLayout'", RelativeLayout.class);
    avatarLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.name_layout, "field 'nameLayout' and method 'onViewClicked'");
    target.nameLayout = Utils.castView(view, R.id.name_layout, "field 'nameLayout'", RelativeLayout.class);
    nameLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.sexTv = Utils.findRequiredViewAsType(source, R.id.sex_tv, "field 'sexTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sex_layout, "field 'sexLayout' and method 'onViewClicked'");
    target.sexLayout = Utils.castView(view, R.id.sex_layout, "field 'sexLayout'", RelativeLayout.class);
    sexLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.schoolTv = Utils.findRequiredViewAsType(source, R.id.school_tv, "field 'schoolTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.school_layout, "field 'schoolLayout' and method 'onViewClicked'");
    target.schoolLayout = Utils.castView(view, R.id.school_layout, "field 'schoolLayout'", RelativeLayout.class);
    schoolLayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PersonalDataActivity target = this.target;
    // A second call to unbind fails here, before it can reach the already-nulled click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.avatarIv = null;
    target.avatarNextIv = null;
    target.avatarLayout = null;
    target.nameTv = null;
    target.nameLayout = null;
    target.sexTv = null;
    target.sexLayout = null;
    target.schoolTv = null;
    target.schoolLayout = null;

    avatarIvClickView.setOnClickListener(null);
    avatarIvClickView = null;
    avatarLayoutClickView.setOnClickListener(null);
    avatarLayoutClickView = null;
    nameLayoutClickView.setOnClickListener(null);
    nameLayoutClickView = null;
    sexLayoutClickView.setOnClickListener(null);
    sexLayoutClickView = null;
    schoolLayoutClickView.setOnClickListener(null);
    schoolLayoutClickView = null;
  }
}
