/*
 * Shows a list of help entries. initView attaches a vertical layout manager and asks the presenter
 * for the list. showInstructionsList builds an adapter for the result, and tapping an entry opens
 * WebActivity with that entry's title and content.
 */
package com.galrovo.teacher.ui.activity.mine;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.InstructionsListAdapter;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.bean.InstructionsListBean;
import com.galrovo.teacher.ui.activity.WebActivity;
import com.galrovo.teacher.ui.iView.mine.IInstructionsListView;
import com.galrovo.teacher.ui.presenter.mine.InstructionsListPresenter;
import com.galrovo.teacher.widget.HeaderView;

import java.util.List;

public class InstructionsListActivity extends BaseHeaderActivity<InstructionsListPresenter> implements IInstructionsListView {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.m_RecyclerView)
    RecyclerView mRecyclerView;

    private InstructionsListPresenter presenter;
    /**
     * Replaced outright on each showInstructionsList call rather than updated in place.
     */
    private InstructionsListAdapter instructionsListAdapter;

    @Override
    protected HeaderView getHeaderView() {
        headerView.setTitleLabelText("操作指南");
        return headerView;
    }

    @Override
    protected void initPresenter() {
        presenter = new InstructionsListPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        // A RecyclerView lays out nothing without a layout manager, so one is attached before the
        // list is requested.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //创建默认的线性LayoutManager
        mRecyclerView.setLayoutManager(layoutManager);
        presenter.getHelpList();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_instructions_list;
    }

    @Override
    public void showInstructionsList(List<InstructionsListBean> list) {
        // Each call builds and sets a fresh adapter and click listener, so a repeated load
        // discards the previous ones.
        instructionsListAdapter = new InstructionsListAdapter(this, list);
        mRecyclerView.setAdapter(instructionsListAdapter);
        instructionsListAdapter.setOnItemClick(new InstructionsListAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, InstructionsListBean.ListBean bean, int position, int status) {
                // The entry's title and content go to WebActivity as they are, along with the
                // literal false.
                WebActivity.startWebActivity(InstructionsListActivity.this, bean.getTitle(), bean.getContent(), false);
            }
        });
    }
}
