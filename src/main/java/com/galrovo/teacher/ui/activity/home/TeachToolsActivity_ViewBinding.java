/*
 * Binds the tools screen's header and attaches one debouncing click listener to each tool entry,
 * each calling onToolClicked. unbind clears the header field and the target, and throws if it is
 * called twice.
 */
package com.galrovo.teacher.ui.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.galrovo.teacher.widget.HeaderView;

public class TeachToolsActivity_ViewBinding implements Unbinder {
    private TeachToolsActivity target;

    public TeachToolsActivity_ViewBinding(TeachToolsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public TeachToolsActivity_ViewBinding(final TeachToolsActivity target, View source) {
        this.target = target;

        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        // Looping over the ids wires the three entries identically. No references to these views
        // are stored, so unbind does not touch them.
        for (int id : new int[]{R.id.reading_evaluation_tv, R.id.accumulation_search_tv, R.id.difficult_points_tv}) {
            Utils.findRequiredView(source, id, "method 'onToolClicked'").setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    target.onToolClicked(p0);
                }
            });
        }
    }

    @Override
    public void unbind() {
        TeachToolsActivity target = this.target;
        // A second unbind fails here because the target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
    }
}
