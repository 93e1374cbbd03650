/*
 * Binds an IReadAloudView through BasePresenter's constructor; no requests, state or further logic
 * are defined here.
 */
package com.galrovo.teacher.ui.presenter.home;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.ui.iView.home.IReadAloudView;

public class ReadAloudPresenter extends BasePresenter<IReadAloudView> {
    public ReadAloudPresenter(Context context, IReadAloudView iView) {
        super(context, iView);
    }
}
