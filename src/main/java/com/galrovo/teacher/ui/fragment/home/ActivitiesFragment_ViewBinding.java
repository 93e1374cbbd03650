/*
 * Fills the list, empty-state layout and refresh layout fields of an ActivitiesFragment from its
 * root view and clears them in unbind. No listeners are set, so unbind only nulls fields, and it
 * may run only once.
 */
package com.galrovo.teacher.ui.fragment.home;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ActivitiesFragment_ViewBinding implements Unbinder {
    private ActivitiesFragment target;

    /**
     * Only a constructor taking a view exists, and source must be the fragment's inflated root
     * view; every lookup is required.
     */
    public ActivitiesFragment_ViewBinding(ActivitiesFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mNoDataLt = Utils.findRequiredViewAsType(source, R.id.m_no_data_lt, "field 'mNoDataLt'", RelativeLayout.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ActivitiesFragment target = this.target;
        // A second unbind throws instead of nulling the fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mNoDataLt = null;
        target.refreshLayout = null;
    }
}
