/*
 * Attaches the four text views of a HomeTaskAdapter row to its holder's fields and detaches them
 * again. The constructor runs when HomeTaskHolder calls ButterKnife.bind, which finds this class
 * from the holder's binary name plus "_ViewBinding", so renaming either side stops binding. Each
 * lookup throws if the id is absent or the view is not a TextView.
 */
package com.galrovo.teacher.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

public class HomeTaskAdapter$HomeTaskHolder_ViewBinding implements Unbinder {
    private HomeTaskAdapter.HomeTaskHolder target;

    public HomeTaskAdapter$HomeTaskHolder_ViewBinding(HomeTaskAdapter.HomeTaskHolder target, View source) {
        this.target = target;

        target.titleTv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'titleTv'", TextView.class);
        target.taskTypeTv = Utils.findRequiredViewAsType(source, R.id.task_type_tv, "field 'taskTypeTv'", TextView.class);
        target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
        target.checkTv = Utils.findRequiredViewAsType(source, R.id.check_tv, "field 'checkTv'", TextView.class);
    }

    @Override
    public void unbind() {
        HomeTaskAdapter.HomeTaskHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so any later unbind fails at the
        // check above.
        this.target = null;

        target.titleTv = null;
        target.taskTypeTv = null;
        target.statusTv = null;
        target.checkTv = null;
    }
}
