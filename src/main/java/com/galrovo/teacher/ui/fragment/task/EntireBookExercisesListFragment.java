/*
 * Lists a book's exercises in a vertical RecyclerView inside a SmartRefreshLayout. newInstance
 * stores a serializable BookExercisesBean under the key "bookExercisesBean". initView reads the
 * bean back, registers this fragment as the refresh and load-more listener, and creates the
 * adapter only when the bean's result list has entries.
 */
package com.galrovo.teacher.ui.fragment.task;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.ExercisesTaskAdapter;
import com.galrovo.teacher.base.BaseFragment;
import com.galrovo.teacher.bean.BookExercisesBean;
import com.galrovo.teacher.ui.iView.task.IEntireBookExercisesListView;
import com.galrovo.teacher.ui.presenter.task.EntireBookExercisesListPresenter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

/**
 * 整本书练习题list
 */
public class EntireBookExercisesListFragment extends BaseFragment<EntireBookExercisesListPresenter> implements IEntireBookExercisesListView, OnRefreshListener, OnLoadMoreListener {
    private BookExercisesBean bookExercisesBean;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.m_RecyclerView)
    RecyclerView mRecyclerView;
    private EntireBookExercisesListPresenter presenter;
    private ExercisesTaskAdapter exercisesTaskAdapter;

    /**
     * The key string here must match the one read in initView.
     */
    public static EntireBookExercisesListFragment newInstance(BookExercisesBean bookExercisesBean) {
        EntireBookExercisesListFragment entireBookExercisesListFragment = new EntireBookExercisesListFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("bookExercisesBean", bookExercisesBean);
        entireBookExercisesListFragment.setArguments(bundle);
        return entireBookExercisesListFragment;
    }

    @Override
    protected void initPresenter() {
        presenter = new EntireBookExercisesListPresenter(getActivity(), this);
        presenter.init();
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            bookExercisesBean = (BookExercisesBean) bundle.getSerializable("bookExercisesBean");
        } else {
            showToast("数据异常");
            getActivity().finish();
        }
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        // Auto load-more is turned on, but the next line disables load-more itself, so only
        // pull-to-refresh stays active.
        refreshLayout.setEnableAutoLoadMore(true);
        refreshLayout.setEnableLoadMore(false);

        // A null or empty result list leaves the RecyclerView with no layout manager or adapter,
        // so it shows nothing; three results give an adapter over those three items.
        if (bookExercisesBean.getResultList() != null && bookExercisesBean.getResultList().size() > 0) {
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
            mRecyclerView.setLayoutManager(linearLayoutManager);
            // exercisesTaskAdapter stays null whenever this branch is skipped, so any later use of
            // it must check for null.
            exercisesTaskAdapter = new ExercisesTaskAdapter(getActivity(), bookExercisesBean.getResultList(), 1);
            mRecyclerView.setAdapter(exercisesTaskAdapter);
        }

    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_entire_book_exercies_list;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {

    }

}
