/*
 * Butter Knife binding for the difficult-points screen: the constructor finds the header, the
 * class name, cover, book and lesson views and the two lists under the root and assigns them to
 * the activity. It then wires the change view's click to onViewClicked. unbind clears the fields,
 * removes that click listener and drops the view reference, and throws if called twice.
 */
package com.galrovo.teacher.ui.activity.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.galrovo.teacher.widget.HeaderView;

public class DifficultPointsActivity_ViewBinding implements Unbinder {
    private DifficultPointsActivity target;

    /**
     * Kept so unbind can detach the click listener installed on it.
     */
    private View changeView;

    public DifficultPointsActivity_ViewBinding(DifficultPointsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DifficultPointsActivity_ViewBinding(DifficultPointsActivity target, View source) {
        this.target = target;

        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        target.classNameTv = Utils.findRequiredViewAsType(source, R.id.class_name_tv, "field 'classNameTv'", TextView.class);
        target.coverIv = Utils.findRequiredViewAsType(source, R.id.cover_iv, "field 'coverIv'", ImageView.class);
        target.bookTv = Utils.findRequiredViewAsType(source, R.id.book_tv, "field 'bookTv'", TextView.class);
        target.lessonTv = Utils.findRequiredViewAsType(source, R.id.lesson_tv, "field 'lessonTv'", TextView.class);
        target.taskRecyclerView = Utils.findRequiredViewAsType(source, R.id.task_RecyclerView, "field 'taskRecyclerView'", RecyclerView.class);
        target.exerciseRecyclerView = Utils.findRequiredViewAsType(source, R.id.exercise_RecyclerView, "field 'exerciseRecyclerView'", RecyclerView.class);
        // Only presence is required here, not a type, since the view is used just for clicks; the
        // message names the method it serves.
        changeView = Utils.findRequiredView(source, R.id.change_tv, "method 'onViewClicked'");
        // The debouncing listener ignores further clicks until the current one has been handled,
        // so a quick double tap opens the picker once.
        changeView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        DifficultPointsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
        target.classNameTv = null;
        target.coverIv = null;
        target.bookTv = null;
        target.lessonTv = null;
        target.taskRecyclerView = null;
        target.exerciseRecyclerView = null;

        // The listener refers to the target, so it is detached before the view reference is
        // dropped.
        changeView.setOnClickListener(null);
        changeView = null;
    }
}
