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
        source.findViewById(R.id.reading_evaluation_tv).setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onReadingEvaluationClicked();
            }
        });
    }

    @Override
    public void unbind() {
        TeachToolsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
    }
}
