/*
 * Binds an IMessageView through BasePresenter's constructor and adds no requests, state or logic
 * of its own.
 */
package com.galrovo.teacher.ui.presenter.home;

import android.content.Context;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.ui.iView.home.IMessageView;

public class MessagePresenter extends BasePresenter<IMessageView> {
    public MessagePresenter(Context context, IMessageView iView) {
        super(context, iView);
    }


}
