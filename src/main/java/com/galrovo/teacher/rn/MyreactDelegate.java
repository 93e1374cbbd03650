/*
 * Supplies an RN screen's initial props: the params string given at construction becomes the root
 * component's "data" launch option.
 */
package com.galrovo.teacher.rn;

import android.app.Activity;
import android.os.Bundle;

import com.facebook.react.ReactActivityDelegate;

public class MyreactDelegate extends ReactActivityDelegate {
    private String params;

    public MyreactDelegate(Activity activity, String mainComponentName, String params) {
        super(activity, mainComponentName);
        this.params = params;
    }

    @Override
    protected Bundle getLaunchOptions() {
        Bundle bundle = new Bundle();
        // A null params yields a "data" entry holding null.
        bundle.putString("data", params);
        return bundle;
    }


}
