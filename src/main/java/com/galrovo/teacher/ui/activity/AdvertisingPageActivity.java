/*
 * Splash ad screen that shows the AdvertisingBean image from the intent and starts the presenter's
 * countdown. It leaves when the countdown reaches zero, when skip is tapped, or when an ad that
 * has a URL is tapped, which opens WebActivity. isJumped lets only the first of these exits run,
 * and each exit releases the presenter before navigating. presenter.judgeIntent decides where the
 * countdown and skip exits go.
 */
package com.galrovo.teacher.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.teacher.R;
import com.galrovo.teacher.base.BaseActivity;
import com.galrovo.teacher.bean.AdvertisingBean;
import com.galrovo.teacher.ui.iView.IAdvertisingPageView;
import com.galrovo.teacher.ui.presenter.AdvertisingPagePresenter;
import com.galrovo.teacher.utils.LoadImageUtils;

/**
 * 启动广告页：倒计时结束或点击跳过进入首页/登录，点击广告打开广告网页
 */
public class AdvertisingPageActivity extends BaseActivity<AdvertisingPagePresenter> implements IAdvertisingPageView {

    @BindView(R.id.advertising_iv)
    ImageView advertisingIv;
    @BindView(R.id.skip_tv)
    TextView skipTv;

    private AdvertisingPagePresenter presenter;
    private AdvertisingBean advertisingBean;
    /**
     * Guards against navigating twice when the countdown end and a tap arrive close together.
     */
    private boolean isJumped = false;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_advertising_page;
    }

    @Override
    protected void initPresenter() {
        presenter = new AdvertisingPagePresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        // The caller must put the bean under the key "AdvertisingBean"; its image and url are read
        // directly from it.
        advertisingBean = (AdvertisingBean) getIntent().getSerializableExtra("AdvertisingBean");
        LoadImageUtils.loadCenterCropImage(this, advertisingBean.getImage(), advertisingIv);
        skipTv.setText("跳过 3");
        presenter.countDown();
    }

    @Override
    public void showCodeTime(final int codeTime) {
        // Updates the label on the UI thread, whatever thread the presenter calls from.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // A positive value relabels skip, for example "跳过 2"; zero or below ends the page
                // through jump.
                if (codeTime > 0) {
                    skipTv.setText("跳过 " + codeTime);
                } else {
                    jump();
                }
            }
        });
    }

    @OnClick({R.id.advertising_iv, R.id.skip_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.advertising_iv:
                // Tapping an ad with an empty URL does nothing, and the countdown keeps running.
                if (!TextUtils.isEmpty(advertisingBean.getUrl()) && !isJumped) {
                    isJumped = true;
                    presenter.release();
                    WebActivity.startWebActivity(this, "广告", advertisingBean.getUrl());
                    finish();
                }
                break;
            case R.id.skip_tv:
                jump();
                break;
        }
    }

    private void jump() {
        if (isJumped) {
            return;
        }
        isJumped = true;
        // Releases the presenter before navigating, so the countdown cannot trigger another exit.
        presenter.release();
        presenter.judgeIntent(this);
    }
}
