/*
 * Binds the ad image and the skip label into the activity's fields and sends taps on both to
 * onViewClicked with the tapped view, which switches on its id. The one-argument constructor
 * searches the activity window's decor view. unbind nulls the fields and detaches both listeners,
 * and it throws on a second call.
 */
package com.galrovo.teacher.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.galrovo.teacher.R;

public class AdvertisingPageActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the binding as already released.
     */
    private AdvertisingPageActivity target;

    /**
     * Both view references are kept only so unbind can remove their listeners.
     */
    private View advertisingIvView;
    private View skipTvView;

    public AdvertisingPageActivity_ViewBinding(AdvertisingPageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AdvertisingPageActivity_ViewBinding(final AdvertisingPageActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing, and the description string is used in the
        // error message.
        view = Utils.findRequiredView(source, R.id.advertising_iv, "field 'advertisingIv' and method 'onViewClicked'");
        // castView throws if the found view is not an ImageView.
        target.advertisingIv = Utils.castView(view, R.id.advertising_iv, "field 'advertisingIv'", ImageView.class);
        advertisingIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.skip_tv, "field 'skipTv' and method 'onViewClicked'");
        target.skipTv = Utils.castView(view, R.id.skip_tv, "field 'skipTv'", TextView.class);
        skipTvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AdvertisingPageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.advertisingIv = null;
        target.skipTv = null;

        // Removing the listeners drops the anonymous listeners' references to the activity.
        advertisingIvView.setOnClickListener(null);
        advertisingIvView = null;
        skipTvView.setOnClickListener(null);
        skipTvView = null;
    }
}
