/*
 * Binds the name and score texts and the plain separator view of a ReadingEvaluationItemHolder,
 * and nulls them on unbind.
 */
package com.galrovo.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

public class ReadingEvaluationItemAdapter$ReadingEvaluationItemHolder_ViewBinding implements Unbinder {
    private ReadingEvaluationItemAdapter.ReadingEvaluationItemHolder target;

    public ReadingEvaluationItemAdapter$ReadingEvaluationItemHolder_ViewBinding(ReadingEvaluationItemAdapter.ReadingEvaluationItemHolder target, View source) {
        this.target = target;

        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.scoreTv = Utils.findRequiredViewAsType(source, R.id.score_tv, "field 'scoreTv'", TextView.class);
        // Uses findRequiredView without a type, because lineView is declared as a plain View and
        // needs no cast.
        target.lineView = Utils.findRequiredView(source, R.id.line_view, "field 'lineView'");
    }

    @Override
    public void unbind() {
        ReadingEvaluationItemAdapter.ReadingEvaluationItemHolder target = this.target;
        // A second unbind throws, since target was cleared by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTv = null;
        target.scoreTv = null;
        target.lineView = null;
    }
}
