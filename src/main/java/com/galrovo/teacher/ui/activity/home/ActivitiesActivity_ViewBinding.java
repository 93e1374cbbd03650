/*
 * Butter Knife binding for the activities screen: looks up the header, the tab strip and the pager
 * under the root and sets them on the activity; unbind clears the three fields and the stored
 * target, and throws on a second call.
 */
package com.galrovo.teacher.ui.activity.home;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.galrovo.teacher.R;
import com.galrovo.teacher.widget.HeaderView;

public class ActivitiesActivity_ViewBinding implements Unbinder {
    private ActivitiesActivity target;

    public ActivitiesActivity_ViewBinding(ActivitiesActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ActivitiesActivity_ViewBinding(ActivitiesActivity target, View source) {
        this.target = target;

        // Each lookup throws if the view is absent or not of the given class, naming the field in
        // the message.
        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.m_TabLayout, "field 'mTabLayout'", XTabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.m_viewpager, "field 'mViewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        ActivitiesActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
        target.mTabLayout = null;
        target.mViewpager = null;
    }
}
