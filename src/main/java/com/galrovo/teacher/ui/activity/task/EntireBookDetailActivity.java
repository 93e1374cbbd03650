/*
 * Shows one whole-book assignment: the book's details come from the intent and its chapter tasks
 * from the presenter. A chapter row or the commit button opens the exercises screen on the chosen
 * tab. initView must read the book first, because the header fields, the task request and later
 * navigation all use it. Navigation does nothing until showBookLessonTask has stored the tasks,
 * and the screen closes itself when the assign-success message arrives.
 */
package com.galrovo.teacher.ui.activity.task;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.EntireBookDetailAdapter;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.bean.BookLessonTaskBean;
import com.galrovo.teacher.bean.OverallBookListBean;
import com.galrovo.teacher.ui.iView.task.IEntireBookDetailView;
import com.galrovo.teacher.ui.presenter.task.EntireBookDetailPresenter;
import com.galrovo.teacher.utils.LoadImageUtils;
import com.galrovo.teacher.utils.TimeUtil;
import com.galrovo.teacher.widget.HeaderView;
import com.galrovo.teacher.widget.MaxHeightLinearLayout;

import java.util.ArrayList;

/**
 * 整本书详情：书籍信息 + 章节任务列表
 */
public class EntireBookDetailActivity extends BaseHeaderActivity<EntireBookDetailPresenter> implements IEntireBookDetailView {
    /**
     * The task type and the class ids and names are not used here; they are passed unchanged to
     * the exercises screen.
     */
    private static final String TASK_TYPE = "task_type";//作业类型
    private static final String TASK_CLASS_IDS = "task_class_ids";//班级ids
    private static final String TASK_CLASS_NAMES = "task_class_names"; //班级名字
    private static final String TASK_BOOK_INFO = "task_book_info"; //书籍信息

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.book_iv)
    ImageView bookIv;
    @BindView(R.id.words_count_tv)
    TextView wordsCountTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.author_tv)
    TextView authorTv;
    @BindView(R.id.duration_tv)
    TextView durationTv;
    @BindView(R.id.desc_tv)
    TextView descTv;
    @BindView(R.id.task_count_tv)
    TextView taskCountTv;
    @BindView(R.id.m_RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.my_bottom_task_time_tv)
    TextView myBottomTaskTimeTv;
    @BindView(R.id.my_bottom_task_time_iv)
    ImageView myBottomTaskTimeIv;
    @BindView(R.id.my_bottom_task_time_layout)
    RelativeLayout myBottomTaskTimeLayout;
    @BindView(R.id.my_bottom_RecyclerView)
    RecyclerView myBottomRecyclerView;
    @BindView(R.id.my_bottom_task_detail_layout)
    MaxHeightLinearLayout myBottomTaskDetailLayout;
    @BindView(R.id.my_bottom_commit_tv)
    TextView myBottomCommitTv;
    @BindView(R.id.my_task_bottom_layout)
    LinearLayout myTaskBottomLayout;

    /**
     * Read from the intent in initView and used without a null check, so the extra must be
     * present.
     */
    private OverallBookListBean bookBean;//书籍信息
    /**
     * Stays null until the presenter returns; toExercises checks it before opening anything.
     */
    private BookLessonTaskBean bookLessonTaskBean;//章节任务

    private EntireBookDetailAdapter entireBookDetailAdapter;
    private EntireBookDetailPresenter presenter;

    public static void start(Context context, int taskType, String classIds, String classNames, OverallBookListBean bookBean) {
        Intent intent = new Intent(context, EntireBookDetailActivity.class);
        intent.putExtra(TASK_TYPE, taskType);
        intent.putExtra(TASK_CLASS_IDS, classIds);
        intent.putExtra(TASK_CLASS_NAMES, classNames);
        intent.putExtra(TASK_BOOK_INFO, bookBean);
        context.startActivity(intent);
    }

    @Override
    protected HeaderView getHeaderView() {
        headerView.setTitleLabelText("整本书详情");
        return headerView;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_entire_book_detail;
    }

    @Override
    protected void initPresenter() {
        presenter = new EntireBookDetailPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        // The book must be read before the views below are filled from it.
        bookBean = (OverallBookListBean) getIntent().getSerializableExtra(TASK_BOOK_INFO);

        LoadImageUtils.loadCenterCropImage(this, bookBean.getImage(), bookIv);
        nameTv.setText(bookBean.getName());
        authorTv.setText("作者：" + bookBean.getAuthor());
        wordsCountTv.setText(bookBean.getWordCount() + "字");
        // The read-time value is multiplied by 3600 and passed as seconds; for example, 2 becomes
        // 7200 seconds for TimeUtil.formatTimeS.
        durationTv.setText("预计阅读时长：" + TimeUtil.formatTimeS(bookBean.getReadExpectTime() * 60L * 60L));
        descTv.setText(bookBean.getDescription());

        // The time icon is hidden, and the text shows the book's cycle until showBookLessonTask
        // replaces it with the fetched cycle.
        myBottomTaskTimeIv.setVisibility(View.GONE);
        myBottomTaskTimeTv.setText("预计阅读完成时间" + bookBean.getCycle());

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts empty and is filled by showBookLessonTask.
        entireBookDetailAdapter = new EntireBookDetailAdapter(this, new ArrayList<BookLessonTaskBean.ListBean>());
        mRecyclerView.setAdapter(entireBookDetailAdapter);
        // The tapped row's position becomes the selected tab on the exercises screen.
        entireBookDetailAdapter.setOnItemClick((v, listBean, position, type) -> toExercises(position));

        // The reply arrives in showBookLessonTask.
        presenter.getBookLessonTask(bookBean.getId());
    }

    @Override
    public void showBookLessonTask(BookLessonTaskBean data) {
        bookLessonTaskBean = data;
        // The cycle from the fetched data replaces the one taken from the book.
        taskCountTv.setText("共" + data.getList().size() + "个任务");
        myBottomTaskTimeTv.setText("预计阅读完成时间" + data.getCycle());
        // The list is cleared before adding, so a repeated result replaces the rows instead of
        // appending to them.
        entireBookDetailAdapter.getMyResults().clear();
        entireBookDetailAdapter.getMyResults().addAll(data.getList());
        entireBookDetailAdapter.notifyDataSetChanged();
    }

    @OnClick({R.id.my_bottom_task_time_layout, R.id.my_bottom_commit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_bottom_commit_tv:
                // The commit button opens the exercises on the first tab.
                toExercises(0);
                break;
        }
    }

    //整本书习题内容，index：选中的tab
    private void toExercises(int index) {
        // Taps before the tasks have loaded are ignored.
        if (bookLessonTaskBean != null) {
            // Passes the task type (0 if missing), the class ids and names, the book id, the
            // fetched tasks, the tab index and the expected days.
            EntireBookExercisesActivity.start(this, getIntent().getIntExtra(TASK_TYPE, 0), getIntent().getStringExtra(TASK_CLASS_IDS),
                    getIntent().getStringExtra(TASK_CLASS_NAMES), bookBean.getId(), bookLessonTaskBean, index, bookLessonTaskBean.getExpectDays());
        }
    }

    @Override
    protected void handleMessage(String event) {
        // The base class handles the message first, and this screen closes only on the success
        // event.
        super.handleMessage(event);
        //发布成功关闭界面
        if (event.equals("assign_task_success")) {
            finish();
        }
    }
}
