/*
 * Connects the views of an inflated home layout to fields of a HomeFragment, routes taps on
 * eighteen of them to the fragment's single onViewClicked method, and undoes all of that on
 * unbind. The constructor looks up each id inside the given source view, casts it to the field's
 * declared type and stores it on the target. Clickable views are also kept in this object's own
 * fields so their listeners can be detached later. unbind may succeed only once after
 * construction: it clears every target field, then removes each stored listener, and a second call
 * throws.
 */
package com.galrovo.teacher.ui.fragment.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.galrovo.teacher.widget.calendarview.CalendarView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Holds the fragment being bound and, for each clickable view, the view whose listener was set, so
 * unbind can still reach those views after the fragment's own fields have been nulled.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; null afterwards marks the bindings as cleared.
   */
  private HomeFragment target;

  /**
   * Kept apart from target.avatarIv because unbind nulls the fragment field before it removes this
   * view's listener; each of the other View fields below follows the same pattern for its own
   * clickable view.
   */
  private View avatarIvView;

  private View nameTvView;

  private View messageLayoutView;

  private View teachToolsLayoutView;

  private View activityLayoutView;

  private View historyTaskLayoutView;

  private View createClassTvView;

  private View checkTaskLayoutView;

  private View unfinishedTaskLayoutView;

  private View notReleaseTaskLayoutView;

  private View toCheckLayoutView;

  private View dateSelectTvView;

  private View calendarDownIvView;

  private View seeVirtualClassTvView;

  private View seeReportTvView;

  private View releaseTaskTvView;

  private View assignTaskTvView;

  private View continueAssignTaskTvView;

  /**
   * Each lookup searches source and its descendants by id. If the id is missing, or the view is
   * not of the expected class, ButterKnife's Utils throws IllegalStateException with the
   * description string, so a changed layout fails here at bind time and not later as a null field.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // Reused for every clickable lookup so one reference can be both cast into the fragment field
    // and remembered for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.avatar_iv, "field 'avatarIv' and method 'onViewClicked'");
    target.avatarIv = Utils.castView(view, R.id.avatar_iv, "field 'avatarIv'", CircleImageView.class);
    avatarIvView = view;
    // ButterKnife's DebouncingOnClickListener drops repeated clicks that arrive in quick
    // succession before calling doClick. The same onViewClicked receives taps from all eighteen
    // sources, with the tapped view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.name_tv, "field 'nameTv' and method 'onViewClicked'");
    target.nameTv = Utils.castView(view, R.id.name_tv, "field 'nameTv'", TextView.class);
    nameTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that only show state are found and cast in one call, with no listener and no saved
    // reference, since unbind has nothing to detach from them.
    target.messageIv = Utils.findRequiredViewAsType(source, R.id.message_iv, "field 'messageIv'", ImageView.class);
    target.unreadMessageIv = Utils.findRequiredViewAsType(source, R.id.unread_message_iv, "field 'unreadMessageIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.message_layout, "field 'messageLayout' and method 'onViewClicked'");
    target.messageLayout = Utils.castView(view, R.id.message_layout, "field 'messageLayout'", RelativeLayout.class);
    messageLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.teach_tools_layout, "field 'teachToolsLayout' and method 'onViewClicked'");
    target.teachToolsLayout = Utils.castView(view, R.id.teach_tools_layout, "field 'teachToolsLayout'", RelativeLayout.class);
    teachToolsLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.activity_layout, "field 'activityLayout' and method 'onViewClicked'");
    target.activityLayout = Utils.castView(view, R.id.activity_layout, "field 'activityLayout'", RelativeLayout.class);
    activityLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.history_task_layout, "field 'historyTaskLayout' and method 'onViewClicked'");
    target.historyTaskLayout = Utils.castView(view, R.id.history_task_layout, "field 'historyTaskLayout'", RelativeLayout.class);
    historyTaskLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.create_class_tv, "field 'createClassTv' and method 'onViewClicked'");
    target.createClassTv = Utils.castView(view, R.id.create_class_tv, "field 'createClassTv'", TextView.class);
    createClassTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noClassLayout = Utils.findRequiredViewAsType(source, R.id.no_class_layout, "field 'noClassLayout'", CardView.class);
    target.checkTaskCountTv = Utils.findRequiredViewAsType(source, R.id.check_task_count_tv, "field 'checkTaskCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.check_task_layout, "field 'checkTaskLayout' and method 'onViewClicked'");
    target.checkTaskLayout = Utils.castView(view, R.id.check_task_layout, "field 'checkTaskLayout'", LinearLayout.class);
    checkTaskLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.unfinishedTaskCountTv = Utils.findRequiredViewAsType(source, R.id.unfinished_task_count_tv, "field 'unfinishedTaskCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.unfinished_task_layout, "field 'unfinishedTaskLayout' and method 'onViewClicked'");
    target.unfinishedTaskLayout = Utils.castView(view, R.id.unfinished_task_layout, "field 'unfinishedTaskLayout'", LinearLayout.class);
    unfinishedTaskLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.notReleaseTaskCountTv = Utils.findRequiredViewAsType(source, R.id.not_release_task_count_tv, "field 'notReleaseTaskCountTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.not_release_task_layout, "field 'notReleaseTaskLayout' and method 'onViewClicked'");
    target.notReleaseTaskLayout = Utils.castView(view, R.id.not_release_task_layout, "field 'notReleaseTaskLayout'", LinearLayout.class);
    notReleaseTaskLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain View with no cast, so any view class at this id satisfies the field;
    // lineView1 and lineView2 below are bound the same way.
    target.placeholderView = Utils.findRequiredView(source, R.id.placeholder_View, "field 'placeholderView'");
    target.taskLayout = Utils.findRequiredViewAsType(source, R.id.task_layout, "field 'taskLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.to_check_layout, "field 'toCheckLayout' and method 'onViewClicked'");
    target.toCheckLayout = Utils.castView(view, R.id.to_check_layout, "field 'toCheckLayout'", RelativeLayout.class);
    toCheckLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.taskSituationLayout = Utils.findRequiredViewAsType(source, R.id.task_situation_layout, "field 'taskSituationLayout'", LinearLayout.class);
    target.dateWeekTv = Utils.findRequiredViewAsType(source, R.id.date_week_tv, "field 'dateWeekTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.date_select_tv, "field 'dateSelectTv' and method 'onViewClicked'");
    target.dateSelectTv = Utils.castView(view, R.id.date_select_tv, "field 'dateSelectTv'", TextView.class);
    dateSelectTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cast requires the element at this id to be the app's own CalendarView widget or a
    // subclass of it; any other class throws during binding.
    target.calendarView = Utils.findRequiredViewAsType(source, R.id.calendar_View, "field 'calendarView'", CalendarView.class);
    view = Utils.findRequiredView(source, R.id.calendar_down_iv, "field 'calendarDownIv' and method 'onViewClicked'");
    target.calendarDownIv = Utils.castView(view, R.id.calendar_down_iv, "field 'calendarDownIv'", ImageView.class);
    calendarDownIvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.emptyIv = Utils.findRequiredViewAsType(source, R.id.empty_iv, "field 'emptyIv'", ImageView.class);
    target.tip1Tv = Utils.findRequiredViewAsType(source, R.id.tip_1_tv, "field 'tip1Tv'", TextView.class);
    target.tip2Tv = Utils.findRequiredViewAsType(source, R.id.tip_2_tv, "field 'tip2Tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.see_virtual_class_tv, "field 'seeVirtualClassTv' and method 'onViewClicked'");
    target.seeVirtualClassTv = Utils.castView(view, R.id.see_virtual_class_tv, "field 'seeVirtualClassTv'", TextView.class);
    seeVirtualClassTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.see_report_tv, "field 'seeReportTv' and method 'onViewClicked'");
    target.seeReportTv = Utils.castView(view, R.id.see_report_tv, "field 'seeReportTv'", TextView.class);
    seeReportTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.release_task_tv, "field 'releaseTaskTv' and method 'onViewClicked'");
    target.releaseTaskTv = Utils.castView(view, R.id.release_task_tv, "field 'releaseTaskTv'", TextView.class);
    releaseTaskTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.bottomToolsLayout = Utils.findRequiredViewAsType(source, R.id.bottom_tools_layout, "field 'bottomToolsLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.assign_task_tv, "field 'assignTaskTv' and method 'onViewClicked'");
    target.assignTaskTv = Utils.castView(view, R.id.assign_task_tv, "field 'assignTaskTv'", TextView.class);
    assignTaskTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.emptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'emptyLayout'", LinearLayout.class);
    target.contentLayout = Utils.findRequiredViewAsType(source, R.id.content_layout, "field 'contentLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.continue_assign_task_tv, "field 'continueAssignTaskTv' and method 'onViewClicked'");
    target.continueAssignTaskTv = Utils.castView(view, R.id.continue_assign_task_tv, "field 'continueAssignTaskTv'", TextView.class);
    continueAssignTaskTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.lineView1 = Utils.findRequiredView(source, R.id.line_view_1, "field 'lineView1'");
    target.lineView2 = Utils.findRequiredView(source, R.id.line_view_2, "field 'lineView2'");
    // Last lookup. If any earlier required lookup threw, the constructor never finishes, and the
    // fields and listeners already assigned before that point stay in place.
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.mSmartRefreshLayout, "field 'mSmartRefreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * Clears the fragment's view fields first, then detaches and drops each remembered clickable
   * view's listener. Listener removal works through this object's own references, which is why it
   * can run after the fragment fields are already null.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // The first call nulls this.target, so any later call throws here instead of clearing a second
    // time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // This binding drops its hold on the fragment at once; the local copy is still used for the
    // rest of the method.
    this.target = null;

    // After this, any fragment code that reads these fields sees null, so the views can be
    // collected even while the fragment instance is still referenced.
    target.avatarIv = null;
    target.nameTv = null;
    target.messageIv = null;
    target.unreadMessageIv = null;
    target.messageLayout = null;
    target.teachToolsLayout = null;
    target.activityLayout = null;
    target.historyTaskLayout = null;
    target.createClassTv = null;
    target.noClassLayout = null;
    target.checkTaskCountTv = null;
    target.checkTaskLayout = null;
    target.unfinishedTaskCountTv = null;
    target.unfinishedTaskLayout = null;
    target.notReleaseTaskCountTv = null;
    target.notReleaseTaskLayout = null;
    target.placeholderView = null;
    target.taskLayout = null;
    target.toCheckLayout = null;
    target.taskSituationLayout = null;
    target.dateWeekTv = null;
    target.dateSelectTv = null;
    target.calendarView = null;
    target.calendarDownIv = null;
    target.mRecyclerView = null;
    target.emptyIv = null;
    target.tip1Tv = null;
    target.tip2Tv = null;
    target.seeVirtualClassTv = null;
    target.seeReportTv = null;
    target.releaseTaskTv = null;
    target.bottomToolsLayout = null;
    target.assignTaskTv = null;
    target.emptyLayout = null;
    target.contentLayout = null;
    target.continueAssignTaskTv = null;
    target.lineView1 = null;
    target.lineView2 = null;
    target.mSmartRefreshLayout = null;

    // Each anonymous listener captured the final target parameter, so it keeps a reference to the
    // fragment. Removing it, then dropping the view field, releases both links.
    avatarIvView.setOnClickListener(null);
    avatarIvView = null;
    nameTvView.setOnClickListener(null);
    nameTvView = null;
    messageLayoutView.setOnClickListener(null);
    messageLayoutView = null;
    teachToolsLayoutView.setOnClickListener(null);
    teachToolsLayoutView = null;
    activityLayoutView.setOnClickListener(null);
    activityLayoutView = null;
    historyTaskLayoutView.setOnClickListener(null);
    historyTaskLayoutView = null;
    createClassTvView.setOnClickListener(null);
    createClassTvView = null;
    checkTaskLayoutView.setOnClickListener(null);
    checkTaskLayoutView = null;
    unfinishedTaskLayoutView.setOnClickListener(null);
    unfinishedTaskLayoutView = null;
    notReleaseTaskLayoutView.setOnClickListener(null);
    notReleaseTaskLayoutView = null;
    toCheckLayoutView.setOnClickListener(null);
    toCheckLayoutView = null;
    dateSelectTvView.setOnClickListener(null);
    dateSelectTvView = null;
    calendarDownIvView.setOnClickListener(null);
    calendarDownIvView = null;
    seeVirtualClassTvView.setOnClickListener(null);
    seeVirtualClassTvView = null;
    seeReportTvView.setOnClickListener(null);
    seeReportTvView = null;
    releaseTaskTvView.setOnClickListener(null);
    releaseTaskTvView = null;
    assignTaskTvView.setOnClickListener(null);
    assignTaskTvView = null;
    continueAssignTaskTvView.setOnClickListener(null);
    continueAssignTaskTvView = null;
  }
}
