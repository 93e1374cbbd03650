/*
 * Connects ClassManageFragment's annotated fields to the views with those ids in a root view, and
 * routes clicks on eight of them to the fragment's onViewClicked. The constructor does every
 * lookup in one pass and is marked for the UI thread. unbind then nulls every field, detaches the
 * click listeners and can be called only once. Each clickable view is also kept in a private field
 * here, because unbind still needs it after the fragment's own fields have been cleared.
 */
package com.galrovo.teacher.ui.fragment.myClass;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ClassManageFragment_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind, which uses null as its already-cleared marker.
     */
    private ClassManageFragment target;

    /**
     * These private references to the clickable views, one per listener set below, let unbind
     * reach each view after the fragment's fields are nulled.
     */
    private View noClassClassLayoutView;
    private View noClassStudentLayoutView;
    private View studentTipTvView;
    private View noClassCreateClassTvView;
    private View addClassTvView;
    private View historyClassTvView;
    private View hasClassClassLayoutView;
    private View hasClassStudentLayoutView;

    /**
     * target is final so the anonymous listeners can capture it. They call the fragment directly
     * rather than through this.target.
     */
    @UiThread
    public ClassManageFragment_ViewBinding(final ClassManageFragment target, View source) {
        this.target = target;

        // A scratch variable reused for each clickable view between lookup, cast and listener
        // setup.
        View view;
        // Plain fields are found and type-checked in one call. A missing id or a view of another
        // type throws an IllegalStateException whose message includes the description string, so
        // the layout must contain every id used here.
        target.noClassTeacherNumTv = Utils.findRequiredViewAsType(source, R.id.no_class_teacher_num_tv, "field 'noClassTeacherNumTv'", TextView.class);
        target.noClassStudentNumTv = Utils.findRequiredViewAsType(source, R.id.no_class_student_num_tv, "field 'noClassStudentNumTv'", TextView.class);
        // Clickable views take two steps, find and then cast, so that the same View can be both
        // stored for unbind and given a listener.
        view = Utils.findRequiredView(source, R.id.no_class_class_layout, "field 'noClassClassLayout' and method 'onViewClicked'");
        target.noClassClassLayout = Utils.castView(view, R.id.no_class_class_layout, "field 'noClassClassLayout'", LinearLayout.class);
        // Saved so that unbind can remove the listener set on the next line.
        noClassClassLayoutView = view;
        // ButterKnife's debouncing listener drops a click that arrives while another click handled
        // through these listeners is still pending. The flag is shared across all of them, so
        // rapid taps on two different views also yield only one call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Hands the tapped view to onViewClicked, which branches on its id.
                target.onViewClicked(p0);
            }
        });
        target.classTipLayout = Utils.findRequiredViewAsType(source, R.id.class_tip_layout, "field 'classTipLayout'", LinearLayout.class);
        target.noClassStudentAccountTv = Utils.findRequiredViewAsType(source, R.id.no_class_student_account_tv, "field 'noClassStudentAccountTv'", TextView.class);
        target.noClassStudentPwdTv = Utils.findRequiredViewAsType(source, R.id.no_class_student_pwd_tv, "field 'noClassStudentPwdTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.no_class_student_layout, "field 'noClassStudentLayout' and method 'onViewClicked'");
        target.noClassStudentLayout = Utils.castView(view, R.id.no_class_student_layout, "field 'noClassStudentLayout'", LinearLayout.class);
        noClassStudentLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The tip text is wired to onViewClicked just like the layouts. What a tap does is decided
        // by the fragment's switch on the view id.
        view = Utils.findRequiredView(source, R.id.student_tip_tv, "field 'studentTipTv' and method 'onViewClicked'");
        target.studentTipTv = Utils.castView(view, R.id.student_tip_tv, "field 'studentTipTv'", TextView.class);
        studentTipTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.studentTipLayout = Utils.findRequiredViewAsType(source, R.id.student_tip_layout, "field 'studentTipLayout'", LinearLayout.class);
        // The create-class button in the empty panel and add_class_tv below both reach the same
        // onViewClicked.
        view = Utils.findRequiredView(source, R.id.no_class_create_class_tv, "field 'noClassCreateClassTv' and method 'onViewClicked'");
        target.noClassCreateClassTv = Utils.castView(view, R.id.no_class_create_class_tv, "field 'noClassCreateClassTv'", TextView.class);
        noClassCreateClassTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.noClassLayout = Utils.findRequiredViewAsType(source, R.id.no_class_layout, "field 'noClassLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.add_class_tv, "field 'addClassTv' and method 'onViewClicked'");
        target.addClassTv = Utils.castView(view, R.id.add_class_tv, "field 'addClassTv'", TextView.class);
        addClassTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.history_class_tv, "field 'historyClassTv' and method 'onViewClicked'");
        target.historyClassTv = Utils.castView(view, R.id.history_class_tv, "field 'historyClassTv'", TextView.class);
        historyClassTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The RecyclerView, the refresh layout and the name and count fields are only looked up
        // here. The fragment configures and fills them in initView and in the show methods.
        target.classRecyclerView = Utils.findRequiredViewAsType(source, R.id.class_RecyclerView, "field 'classRecyclerView'", RecyclerView.class);
        target.hasClassTeacherNumTv = Utils.findRequiredViewAsType(source, R.id.has_class_teacher_num_tv, "field 'hasClassTeacherNumTv'", TextView.class);
        target.hasClassStudentNumTv = Utils.findRequiredViewAsType(source, R.id.has_class_student_num_tv, "field 'hasClassStudentNumTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.has_class_class_layout, "field 'hasClassClassLayout' and method 'onViewClicked'");
        target.hasClassClassLayout = Utils.castView(view, R.id.has_class_class_layout, "field 'hasClassClassLayout'", LinearLayout.class);
        hasClassClassLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.hasClassStudentAccountTv = Utils.findRequiredViewAsType(source, R.id.has_class_student_account_tv, "field 'hasClassStudentAccountTv'", TextView.class);
        target.hasClassStudentPwdTv = Utils.findRequiredViewAsType(source, R.id.has_class_student_pwd_tv, "field 'hasClassStudentPwdTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.has_class_student_layout, "field 'hasClassStudentLayout' and method 'onViewClicked'");
        target.hasClassStudentLayout = Utils.castView(view, R.id.has_class_student_layout, "field 'hasClassStudentLayout'", LinearLayout.class);
        hasClassStudentLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.hasClassLayout = Utils.findRequiredViewAsType(source, R.id.has_class_layout, "field 'hasClassLayout'", LinearLayout.class);
        // A SmartRefreshLayout must sit under this id, or the type check throws before the
        // fragment can attach its refresh listener.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.noClassVirtualName = Utils.findRequiredViewAsType(source, R.id.no_class_virtual_name, "field 'noClassVirtualName'", TextView.class);
        target.hasClassVirtualName = Utils.findRequiredViewAsType(source, R.id.has_class_virtual_name, "field 'hasClassVirtualName'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy lets the fields be cleared after this.target is already null.
        ClassManageFragment target = this.target;
        // A second call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so the check above fails on any later call, even
        // one made after a failure partway through the lines below.
        this.target = null;

        // Nulling the fragment's fields drops its references into the view tree. Using any of them
        // after unbind dereferences null.
        target.noClassTeacherNumTv = null;
        target.noClassStudentNumTv = null;
        target.noClassClassLayout = null;
        target.classTipLayout = null;
        target.noClassStudentAccountTv = null;
        target.noClassStudentPwdTv = null;
        target.noClassStudentLayout = null;
        target.studentTipTv = null;
        target.studentTipLayout = null;
        target.noClassCreateClassTv = null;
        target.noClassLayout = null;
        target.addClassTv = null;
        target.historyClassTv = null;
        target.classRecyclerView = null;
        target.hasClassTeacherNumTv = null;
        target.hasClassStudentNumTv = null;
        target.hasClassClassLayout = null;
        target.hasClassStudentAccountTv = null;
        target.hasClassStudentPwdTv = null;
        target.hasClassStudentLayout = null;
        target.hasClassLayout = null;
        target.refreshLayout = null;
        target.noClassVirtualName = null;
        target.hasClassVirtualName = null;

        // Listeners are removed through the saved references, because the fragment's fields were
        // nulled above. Removing them also drops each anonymous listener's captured reference to
        // the fragment.
        noClassClassLayoutView.setOnClickListener(null);
        noClassClassLayoutView = null;
        noClassStudentLayoutView.setOnClickListener(null);
        noClassStudentLayoutView = null;
        studentTipTvView.setOnClickListener(null);
        studentTipTvView = null;
        noClassCreateClassTvView.setOnClickListener(null);
        noClassCreateClassTvView = null;
        addClassTvView.setOnClickListener(null);
        addClassTvView = null;
        historyClassTvView.setOnClickListener(null);
        historyClassTvView = null;
        hasClassClassLayoutView.setOnClickListener(null);
        hasClassClassLayoutView = null;
        hasClassStudentLayoutView.setOnClickListener(null);
        hasClassStudentLayoutView = null;
    }
}
