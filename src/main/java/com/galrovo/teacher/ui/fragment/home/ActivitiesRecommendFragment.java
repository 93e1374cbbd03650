/*
 * Reuses the all-activities page from ActivitiesFragment and fills it with the teacher's own
 * recommended activities instead. It overrides three hooks: presenter setup, the list-type value,
 * and the page loader, which calls the recommend presenter.
 */
package com.galrovo.teacher.ui.fragment.home;

import android.os.Bundle;

import com.galrovo.teacher.ui.iView.home.IActivitiesRecommendView;
import com.galrovo.teacher.ui.presenter.home.ActivitiesRecommendPresenter;

/**
 * 我的推荐：与全部活动同一页面（布局、控件绑定继承自 {@link ActivitiesFragment}），数据来自我推荐的活动
 */
public class ActivitiesRecommendFragment extends ActivitiesFragment implements IActivitiesRecommendView {

    private ActivitiesRecommendPresenter recommendPresenter;

    public static ActivitiesRecommendFragment newInstance() {
        ActivitiesRecommendFragment fragment = new ActivitiesRecommendFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected void initPresenter() {
        // loadData dereferences recommendPresenter without a null check, so the presenter has to
        // be created here before any page is requested.
        recommendPresenter = new ActivitiesRecommendPresenter(getActivity(), this);
        recommendPresenter.init();
    }

    @Override
    protected int getListType() {
        return 1;
    }

    @Override
    protected void loadData(int page) {
        // The page number is passed through unchanged; this class keeps no paging state of its
        // own.
        recommendPresenter.myRecommendActivityList(page);
    }
}
