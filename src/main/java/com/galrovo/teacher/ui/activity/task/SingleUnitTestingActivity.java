/*
 * Screen showing recommended unit-test tasks for a single unit. start packs the task type, class
 * ids and class names into the Intent, and initView reads them back. initView also sets up the
 * task list and a bottom summary list, then asks the presenter for arrangement info.
 * showArrangeInfo stores that info, requests the unit's tasks and fills the header.
 * showUnitTestingTaskList stores the returned tasks and refreshes the adapter. When a task is
 * selected, the selected items are counted again and the bottom summary shows that count with the
 * total time the presenter computes.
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
import com.galrovo.teacher.adapter.SingleUnitTestingAdapter;
import com.galrovo.teacher.adapter.TaskCountListAdapter;
import com.galrovo.teacher.base.BaseActivity;
import com.galrovo.teacher.bean.ArrangeInfoBean;
import com.galrovo.teacher.bean.UnitTestingTaskBean;
import com.galrovo.teacher.ui.iView.task.ISingleUnitTestingView;
import com.galrovo.teacher.ui.presenter.task.SingleUnitTestingPresenter;
import com.galrovo.teacher.utils.LoadImageUtils;
import com.galrovo.teacher.utils.StringUtils;
import com.galrovo.teacher.utils.TimeUtil;
import com.galrovo.teacher.widget.MaxHeightLinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 单元检测任务--推荐任务
 */
public class SingleUnitTestingActivity extends BaseActivity<SingleUnitTestingPresenter> implements ISingleUnitTestingView {


    @BindView(R.id.grade_tv)
    TextView gradeTv;
    @BindView(R.id.change_tv)
    TextView changeTv;
    @BindView(R.id.bac_iv)
    ImageView bacIv;
    @BindView(R.id.cover_iv)
    ImageView coverIv;
    @BindView(R.id.unit_tv)
    TextView unitTv;
    @BindView(R.id.multiple_unit_tv)
    TextView multipleUnitTv;
    @BindView(R.id.m_RecyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.my_bottom_RecyclerView)
    RecyclerView myBottomRecyclerView;
    @BindView(R.id.my_bottom_commit_tv)
    TextView myBottomCommitTv;
    @BindView(R.id.my_bottom_task_time_tv)
    TextView myBottomTaskTimeTv;
    @BindView(R.id.my_bottom_task_time_iv)
    ImageView myBottomTaskTimeIv;
    @BindView(R.id.my_bottom_task_time_layout)
    RelativeLayout myBottomTaskTimeLayout;
    @BindView(R.id.my_bottom_task_detail_layout)
    MaxHeightLinearLayout myBottomTaskDetailLayout;
    @BindView(R.id.my_task_bottom_layout)
    LinearLayout myTaskBottomLayout;


    /**
     * Private Intent extra keys; only start writes them and only initView reads them.
     */
    private static final String TASK_TYPE = "task_type";
    private static final String TASK_CLASS_IDS = "task_class_ids";
    private static final String TASK_CLASS_NAMES = "task_class_names";


    private SingleUnitTestingPresenter presenter;

    private int taskType;
    private String classIds;
    private String classNames;

    private ArrangeInfoBean infoBean;

    private List<UnitTestingTaskBean> unitTestingTaskList;
    private SingleUnitTestingAdapter singleUnitTestingAdapter;
    private TaskCountListAdapter taskCountListAdapter;
    /**
     * Flipped on every tap of the time layout. It starts false, so the first tap shows the detail
     * panel and the second hides it.
     */
    private boolean isTaskBottomShow;

    public static void start(Context context, int taskType, String classIds, String classNames) {
        Intent intent = new Intent(context, SingleUnitTestingActivity.class);
        intent.putExtra(TASK_TYPE, taskType);
        intent.putExtra(TASK_CLASS_IDS, classIds);
        intent.putExtra(TASK_CLASS_NAMES, classNames);
        context.startActivity(intent);
    }

    @Override
    protected void initPresenter() {
        presenter = new SingleUnitTestingPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        // A missing task type defaults to 0, and a missing class id or name string is read as
        // null.
        taskType = getIntent().getIntExtra(TASK_TYPE, 0);
        classIds = getIntent().getStringExtra(TASK_CLASS_IDS);
        classNames = getIntent().getStringExtra(TASK_CLASS_NAMES);

        LinearLayoutManager mLinearLayoutManager1 = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLinearLayoutManager1);
        singleUnitTestingAdapter = new SingleUnitTestingAdapter(this, new ArrayList<>());
        mRecyclerView.setAdapter(singleUnitTestingAdapter);
        // According to the inline comments, type 0 means view and type 1 means select; any other
        // type value does nothing.
        singleUnitTestingAdapter.setOnItemClick(new SingleUnitTestingAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, UnitTestingTaskBean unitTestingTaskBean, int postion, int type) {
                if (type == 0) {
                    // 查看
                    startActivity(ExercisesTaskActivity.class);
                } else if (type == 1) {
                    // 选定
                    setTotalTask();
                }
            }
        });

        LinearLayoutManager mLinearLayoutManager3 = new LinearLayoutManager(this);
        myBottomRecyclerView.setLayoutManager(mLinearLayoutManager3);
        taskCountListAdapter = new TaskCountListAdapter(this, new ArrayList<>());
        myBottomRecyclerView.setAdapter(taskCountListAdapter);

        // Starts the request chain. Arrangement info must come first, because the unit task
        // request needs its book id and unit.
        presenter.getArrangeInfo(taskType, classIds);
    }

    @OnClick({R.id.bac_iv, R.id.multiple_unit_tv, R.id.change_tv, R.id.my_bottom_task_time_layout, R.id.my_bottom_commit_tv
        })
    public void onViewClicked(View v) {
        switch (v.getId()) {
            case R.id.bac_iv:
                finish();
                break;
            case R.id.multiple_unit_tv:
                // 多元(推荐)
                MultipleUnitTestingActivity.start(this, taskType, classIds, classNames);
                break;
            case R.id.my_bottom_commit_tv:
                // 去预览和布置
                startActivity(PreviewTaskActivity.class);
                break;
            case R.id.my_bottom_task_time_layout:
                // Toggles the panel between VISIBLE and GONE, so the layout space is freed while
                // it is hidden.
                isTaskBottomShow = !isTaskBottomShow;
                if (isTaskBottomShow) {
                    myBottomTaskDetailLayout.setVisibility(View.VISIBLE);
                } else {
                    myBottomTaskDetailLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    public void showArrangeInfo(ArrangeInfoBean arrangeInfoBean) {
        // The info is stored before showView runs, because showView reads all its values from
        // infoBean.
        infoBean = arrangeInfoBean;
        // The book id is turned into a string for the request.
        presenter.getUnitTask(arrangeInfoBean.getBookId() + "", arrangeInfoBean.getUnit());
        showView();
    }

    @Override
    public void showUnitTestingTaskList(List<UnitTestingTaskBean> unitTestingTaskList) {
        // Keeps this list for setTotalTask. addAll copies only references, so the adapter rows and
        // this list share the same task objects and the same selection flags.
        this.unitTestingTaskList = unitTestingTaskList;
        singleUnitTestingAdapter.getMyResults().clear();
        singleUnitTestingAdapter.getMyResults().addAll(unitTestingTaskList);
        singleUnitTestingAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_single_unit_testing;
    }

    private void showView() {
        // The volume is appended straight after the book name, with no separator.
        gradeTv.setText(infoBean.getBookName() + infoBean.getVolume());
        // The unit value is converted by StringUtils.getString and placed between the characters 第
        // and 单元.
        unitTv.setText("第" + StringUtils.getString(false, infoBean.getUnit() + "") + "单元");
        LoadImageUtils.loadCenterCropImage(this, infoBean.getImage(), coverIv);
    }

    // 更新页面选定的任务
    private void setTotalTask() {

        List<UnitTestingTaskBean> selectTask = new ArrayList<>();
        // Collects the tasks whose flag is set. For example, with three tasks where the second and
        // third are selected, selectTask holds two items and the text reads 推荐2个任务.
        for (int i = 0; i < unitTestingTaskList.size(); i++) {
            if (unitTestingTaskList.get(i).isSelect()) {
                selectTask.add(unitTestingTaskList.get(i));
            }
        }

        // The presenter sums the time of the selected tasks, and TimeUtil.formatTimeS formats the
        // total for the summary line.
        myBottomTaskTimeTv.setText("推荐" + selectTask.size() + "个任务，预计" + TimeUtil.formatTimeS(presenter.getTotalTime(selectTask)) + "完成");
    }

}
