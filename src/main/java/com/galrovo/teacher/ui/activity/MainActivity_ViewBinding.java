/*
 * Binds MainActivity's fragment container and its four bottom tabs (icon, label and clickable
 * layout each) to the activity's fields by looking up view ids under a root view. Clicks on each
 * of the four tab layouts are routed to the activity's single onViewClicked handler. The four
 * layout views are also kept in this binder's own fields, so unbind can detach their click
 * listeners after it has nulled the activity's references. Every lookup is "required", so the
 * binder must be built after the activity's content view has been inflated. unbind works once; a
 * second call throws.
 */
package com.galrovo.teacher.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Holds the bound activity until unbind; null afterwards is the marker that the bindings were
     * already cleared.
     */
    private MainActivity target;

    /**
     * Separate copies of the clickable tab layouts, owned by the binder, so their listeners can
     * still be removed in unbind even though the activity's own fields are nulled first.
     */
    private View homeTabHomeLayoutView;
    private View homeTabClassLayoutView;
    private View homeTabReportLayoutView;
    private View homeTabMineLayoutView;

    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the search root, so any view anywhere in the activity's
        // window can be found.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;

        target.containerFragment = Utils.findRequiredViewAsType(source, R.id.container_fragment, "field 'containerFragment'", FrameLayout.class);
        target.homeTabHomeIv = Utils.findRequiredViewAsType(source, R.id.home_tab_home_iv, "field 'homeTabHomeIv'", ImageView.class);
        target.homeTabHomeTv = Utils.findRequiredViewAsType(source, R.id.home_tab_home_tv, "field 'homeTabHomeTv'", TextView.class);
        // One local is reused for each of the four clickable layouts: it is looked up as a plain
        // View, cast into the activity field, stored in the binder and given a listener.
        View view;
        // The description names both the field and the click method, so a missing id reports both
        // uses in its error.
        view = Utils.findRequiredView(source, R.id.home_tab_home_Layout, "field 'homeTabHomeLayout' and method 'onViewClicked'");
        target.homeTabHomeLayout = Utils.castView(view, R.id.home_tab_home_Layout, "field 'homeTabHomeLayout'", RelativeLayout.class);
        homeTabHomeLayoutView = view;
        // ButterKnife's debouncing listener ignores rapid repeat clicks; all four tabs call the
        // same onViewClicked with the tapped view, so the handler receives which tab was tapped.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.homeTabClassIv = Utils.findRequiredViewAsType(source, R.id.home_tab_class_iv, "field 'homeTabClassIv'", ImageView.class);
        target.homeTabClassTv = Utils.findRequiredViewAsType(source, R.id.home_tab_class_tv, "field 'homeTabClassTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.home_tab_class_Layout, "field 'homeTabClassLayout' and method 'onViewClicked'");
        target.homeTabClassLayout = Utils.castView(view, R.id.home_tab_class_Layout, "field 'homeTabClassLayout'", RelativeLayout.class);
        homeTabClassLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.homeTabReportIv = Utils.findRequiredViewAsType(source, R.id.home_tab_report_iv, "field 'homeTabReportIv'", ImageView.class);
        target.homeTabReportTv = Utils.findRequiredViewAsType(source, R.id.home_tab_report_tv, "field 'homeTabReportTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.home_tab_report_Layout, "field 'homeTabReportLayout' and method 'onViewClicked'");
        target.homeTabReportLayout = Utils.castView(view, R.id.home_tab_report_Layout, "field 'homeTabReportLayout'", RelativeLayout.class);
        homeTabReportLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.homeTabMineIv = Utils.findRequiredViewAsType(source, R.id.home_tab_mine_iv, "field 'homeTabMineIv'", ImageView.class);
        target.homeTabMineTv = Utils.findRequiredViewAsType(source, R.id.home_tab_mine_tv, "field 'homeTabMineTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.home_tab_mine_Layout, "field 'homeTabMineLayout' and method 'onViewClicked'");
        target.homeTabMineLayout = Utils.castView(view, R.id.home_tab_mine_Layout, "field 'homeTabMineLayout'", RelativeLayout.class);
        homeTabMineLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        // Guards against a double unbind: the first call nulls target, so the second one throws
        // here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are reset, so any later unbind call hits the guard above.
        this.target = null;

        target.containerFragment = null;
        target.homeTabHomeIv = null;
        target.homeTabHomeTv = null;
        target.homeTabHomeLayout = null;
        target.homeTabClassIv = null;
        target.homeTabClassTv = null;
        target.homeTabClassLayout = null;
        target.homeTabReportIv = null;
        target.homeTabReportTv = null;
        target.homeTabReportLayout = null;
        target.homeTabMineIv = null;
        target.homeTabMineTv = null;
        target.homeTabMineLayout = null;

        // Listeners are removed through the binder's own references, because the matching activity
        // fields were already set to null above.
        homeTabHomeLayoutView.setOnClickListener(null);
        homeTabHomeLayoutView = null;
        homeTabClassLayoutView.setOnClickListener(null);
        homeTabClassLayoutView = null;
        homeTabReportLayoutView.setOnClickListener(null);
        homeTabReportLayoutView = null;
        homeTabMineLayoutView.setOnClickListener(null);
        homeTabMineLayoutView = null;
    }
}
