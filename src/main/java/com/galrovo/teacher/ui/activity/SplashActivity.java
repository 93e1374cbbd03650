/*
 * Shows the splash layout, creates and initialises its presenter, and after a 1.5 second delay
 * asks the presenter to fetch the advertising image. The presenter field is set in initPresenter
 * and read later by the delayed task, so initPresenter must run before that task fires.
 */
package com.galrovo.teacher.ui.activity;

import android.os.Handler;

import com.galrovo.teacher.R;
import com.galrovo.teacher.base.BaseActivity;
import com.galrovo.teacher.ui.iView.ISplashView;
import com.galrovo.teacher.ui.presenter.SplashPresenter;

public class SplashActivity extends BaseActivity<SplashPresenter> implements ISplashView{
    private SplashPresenter presenter;
    @Override
    protected void initPresenter() {
        presenter = new SplashPresenter(this,this);
        presenter.init();
    }

    @Override
    public void initView() {
        // The Handler is tied to the looper of the thread running initView, so the delayed task
        // runs on that same thread after 1500 ms.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                presenter.getAdvertisingImage(SplashActivity.this);
            }
        }, 1500);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_splash;
    }
}
