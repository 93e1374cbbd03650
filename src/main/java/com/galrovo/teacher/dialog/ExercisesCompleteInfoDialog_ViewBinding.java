/*
 * Binds the title text, close icon and list of an ExercisesCompleteInfoDialog to the dialog's
 * fields, and sends close-icon taps to its onViewClicked. The one-argument constructor searches
 * the dialog window's decor view. unbind nulls the fields and detaches the listener, and it may
 * run only once per binding.
 */
package com.galrovo.teacher.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

public class ExercisesCompleteInfoDialog_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the dialog's fields; it becomes null after unbind, which is how a
     * second call is detected.
     */
    private ExercisesCompleteInfoDialog target;

    /**
     * Kept only so unbind can remove the click listener from the same view.
     */
    private View closeIvView;

    public ExercisesCompleteInfoDialog_ViewBinding(ExercisesCompleteInfoDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public ExercisesCompleteInfoDialog_ViewBinding(final ExercisesCompleteInfoDialog target, View source) {
        this.target = target;

        View view;
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.close_iv, "field 'closeIv' and method 'onViewClicked'");
        target.closeIv = Utils.castView(view, R.id.close_iv, "field 'closeIv'", ImageView.class);
        closeIvView = view;
        // ButterKnife's debouncing listener drops repeat taps that arrive in quick succession, so
        // a double tap closes once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.m_RecyclerView, "field 'mRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ExercisesCompleteInfoDialog target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleTv = null;
        target.closeIv = null;
        target.mRecyclerView = null;

        closeIvView.setOnClickListener(null);
        closeIvView = null;
    }
}
