/*
 * Binds an IClassRingListView and context to the base presenter, adding no requests or logic of
 * its own.
 */
package com.galrovo.teacher.ui.presenter.myClass;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.ui.iView.myClass.IClassRingListView;

public class ClassRingListPresenter extends BasePresenter<IClassRingListView> {

    public ClassRingListPresenter(Context context, IClassRingListView iView) {
        super(context, iView);
    }

}
