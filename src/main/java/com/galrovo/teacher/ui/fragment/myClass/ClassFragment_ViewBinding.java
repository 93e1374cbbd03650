/*
 * Points ClassFragment's tab layout and pager fields at the views with those ids in the given root
 * view, and clears them again on unbind.
 */
package com.galrovo.teacher.ui.fragment.myClass;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.androidkun.xtablayout.XTabLayout;
import com.galrovo.teacher.R;

public class ClassFragment_ViewBinding implements Unbinder {
    private ClassFragment target;

    @UiThread
    public ClassFragment_ViewBinding(ClassFragment target, View source) {
        this.target = target;

        // A missing id or a view of another type makes the lookup throw, and the message names the
        // field.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.m_TabLayout, "field 'mTabLayout'", XTabLayout.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.m_viewpager, "field 'mViewpager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ClassFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewpager = null;
    }
}
