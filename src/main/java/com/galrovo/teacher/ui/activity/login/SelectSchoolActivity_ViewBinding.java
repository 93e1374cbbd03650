/*
 * Links SelectSchoolActivity's view fields to views found under a root view and sends clicks on
 * four views to its onViewClicked. The one-argument constructor uses the activity window's decor
 * view as that root. Each lookup is a required one, so a missing id or a wrong view type fails
 * right away with the quoted field description. unbind undoes everything: it clears the fields,
 * removes the click listeners and drops its reference to the activity, and it may be called only
 * once.
 */
package com.galrovo.teacher.ui.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.galrovo.teacher.widget.CharIndexView;
import com.galrovo.teacher.widget.HeaderView;

public class SelectSchoolActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private SelectSchoolActivity target;

  /**
   * The clickable views are kept only so unbind can remove their listeners.
   */
  private View searchClickView;

  private View deleteEditClickView;

  private View editAddressClickView;

  private View noFoundSchoolClickView;

  public SelectSchoolActivity_ViewBinding(SelectSchoolActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SelectSchoolActivity_ViewBinding(final SelectSchoolActivity target, View source) {
    this.target = target;

    View view;
    target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'addressTv'", TextView.class);
    // The view is looked up once and used for both the field and the click listener; the
    // description names both uses so a lookup error points at each.
    view = Utils.findRequiredView(source, R.id.edit_address_tv, "field 'editAddressTv' and method 'onViewClicked'");
    target.editAddressTv = Utils.castView(view, R.id.edit_address_tv, "field 'editAddressTv'", TextView.class);
    editAddressClickView = view;
    // DebouncingOnClickListener drops a click that follows another too quickly, so a double tap
    // does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.addressLayout = Utils.findRequiredViewAsType(source, R.id.address_layout, "field 'addressLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.search_iv, "field 'searchIv' and method 'onViewClicked'");
    target.searchIv = Utils.castView(view, R.id.search_iv, "field 'searchIv'", ImageView.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.delete_edit_iv, "field 'deleteEditIv' and method 'onViewClicked'");
    target.deleteEditIv = Utils.castView(view, R.id.delete_edit_iv, "field 'deleteEditIv'", ImageView.class);
    deleteEditClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.searchLayout = Utils.findRequiredViewAsType(source, R.id.search_layout, "field 'searchLayout'", LinearLayout.class);
    target.schoolRecyclerView = Utils.findRequiredViewAsType(source, R.id.school_RecyclerView, "field 'schoolRecyclerView'", RecyclerView.class);
    target.charIndexView = Utils.findRequiredViewAsType(source, R.id.charIndexView, "field 'charIndexView'", CharIndexView.class);
    target.tvIndex = Utils.findRequiredViewAsType(source, R.id.tv_index, "field 'tvIndex'", TextView.class);
    // This view has no field in the activity; it is looked up only to attach the click handler.
    view = Utils.findRequiredView(source, R.id.no_found_school_tv, "method 'onViewClicked'");
    noFoundSchoolClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SelectSchoolActivity target = this.target;
    // A second call fails here instead of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headerView = null;
    target.addressTv = null;
    target.editAddressTv = null;
    target.addressLayout = null;
    target.searchIv = null;
    target.searchEt = null;
    target.deleteEditIv = null;
    target.searchLayout = null;
    target.schoolRecyclerView = null;
    target.charIndexView = null;
    target.tvIndex = null;

    // Removing the listeners drops the anonymous listeners, each holding the activity as target,
    // from views that may outlive it.
    editAddressClickView.setOnClickListener(null);
    editAddressClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    deleteEditClickView.setOnClickListener(null);
    deleteEditClickView = null;
    noFoundSchoolClickView.setOnClickListener(null);
    noFoundSchoolClickView = null;
  }
}
