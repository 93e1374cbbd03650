/*
 * Binds an IClassView and context to the base presenter; it adds no requests or logic of its own.
 */
package com.galrovo.teacher.ui.presenter.myClass;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.ui.iView.myClass.IClassView;

public class ClassPresenter extends BasePresenter<IClassView> {

    public ClassPresenter(Context context, IClassView iView) {
        super(context, iView);
    }
}
