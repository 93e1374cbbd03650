/*
 * Lets the teacher pick the classes a task is assigned to, then opens the next screen for the task
 * type with the chosen class ids and names. The type arrives as an intent extra from start.
 * initView sets up an empty, non-scrolling list and asks the presenter for the virtual class;
 * showVirtualClass stores it and only then asks for the real class list. This order matters
 * because showClassList reads virtualClassBean to append a virtual class group after the real
 * groups. The commit button routes by task type, and onDestroy clears two exercise lists kept on
 * the application instance.
 */
package com.galrovo.teacher.ui.activity.task;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.SelectedTaskClassAdapter;
import com.galrovo.teacher.application.MyApplication;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.bean.TaskClassListBean;
import com.galrovo.teacher.bean.VirtualClassBean;
import com.galrovo.teacher.ui.iView.task.ISelectedTaskClassView;
import com.galrovo.teacher.ui.presenter.task.SelectedTaskClassPresenter;
import com.galrovo.teacher.utils.CommonUtils;
import com.galrovo.teacher.utils.TaskStatus;
import com.galrovo.teacher.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

public class SelectedTaskClassActivity extends BaseHeaderActivity<SelectedTaskClassPresenter> implements
        ISelectedTaskClassView {
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.commit_tv)
    TextView commitTv;
    @BindView(R.id.m_RecyclerView)
    RecyclerView mRecyclerView;
    private SelectedTaskClassPresenter presenter;
    private SelectedTaskClassAdapter selectedTaskClassAdapter;
    /**
     * Private key, so start is the only shown way to supply the task type.
     */
    private static final String TASK_TYPE = "task_type";
    private VirtualClassBean virtualClassBean;
    /**
     * Defaults to 0 when the extra is missing.
     */
    private int taskType;
    /**
     * Rebuilt on every showClassList call, then copied into the adapter's own list.
     */
    private List<TaskClassListBean> allData = new ArrayList<>();

    public static void start(Context context, int taskType) {
        Intent intent = new Intent(context, SelectedTaskClassActivity.class);
        intent.putExtra(TASK_TYPE, taskType);
        context.startActivity(intent);
    }

    @Override
    protected HeaderView getHeaderView() {
        // Sets the header title each time the header view is requested.
        headerView.setTitleLabelText("选择布置班级");
        return headerView;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_select_task_class;
    }

    @Override
    protected void initPresenter() {
        presenter = new SelectedTaskClassPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        taskType = getIntent().getIntExtra(TASK_TYPE, 0);
        // Vertical scrolling is turned off for this layout manager, so the list does not scroll
        // inside the RecyclerView.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.setLayoutManager(linearLayoutManager);
        // Starts empty; rows are added later through getMyResults in showClassList.
        selectedTaskClassAdapter = new SelectedTaskClassAdapter(this, new ArrayList<TaskClassListBean>());
        mRecyclerView.setAdapter(selectedTaskClassAdapter);
        // Starts the load chain: virtual class first, then the class list.
        presenter.getVirtualClass();
    }

    @OnClick({R.id.commit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commit_tv:
                // With nothing selected, a toast is shown and no screen opens.
                if (selectedTaskClassAdapter.getIds().size() == 0) {
                    showToast("请选择布置班级");
                    return;
                }
                // Preview and after-class tasks both open SingleTextActivity, unit tests open
                // MultipleUnitTestingActivity, extracurricular tasks also pass the adapter's grade
                // id and name, and custom tasks open CustomTaskActivity; any other type does
                // nothing. Ids and names are each joined into one string by
                // CommonUtils.listToString.
                if (taskType == TaskStatus.TASK_PREVIEW.getValue()) {
                    //预习作业
                    SingleTextActivity.start(this, taskType, CommonUtils.listToString(selectedTaskClassAdapter.getIds()), CommonUtils.listToString(selectedTaskClassAdapter.getNames()));
                } else if (taskType == TaskStatus.TASK_AFTER_CLASS.getValue()) {
                    //课后作业
                    SingleTextActivity.start(this, taskType, CommonUtils.listToString(selectedTaskClassAdapter.getIds()), CommonUtils.listToString(selectedTaskClassAdapter.getNames()));
                } else if (taskType == TaskStatus.TASK_UNIT_TESTING.getValue()) {
                    //单元测试
                    MultipleUnitTestingActivity.start(this, taskType, CommonUtils.listToString(selectedTaskClassAdapter.getIds()), CommonUtils.listToString(selectedTaskClassAdapter.getNames()));
                } else if (taskType == TaskStatus.TASK_EXTRACURRICULAR.getValue()) {
                    //课外拓展
                    ExtracurricularTaskActivity.start(this, taskType, CommonUtils.listToString(selectedTaskClassAdapter.getIds()), CommonUtils.listToString(selectedTaskClassAdapter.getNames()), selectedTaskClassAdapter.getGradeId(), selectedTaskClassAdapter.getGradeName());
                } else if (taskType == TaskStatus.TASK_CUSTOM.getValue()) {
                    //自定义作业
                    CustomTaskActivity.start(this, taskType, CommonUtils.listToString(selectedTaskClassAdapter.getIds()), CommonUtils.listToString(selectedTaskClassAdapter.getNames()));
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void showClassList(List<TaskClassListBean> taskClassListBeans) {
        // Clearing first keeps a repeated load from duplicating groups.
        allData.clear();
        allData.addAll(taskClassListBeans);
        List<TaskClassListBean.ClassListBean> classListBeans = new ArrayList<>();
        // The virtual group holds exactly one class, built from the stored virtual class.
        classListBeans.add(new TaskClassListBean.ClassListBean(virtualClassBean.getId(), virtualClassBean.getName(), virtualClassBean.isRealClass()));
        TaskClassListBean taskClassListBean = new TaskClassListBean(Long.valueOf(virtualClassBean.getGradeId()), "虚拟班级", classListBeans, false, false, 1);
        // Added after the real groups, so the virtual class group is always last in the list.
        allData.add(taskClassListBean);
        // The adapter's list is refilled in place and then redrawn as a whole.
        selectedTaskClassAdapter.getMyResults().clear();
        selectedTaskClassAdapter.getMyResults().addAll(allData);
        selectedTaskClassAdapter.notifyDataSetChanged();
    }

    @Override
    public void showVirtualClass(VirtualClassBean virtualClassBean) {
        // Must be stored before getTaskClassList, since showClassList reads it.
        this.virtualClassBean = virtualClassBean;
        presenter.getTaskClassList();
    }

    @Override
    protected void handleMessage(String message) {
        super.handleMessage(message);
        // This message closes the screen; every message still goes to the base handler first.
        // message must not be null, since equals is called on it.
        if (message.equals("assign_task_success")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears both application-wide exercise lists when this screen is destroyed.
        MyApplication.getInstance().setMoreMyExercisesList(null);
        MyApplication.getInstance().setMoreExercisesSystemList(null);
    }
}
