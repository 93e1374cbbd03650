/*
 * Butter Knife binding for the image selector: finds the header and the grid under the root view
 * and assigns them to the activity's fields; unbind nulls them so the views are not kept after
 * teardown.
 */
package com.galrovo.teacher.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.galrovo.teacher.widget.HeaderView;

public class MyMultiImageSelectorActivity_ViewBinding implements Unbinder {
    private MyMultiImageSelectorActivity target;

    public MyMultiImageSelectorActivity_ViewBinding(MyMultiImageSelectorActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public MyMultiImageSelectorActivity_ViewBinding(MyMultiImageSelectorActivity target, View source) {
        this.target = target;

        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        MyMultiImageSelectorActivity target = this.target;
        // The target is cleared on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
        target.mRecyclerView = null;
    }
}
