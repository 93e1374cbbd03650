/*
 * Shows a preview of one lesson's task list and passes its assignment settings on to
 * PreviewHomeworkActivity. start packs those settings into Intent extras, and initView reads them
 * back, writes the bean's cycle into the bottom bar and lists the bean's tasks in mRecyclerView. A
 * tap on the commit button hands the same settings, with the cycle instead of the whole bean, to
 * PreviewHomeworkActivity. When handleMessage receives "assign_task_success", the activity
 * finishes.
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
import com.galrovo.teacher.adapter.PreviewSingleTaskAdapter;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.bean.BookLessonTaskBean;
import com.galrovo.teacher.ui.iView.task.IPreviewSingleTaskView;
import com.galrovo.teacher.ui.presenter.task.PreviewSingleTaskPresenter;
import com.galrovo.teacher.widget.HeaderView;
import com.galrovo.teacher.widget.MaxHeightLinearLayout;

//预览单课任务作业
public class PreviewSingleTaskActivity  extends BaseHeaderActivity<PreviewSingleTaskPresenter>
                                                  implements IPreviewSingleTaskView {

    /**
     * These extra keys are shared by start and initView, and each pair has to match exactly or
     * initView gets the default value.
     */
    private static final String TASK_TYPE = "task_type";
    private static final String TASK_CLASS_IDS = "task_class_ids";
    private static final String TASK_CLASS_NAMES = "task_class_names";
    private static final String TASK_BOOK_ID = "task_book_id";
    private static final String TASK_BOOK_TASK_INFO = "task_book_task_info";
    private static final String TASK_EXPECT_DAYS = "task_expect_days";

    @BindView(R.id.header_view)
    HeaderView headerView;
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

    private PreviewSingleTaskPresenter presenter;
    private PreviewSingleTaskAdapter previewSingleTaskAdapter;
    private int taskType;             //课外任务类型
    private String classIds;          //班级Ids
    private String classNames;        //班级名称
    private String bookId;            //教材id
    private int expectDays;
    private BookLessonTaskBean bookLessonTaskBean;  //当前课任务


    /**
     * Every argument becomes an extra. The bean is read back with getSerializableExtra, so it must
     * reach the Intent as a Serializable.
     */
    public static void start(Context context, int taskType, String classIds,
                             String classNames, String bookId, BookLessonTaskBean bookLessonTaskBean, int expectDays ) {
        Intent intent = new Intent(context,PreviewSingleTaskActivity.class);
        intent.putExtra(TASK_TYPE, taskType);
        intent.putExtra(TASK_CLASS_IDS, classIds);
        intent.putExtra(TASK_CLASS_NAMES, classNames);
        intent.putExtra(TASK_BOOK_ID, bookId);
        intent.putExtra(TASK_BOOK_TASK_INFO, bookLessonTaskBean);
        intent.putExtra(TASK_EXPECT_DAYS, expectDays);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_preview_sinigle_task;
    }

    @Override
    protected HeaderView getHeaderView() {
        headerView.setTitleLabelText("预览任务");
        return headerView;
    }

    /**
     * The activity is passed both as the context and as the IPreviewSingleTaskView, and the
     * presenter is initialized right away.
     */
    @Override
    protected void initPresenter() {
        presenter = new PreviewSingleTaskPresenter(this,this);
        presenter.init();
    }

    @Override
    public void initView() {
        // Missing int extras become 0, and missing string extras become null.
        taskType =       getIntent().getIntExtra(TASK_TYPE, 0);
        classIds =       getIntent().getStringExtra(TASK_CLASS_IDS);
        classNames =     getIntent().getStringExtra(TASK_CLASS_NAMES);
        bookId =         getIntent().getStringExtra(TASK_BOOK_ID);
        // There is no null check here, so a missing bean makes the next few lines throw. Callers
        // of start must pass a non-null bean.
        bookLessonTaskBean = (BookLessonTaskBean) getIntent().getSerializableExtra(TASK_BOOK_TASK_INFO);
        expectDays =   getIntent().getIntExtra(TASK_EXPECT_DAYS, 0);

        // Only the time text is shown; the arrow icon beside it is hidden.
        myBottomTaskTimeIv.setVisibility(View.GONE);
        // The cycle is appended with nothing in between. For a cycle of 7 the label reads
        // "预计阅读完成时间7".
        myBottomTaskTimeTv.setText("预计阅读完成时间" + bookLessonTaskBean.getCycle());
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter gets the bean's list as is. The preview shows those tasks in the order of
        // that list.
        previewSingleTaskAdapter=new PreviewSingleTaskAdapter(this, bookLessonTaskBean.getList());
        mRecyclerView.setAdapter(previewSingleTaskAdapter);
    }

    @OnClick({R.id.my_bottom_commit_tv, R.id.my_bottom_task_time_layout})
    public void onViewClicked(View view) {
        // The handler tells the bound views apart by id. A tap on the task time row has no case
        // here and falls to default.
        switch (view.getId()) {

            case R.id.my_bottom_commit_tv: {
                // The cycle goes in as the fifth argument and bookId as the sixth. This order has
                // to match PreviewHomeworkActivity.start's parameters.
                PreviewHomeworkActivity.start(this, taskType, classIds, classNames,
                        bookLessonTaskBean.getCycle(), bookId, expectDays);
                break;
            }
            default:
                break;
        }

    }

    /**
     * super runs first so the base class still handles every message. The preview then closes
     * itself once a task has been assigned.
     */
    @Override
    protected void handleMessage(String msg) {
        super.handleMessage(msg);
        switch (msg){
            case "assign_task_success":
                finish();
                break;
            default:
                break;
        }
    }
}
