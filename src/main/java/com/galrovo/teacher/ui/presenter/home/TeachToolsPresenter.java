/*
 * Binds an ITeachToolsView through BasePresenter's constructor; it defines no requests, state or
 * logic of its own.
 */
package com.galrovo.teacher.ui.presenter.home;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.ui.iView.home.ITeachToolsView;

public class TeachToolsPresenter extends BasePresenter<ITeachToolsView>{
    public TeachToolsPresenter(Context context, ITeachToolsView iView) {
        super(context, iView);
    }
}
