/*
 * Binds an IClassRingView and context to the base presenter; it adds no requests or logic of its
 * own.
 */
package com.galrovo.teacher.ui.presenter.myClass;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.ui.iView.myClass.IClassRingView;

public class ClassRingPresenter extends BasePresenter<IClassRingView> {

    public ClassRingPresenter(Context context, IClassRingView iView) {
        super(context, iView);
    }

}
