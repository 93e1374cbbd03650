/*
 * Lets a teacher pick tasks across several lessons and units, then preview them before assigning.
 * The presenter first loads arrange info, then the default task tree for its book id. The tree is
 * mirrored in allData and in the adapter's list, and after each change the summary text is rebuilt
 * from whichever units are marked selected. Tapping a unit opens SingleTextActivity; its edited
 * task list comes back over RxBus to the unit remembered in mPosition and mChildPosition. Commit
 * sends filtered copies of the selected units to PreviewTaskActivity.
 */
package com.galrovo.teacher.ui.activity.task;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.MultipleTextUnitAdapter;
import com.galrovo.teacher.adapter.TaskCountListAdapter;
import com.galrovo.teacher.application.MyApplication;
import com.galrovo.teacher.base.BaseActivity;
import com.galrovo.teacher.bean.ArrangeInfoBean;
import com.galrovo.teacher.bean.DefaultTaskBean;
import com.galrovo.teacher.bean.DefaultTaskListBean;
import com.galrovo.teacher.bean.MultipleDefaultTaskBean;
import com.galrovo.teacher.bean.TaskPreviewUnitBean;
import com.galrovo.teacher.bean.TaskUnitListBean;
import com.galrovo.teacher.ui.iView.task.IMultipleTextView;
import com.galrovo.teacher.ui.presenter.task.MultipleTextPresenter;
import com.galrovo.teacher.utils.LoadImageUtils;
import com.galrovo.teacher.utils.RxBus;
import com.galrovo.teacher.utils.TimeUtil;
import com.galrovo.teacher.widget.MaxHeightLinearLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 多课多单元选择
 */
public class MultipleTextActivity extends BaseActivity<MultipleTextPresenter> implements IMultipleTextView {
    @BindView(R.id.bac_iv)
    ImageView bacIv;
    @BindView(R.id.single_text_tv)
    TextView singleTextTv;
    @BindView(R.id.m_RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.task_time_iv)
    ImageView taskTimeIv;
    @BindView(R.id.task_time_tv)
    TextView taskTimeTv;
    @BindView(R.id.task_time_layout)
    RelativeLayout taskTimeLayout;
    @BindView(R.id.grade_tv)
    TextView gradeTv;
    @BindView(R.id.commit_tv)
    TextView commitTv;
    @BindView(R.id.text_cover_iv)
    ImageView textCoverIv;
    @BindView(R.id.text_RecyclerView)
    RecyclerView textRecyclerView;
    @BindView(R.id.task_detail_layout)
    MaxHeightLinearLayout taskDetailLayout;

    /**
     * Holds the lesson-to-unit tree; its getMyResults list is refilled from allData after every
     * change, so both hold the same bean objects.
     */
    private MultipleTextUnitAdapter multipleTextUnitAdapter;
    private TaskCountListAdapter taskCountListAdapter;
    /**
     * Null until showArrangeInfo runs; the unit-click branch writes lesson fields into this same
     * object before passing it on.
     */
    private ArrangeInfoBean infoBean;
    private MultipleTextPresenter presenter;
    /**
     * Source for rebuilding the adapter list; the RxBus handler edits units here by index.
     */
    private List<MultipleDefaultTaskBean> allData = new ArrayList<>();
    private List<DefaultTaskBean> selectList = new ArrayList<>();
    /**
     * Read from the launch intent, with 0 when the extra is missing, and passed unchanged to every
     * started activity and presenter call.
     */
    private int taskType;
    private String classIds, classNames;
    private static final String TASK_TYPE = "task_type";
    private static final String TASK_CLASS_IDS = "task_class_ids";
    private static final String TASK_CLASS_NAMES = "task_class_names";
    /**
     * Starts false, so the first tap on the time layout shows the detail panel and the next one
     * hides it.
     */
    private boolean isTaskCountShow;
    /**
     * Lesson index and unit index of the last unit opened for editing; the RxBus handler writes
     * the returned task list back to exactly this unit.
     */
    private int mPosition;
    private int mChildPosition;

    /**
     * Takes the task type, class ids and class names that initView later reads back under the same
     * extra keys.
     */
    public static void start(Context context, int taskType, String classIds, String classNames) {
        Intent intent = new Intent(context, MultipleTextActivity.class);
        intent.putExtra(TASK_TYPE, taskType);
        intent.putExtra(TASK_CLASS_IDS, classIds);
        intent.putExtra(TASK_CLASS_NAMES, classNames);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_multiple_text;
    }

    @Override
    protected void initPresenter() {
        presenter = new MultipleTextPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        taskType = getIntent().getIntExtra(TASK_TYPE, 0);
        classIds = getIntent().getStringExtra(TASK_CLASS_IDS);
        classNames = getIntent().getStringExtra(TASK_CLASS_NAMES);
        // Subscribes before any unit can be tapped, so results from SingleTextActivity are never
        // missed while this screen is alive.
        TextCallBack();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        multipleTextUnitAdapter = new MultipleTextUnitAdapter(this, new ArrayList<>());
        mRecyclerView.setAdapter(multipleTextUnitAdapter);
        multipleTextUnitAdapter.setOnItemClick(new MultipleTextUnitAdapter.MyItemClickListener() {

            @Override
            public void onItemClick(View view, TaskUnitListBean taskUnitListBean, int position, int childPosition, int clickType) {
                // Click type 0 only refreshes the summary from the current selection flags; type 1
                // opens the unit for task-level editing.
                if (clickType == 0) {
                    setRecommendData1();
                } else if (clickType == 1) {
                    // Saved because SingleTextActivity returns its result asynchronously through
                    // RxBus and carries no position of its own.
                    mPosition = position;
                    mChildPosition = childPosition;
                    // Wraps the unit's own task list, so edits made on the next screen act on the
                    // same bean objects.
                    DefaultTaskListBean taskListBean = new DefaultTaskListBean(taskUnitListBean.getSingleList());
                    infoBean.setLessonName(taskUnitListBean.getLessonName());
                    infoBean.setLessonId(taskUnitListBean.getLessonId());
                    infoBean.setUnit(taskUnitListBean.getUnit() + "");

                    SingleTextActivity.start(MultipleTextActivity.this, taskType, classIds,
                            classNames, infoBean, taskListBean);
                }
            }
        });

        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(this);
        textRecyclerView.setLayoutManager(linearLayoutManager1);
        taskCountListAdapter = new TaskCountListAdapter(this, new ArrayList<>());
        textRecyclerView.setAdapter(taskCountListAdapter);

        // Starts the load chain: its reply arrives in showArrangeInfo, which then requests the
        // default tasks.
        presenter.getArrangeInfo(taskType, classIds);
    }


    @OnClick({R.id.bac_iv, R.id.single_text_tv, R.id.commit_tv, R.id.task_time_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bac_iv:
                finish();
                break;
            case R.id.single_text_tv:
                SingleTextActivity.start(this, taskType, classIds, classNames);
                break;
            case R.id.task_time_layout:
                // Flips the flag and sets visibility from it, so panel and flag stay in step.
                isTaskCountShow = !isTaskCountShow;
                if (isTaskCountShow) {
                    taskDetailLayout.setVisibility(View.VISIBLE);
                } else {
                    taskDetailLayout.setVisibility(View.GONE);
                }
                break;
            case R.id.commit_tv:
                // Builds fresh copies on each call; an empty result means no unit is marked
                // selected.
                if (getSelectList2().size() == 0) {
                    showToast("请选择任务");
                    return;
                }
                // The presenter decides whether the chosen units hold enough exercises; if not, a
                // toast is shown and the preview does not open.
                if (presenter.getTaskExercise(getSelectList2())) {
                    TaskPreviewUnitBean taskPreviewUnitBean = new TaskPreviewUnitBean(getSelectList2());
                    PreviewTaskActivity.start(this, taskType, classIds, classNames, taskPreviewUnitBean, 1, 1);
                } else {
                    showToast("请选择任务习题");
                }
                break;
        }
    }

    @Override
    public void showArrangeInfo(ArrangeInfoBean bean) {
        // Stored before the default-task request so that a later unit click can fill in lesson
        // fields.
        this.infoBean = bean;
        gradeTv.setText(bean.getBookName() + bean.getGradeName() +
                bean.getVolume());
        LoadImageUtils.loadCenterCropImage(this, bean.getImage(), textCoverIv);
        // The book id is sent as a string; the reply is delivered to showDefaultTaskList.
        presenter.getDefaultTask(bean.getBookId() + "", taskType);
    }

    @Override
    public void showDefaultTaskList(List<MultipleDefaultTaskBean> list) {
        // Pre-selects every task whose chooseNum is above zero across all lessons and units; tasks
        // with zero are left as they arrived.
        for (int i = 0; i < list.size(); i++) {
            for (int y = 0; y < list.get(i).getUnitList().size(); y++) {
                for (int k = 0; k < list.get(i).getUnitList().get(y).getSingleList().size(); k++) {
                    if (list.get(i).getUnitList().get(y).getSingleList().get(k).getChooseNum() > 0) {
                        list.get(i).getUnitList().get(y).getSingleList().get(k).setSelect(true);
                    }
                }
            }
        }
        // Clearing first replaces rather than appends, so a reload after refresh_task_list does
        // not duplicate lessons.
        allData.clear();
        allData.addAll(list);
        multipleTextUnitAdapter.getMyResults().clear();
        multipleTextUnitAdapter.getMyResults().addAll(allData);
        multipleTextUnitAdapter.notifyDataSetChanged();
        // Uses getSelectList, which also marks tasks with chooseNum above zero as selected inside
        // selected units.
        setRecommendData();

    }

    private Subscription subscription;

    private void TextCallBack() {
        // Results are handled on the main thread because onNext updates the adapter and a
        // TextView.
        subscription = RxBus.getInstance().toObservable(DefaultTaskListBean.class).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DefaultTaskListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(DefaultTaskListBean bean) {
                        // Only tasks both selected and with chooseNum above zero count toward the
                        // unit's finish time; for chooseNum 2, 0, 1 with all three selected, two
                        // tasks are timed.
                        List<DefaultTaskBean> datas = new ArrayList<>();
                        for (int i = 0; i < bean.getTaskBeanList().size(); i++) {
                            if (bean.getTaskBeanList().get(i).isSelect() &&
                                    bean.getTaskBeanList().get(i).getChooseNum() > 0) {
                                datas.add(bean.getTaskBeanList().get(i));
                            }
                        }
                        // Overwrites the finish time of the unit saved on the last click; a result
                        // arriving without such a click goes to indices 0 and 0.
                        allData.get(mPosition).getUnitList().get(mChildPosition)
                                .setFinishTime(presenter.getTotalTime(datas));
                        // Stores the full returned list, unselected tasks included, so reopening
                        // the unit shows every task.
                        allData.get(mPosition).getUnitList().get(mChildPosition)
                                .setSingleList(bean.getTaskBeanList());
                        multipleTextUnitAdapter.getMyResults().clear();
                        multipleTextUnitAdapter.getMyResults().addAll(allData);
                        multipleTextUnitAdapter.notifyDataSetChanged();
                        // Uses the side-effect-free summary so selection flags set on the edit
                        // screen are not changed.
                        setRecommendData1();
                    }
                });
    }

    /**
     * Collects the selected units without touching their task flags; the beans are returned as-is,
     * not copied.
     */
    private List<TaskUnitListBean> getSelectList1() {
        List<TaskUnitListBean> datas = new ArrayList<>();
        List<MultipleDefaultTaskBean> list = new ArrayList<>();
        for (MultipleDefaultTaskBean bean : multipleTextUnitAdapter.getMyResults()) {
            list.add(bean);
        }
        for (int i = 0; i < list.size(); i++) {
            for (int y = 0; y < list.get(i).getUnitList().size(); y++) {
                if (list.get(i).getUnitList().get(y).isSelect()) {
                    datas.add(multipleTextUnitAdapter.getMyResults().get(i).getUnitList().get(y));
                }
            }
        }
        return datas;
    }

    /**
     * Text reads as N recommended tasks where N is the number of selected units, e.g. two units in
     * one lesson and one in another gives 3, followed by the formatted total time from the
     * presenter.
     */
    private void setRecommendData1() {
        List<TaskUnitListBean> list = getSelectList1();
        taskTimeTv.setText("推荐" + list.size() + "个任务，预计" +
                TimeUtil.formatTimeS(presenter.getTotalTime1(list)) +
                "完成");
    }

    /**
     * Same unit selection as getSelectList1, but it also sets select to true on every task with
     * chooseNum above zero in those units, changing the shared beans.
     */
    private List<TaskUnitListBean> getSelectList() {
        List<TaskUnitListBean> datas = new ArrayList<>();
        List<MultipleDefaultTaskBean> list = new ArrayList<>();
        for (MultipleDefaultTaskBean bean : multipleTextUnitAdapter.getMyResults()) {
            list.add(bean);
        }
        for (int i = 0; i < list.size(); i++) {
            for (int y = 0; y < list.get(i).getUnitList().size(); y++) {
                if (list.get(i).getUnitList().get(y).isSelect()) {
                    for (int h = 0; h < list.get(i).getUnitList().get(y).getSingleList().size(); h++) {
                        if (list.get(i).getUnitList().get(y).getSingleList().get(h).getChooseNum() > 0) {
                            list.get(i).getUnitList().get(y).getSingleList().get(h).setSelect(true);
                        }
                    }
                    datas.add(list.get(i).getUnitList().get(y));
                }
            }
        }
        return datas;
    }

    /**
     * Returns new unit beans whose task lists hold only tasks that are selected and have chooseNum
     * above zero; a selected unit with none of these is still returned with an empty list.
     */
    private List<TaskUnitListBean> getSelectList2() {
        List<TaskUnitListBean> datas = new ArrayList<>();
        List<MultipleDefaultTaskBean> list = new ArrayList<>();
        for (MultipleDefaultTaskBean bean : multipleTextUnitAdapter.getMyResults()) {
            list.add(bean);
        }
        for (int i = 0; i < list.size(); i++) {
            for (int y = 0; y < list.get(i).getUnitList().size(); y++) {
                if (list.get(i).getUnitList().get(y).isSelect()) {
                    List<DefaultTaskBean> taskBeans = new ArrayList<>();
                    for (int h = 0; h < list.get(i).getUnitList().get(y).getSingleList().size(); h++) {
                        if (list.get(i).getUnitList().get(y).getSingleList().get(h).isSelect() &&
                                list.get(i).getUnitList().get(y).getSingleList().get(h).getChooseNum() > 0) {
                            taskBeans.add(list.get(i).getUnitList().get(y).getSingleList().get(h));
                        }
                    }
                    // 提交用副本，课文自身的任务列表保留未选中的任务
                    TaskUnitListBean unitBean = list.get(i).getUnitList().get(y);
                    datas.add(new TaskUnitListBean(unitBean.getLessonId(), unitBean.getLessonName(), unitBean.getUnit(),
                            unitBean.getRecommend(), unitBean.getFinishTime(), taskBeans, unitBean.getReleaseDate(),
                            unitBean.getCheckDate()));
                }
            }
        }
        return datas;
    }

    /**
     * Called once after the task tree loads; later refreshes go through setRecommendData1.
     */
    private void setRecommendData() {
        List<TaskUnitListBean> list = getSelectList();
        taskTimeTv.setText("推荐" + list.size() + "个任务，预计" +
                TimeUtil.formatTimeS(presenter.getTotalTime1(list)) +
                "完成");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops RxBus from delivering task lists to this activity after it is destroyed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

    @Override
    protected void handleMessage(String messageId) {
        super.handleMessage(messageId);
        // Reloads from the start of the chain and clears the exercise lists cached in
        // MyApplication so they are fetched again.
        if (messageId.equals("refresh_task_list")) {
            presenter.getArrangeInfo(taskType, classIds);
            MyApplication.getInstance().setMoreMyExercisesList(null);
            MyApplication.getInstance().setMoreExercisesSystemList(null);
        } else if (messageId.equals("assign_task_success")) {
            MyApplication.getInstance().setMoreMyExercisesList(null);
            MyApplication.getInstance().setMoreExercisesSystemList(null);
            finish();
        }
    }
}
