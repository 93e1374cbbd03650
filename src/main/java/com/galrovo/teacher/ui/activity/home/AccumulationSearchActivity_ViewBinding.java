/*
 * Butter Knife binding for the accumulation search screen: the constructor looks up the header,
 * the search box and the two lists under the given root and assigns them to the activity's fields,
 * throwing if any id is missing or has another type. unbind nulls the same fields and can run only
 * once.
 */
package com.galrovo.teacher.ui.activity.home;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;
import com.galrovo.teacher.widget.HeaderView;

public class AccumulationSearchActivity_ViewBinding implements Unbinder {
    private AccumulationSearchActivity target;

    /**
     * Binds against the activity's window decor view, so the layout must already be set.
     */
    public AccumulationSearchActivity_ViewBinding(AccumulationSearchActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AccumulationSearchActivity_ViewBinding(AccumulationSearchActivity target, View source) {
        this.target = target;

        target.headerView = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerView'", HeaderView.class);
        target.searchEt = Utils.findRequiredViewAsType(source, R.id.search_et, "field 'searchEt'", EditText.class);
        target.typeRecyclerView = Utils.findRequiredViewAsType(source, R.id.type_RecyclerView, "field 'typeRecyclerView'", RecyclerView.class);
        target.resultRecyclerView = Utils.findRequiredViewAsType(source, R.id.result_RecyclerView, "field 'resultRecyclerView'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        AccumulationSearchActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.headerView = null;
        target.searchEt = null;
        target.typeRecyclerView = null;
        target.resultRecyclerView = null;
    }
}
