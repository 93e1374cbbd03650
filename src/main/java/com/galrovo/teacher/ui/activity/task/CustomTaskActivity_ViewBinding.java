/*
 * Binds the custom-task screen's header, name and content inputs, time and grade labels, image
 * list and submit button to the activity's fields. Five views are hooked to the one onViewClicked
 * handler: the submit-type row, the name clear icon, the submit button and the start-time and
 * end-time rows. Each clickable view is also kept in a private field, so unbind can remove its
 * listener after the activity's field has been cleared. The binding must be built after the
 * content view is set, and unbind may run only once.
 */
package com.galrovo.teacher.ui.activity.task;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.galrovo.teacher.widget.HeaderView;

public class CustomTaskActivity_ViewBinding implements Unbinder {
    private CustomTaskActivity target;

    /**
     * These private copies of the clickable views are what unbind uses to detach listeners,
     * because by then it has already set the matching activity fields to null.
     */
    private View commitTypeLayoutView;
    private View nameDeleteIvView;
    private View commitTvView;
    private View startTimeLayoutView;
    private View endTimeLayoutView;

    public CustomTaskActivity_ViewBinding(CustomTaskActivity target) {
        // Searches from the window's decor view, so setContentView must come first.
        this(target, target.getWindow().getDecorView());
    }

    public CustomTaskActivity_ViewBinding(final CustomTaskActivity target, View source) {
        this.target = target;

        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        // One local is reused for each clickable view: find it, cast it into its field, remember
        // it, then attach the listener.
        View view;
        // findRequiredView throws if the id is not in the layout, and the description string names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.commit_type_layout, "field 'commitTypeLayout' and method 'onViewClicked'");
        // castView checks that the found view is a RelativeLayout and reports the field
        // description if it is not.
        target.commitTypeLayout = Utils.castView(view, R.id.commit_type_layout, "field 'commitTypeLayout'", RelativeLayout.class);
        commitTypeLayoutView = view;
        // Repeat clicks are ignored until the main thread re-enables the debouncer. All five
        // listeners call the same onViewClicked, which must branch on the view's id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The name input gets no listener here; only the clear icon beside it does.
        target.nameEt = Utils.findRequiredViewAsType(source, R.id.name_et, "field 'nameEt'", EditText.class);
        view = Utils.findRequiredView(source, R.id.name_delete_iv, "field 'nameDeleteIv' and method 'onViewClicked'");
        target.nameDeleteIv = Utils.castView(view, R.id.name_delete_iv, "field 'nameDeleteIv'", ImageView.class);
        nameDeleteIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Count, content, start and end time, grade, submit-type text and the image list are bound
        // as plain fields with no click handling.
        target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
        target.contentEt = Utils.findRequiredViewAsType(source, R.id.content_et, "field 'contentEt'", EditText.class);
        target.startTimeTv = Utils.findRequiredViewAsType(source, R.id.start_time_tv, "field 'startTimeTv'", TextView.class);
        target.endTimeTv = Utils.findRequiredViewAsType(source, R.id.end_time_tv, "field 'endTimeTv'", TextView.class);
        target.gradeTv = Utils.findRequiredViewAsType(source, R.id.grade_tv, "field 'gradeTv'", TextView.class);
        target.commitTypeTv = Utils.findRequiredViewAsType(source, R.id.commit_type_tv, "field 'commitTypeTv'", TextView.class);
        target.imageRecyclerView = Utils.findRequiredViewAsType(source, R.id.image_RecyclerView, "field 'imageRecyclerView'", RecyclerView.class);
        // The submit button is bound like the layouts above: it is both a field and a click
        // source.
        view = Utils.findRequiredView(source, R.id.commit_tv, "field 'commitTv' and method 'onViewClicked'");
        target.commitTv = Utils.castView(view, R.id.commit_tv, "field 'commitTv'", TextView.class);
        commitTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.start_time_layout, "field 'startTimeLayout' and method 'onViewClicked'");
        target.startTimeLayout = Utils.castView(view, R.id.start_time_layout, "field 'startTimeLayout'", RelativeLayout.class);
        startTimeLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.end_time_layout, "field 'endTimeLayout' and method 'onViewClicked'");
        target.endTimeLayout = Utils.castView(view, R.id.end_time_layout, "field 'endTimeLayout'", RelativeLayout.class);
        endTimeLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        CustomTaskActivity target = this.target;
        // A second unbind throws because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // The activity's view fields are cleared first so the activity stops holding the views;
        // the listeners are then removed through the private copies.
        target.headerView = null;
        target.commitTypeLayout = null;
        target.nameEt = null;
        target.nameDeleteIv = null;
        target.countTv = null;
        target.contentEt = null;
        target.startTimeTv = null;
        target.endTimeTv = null;
        target.gradeTv = null;
        target.commitTypeTv = null;
        target.imageRecyclerView = null;
        target.commitTv = null;
        target.startTimeLayout = null;
        target.endTimeLayout = null;

        // Removing each listener releases the anonymous handler, which holds the activity.
        commitTypeLayoutView.setOnClickListener(null);
        commitTypeLayoutView = null;
        nameDeleteIvView.setOnClickListener(null);
        nameDeleteIvView = null;
        commitTvView.setOnClickListener(null);
        commitTvView = null;
        startTimeLayoutView.setOnClickListener(null);
        startTimeLayoutView = null;
        endTimeLayoutView.setOnClickListener(null);
        endTimeLayoutView = null;
    }
}
