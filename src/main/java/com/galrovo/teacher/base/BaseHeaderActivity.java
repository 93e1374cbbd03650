package com.galrovo.teacher.base;

import com.galrovo.teacher.widget.HeaderView;

/**
 * @Description 带标题栏的Activity基类，标题栏点击交给实现了OnHeaderClickListener的界面，否则左侧返回
 **/
public abstract class BaseHeaderActivity<P extends BasePresenter> extends BaseActivity<P> {

    protected abstract HeaderView getHeaderView();

    @Override
    protected void initHeader() {
        HeaderView headerView = getHeaderView();
        if (this instanceof HeaderView.OnHeaderClickListener) {
            headerView.setOnHeaderClickListener((HeaderView.OnHeaderClickListener) this);
        } else {
            headerView.setOnHeaderClickListener(new HeaderView.OnHeaderClickListener() {
                @Override
                public void onLeftImageClicked() {
                    finish();
                }

                @Override
                public void onRightImageClicked() {
                }

                @Override
                public void onRightTextClicked() {
                }
            });
        }
    }
}
