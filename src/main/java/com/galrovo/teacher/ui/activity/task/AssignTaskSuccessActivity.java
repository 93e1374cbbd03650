/*
 * Confirmation screen shown after a task has been published. start() puts the task type, class ids
 * and class names into intent extras under three private keys, and initView reads them back and
 * shows the class names in the tip text. The bound header view is handed to the base class through
 * getHeaderView. The two share views send their clicks to onViewClicked.
 */
package com.galrovo.teacher.ui.activity.task;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.teacher.R;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.ui.iView.task.IAssignTaskSuccessView;
import com.galrovo.teacher.ui.presenter.task.AssignTaskSuccessPresenter;
import com.galrovo.teacher.widget.HeaderView;

/**
 * 发布任务成功
 */

public class AssignTaskSuccessActivity extends BaseHeaderActivity<AssignTaskSuccessPresenter> implements IAssignTaskSuccessView {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.share_wechat_tv)
    TextView shareWechatTv;
    @BindView(R.id.share_qq_tv)
    TextView shareQqTv;
    @BindView(R.id.tip_iv)
    ImageView tipIv;
    @BindView(R.id.result_title_tv)
    TextView resultTitleTv;
    @BindView(R.id.tip_tv)
    TextView tipTv;
    private AssignTaskSuccessPresenter presenter;
    /**
     * These three keys are shared by start() and initView(), so renaming one in only one place
     * makes the value read back as its default.
     */
    private static final String TASK_TYPE = "task_type";
    private static final String TASK_CLASS_IDS = "task_class_ids";
    private static final String TASK_CLASS_NAMES = "task_class_names";
    private int taskType;
    private String classIds, classNames;

    @Override
    protected HeaderView getHeaderView() {
        // Returns the view field bound by AssignTaskSuccessActivity_ViewBinding, so it holds a
        // value only after binding has run.
        return headerView;
    }

    public static void start(Context context, int taskType, String classIds, String classNames) {
        Intent intent = new Intent(context, AssignTaskSuccessActivity.class);
        intent.putExtra(TASK_TYPE, taskType);
        intent.putExtra(TASK_CLASS_IDS, classIds);
        intent.putExtra(TASK_CLASS_NAMES, classNames);
        context.startActivity(intent);
    }

    @Override
    protected void initPresenter() {
        presenter = new AssignTaskSuccessPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        // A missing type extra reads as 0, while missing string extras read as null.
        taskType = getIntent().getIntExtra(TASK_TYPE, 0);
        classIds = getIntent().getStringExtra(TASK_CLASS_IDS);
        classNames = getIntent().getStringExtra(TASK_CLASS_NAMES);
        // String concatenation turns a null classNames into the literal text "null", for example
        // when the activity is opened without going through start().
        tipTv.setText("任务单已经发布给" + classNames);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_assign_task_success;
    }

    /**
     * Both ids get their click listeners in AssignTaskSuccessActivity_ViewBinding, which calls
     * this method.
     */
    @OnClick({R.id.share_wechat_tv, R.id.share_qq_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.share_wechat_tv:
                break;
            case R.id.share_qq_tv:
                break;
        }
    }
}
