/*
 * Attaches the six views of a SingleUnitTestingAdapter row to the holder's fields and clears them
 * in unbind: the name, count and time texts, plus the select icon, its label and their container.
 * ButterKnife.bind in SingleUnitTestingHolder finds this class by the holder's binary name plus
 * "_ViewBinding", so both names must stay in step. Each lookup throws when the id is missing or
 * the view has another type. selectIv must be an ImageView and selectLayout a LinearLayout.
 */
package com.galrovo.teacher.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

public class SingleUnitTestingAdapter$SingleUnitTestingHolder_ViewBinding implements Unbinder {
    private SingleUnitTestingAdapter.SingleUnitTestingHolder target;

    public SingleUnitTestingAdapter$SingleUnitTestingHolder_ViewBinding(
            SingleUnitTestingAdapter.SingleUnitTestingHolder target, View source) {
        this.target = target;

        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        target.countTv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'countTv'", TextView.class);
        target.timeTv = Utils.findRequiredViewAsType(source, R.id.time_tv, "field 'timeTv'", TextView.class);
        target.selectIv = Utils.findRequiredViewAsType(source, R.id.select_iv, "field 'selectIv'", ImageView.class);
        target.selectTv = Utils.findRequiredViewAsType(source, R.id.select_tv, "field 'selectTv'", TextView.class);
        target.selectLayout = Utils.findRequiredViewAsType(source, R.id.select_layout, "field 'selectLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        SingleUnitTestingAdapter.SingleUnitTestingHolder target = this.target;
        // Because target is cleared first, a repeated unbind fails here instead of nulling the
        // fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.nameTv = null;
        target.countTv = null;
        target.timeTv = null;
        target.selectIv = null;
        target.selectTv = null;
        target.selectLayout = null;
    }
}
