/*
 * Base activity that, after the base creation step, fetches the subclass's header view and
 * registers the activity itself as its click listener, but only when the header exists and the
 * activity implements the header click interface; otherwise no listener is set here.
 */
package com.galrovo.teacher.base;

import android.os.Bundle;

import com.galrovo.teacher.widget.HeaderView;

/**
 * @Description 带标题栏的Activity基类：界面初始化后设置标题栏，点击交给实现了OnHeaderClickListener的界面（未实现时左侧返回）
 **/
public abstract class BaseHeaderActivity<P extends BasePresenter> extends BaseActivity<P> {

    protected abstract HeaderView getHeaderView();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        HeaderView headerView = getHeaderView();
        if (headerView != null && this instanceof HeaderView.OnHeaderClickListener) {
            headerView.setOnHeaderClickListener((HeaderView.OnHeaderClickListener) this);
        }
    }
}
