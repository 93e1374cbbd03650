/*
 * Butter Knife view binding for ImagePagerActivity: the constructor finds the pager and the page
 * indicator label under the given root view and stores them in the activity's fields, and unbind
 * clears them again.
 */
package com.galrovo.teacher.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

public class ImagePagerActivity_ViewBinding implements Unbinder {
    private ImagePagerActivity target;

    /**
     * Binds against the window's decor view, so the activity's content must already be set; a
     * missing or wrongly typed view makes the lookup throw.
     */
    public ImagePagerActivity_ViewBinding(ImagePagerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ImagePagerActivity_ViewBinding(ImagePagerActivity target, View source) {
        this.target = target;

        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.m_viewpager, "field 'mViewpager'", ViewPager.class);
        target.indicatorTv = Utils.findRequiredViewAsType(source, R.id.indicator_tv, "field 'indicatorTv'", TextView.class);
    }

    @Override
    public void unbind() {
        ImagePagerActivity target = this.target;
        // The target is cleared on the first call, so a second unbind fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mViewpager = null;
        target.indicatorTv = null;
    }
}
