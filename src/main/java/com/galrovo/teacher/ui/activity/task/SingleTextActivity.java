/*
 * Lets a teacher build a task assignment for a single lesson. Lesson info and its default tasks
 * either come from the launching intent or are loaded through the presenter. All tasks appear in
 * one list and the selected ones in a summary list, and each task can be opened on its own screen
 * to pick exercises. Two RxBus subscriptions feed results back: a chosen lesson replaces the
 * lesson info and reloads the defaults, and a TaskCallBackBean updates the task at the remembered
 * position `index`, after which setTotalTask rebuilds the summary. Commit either posts the whole
 * task list back on RxBus and closes, or opens a one-unit preview.
 */
package com.galrovo.teacher.ui.activity.task;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.TaskCountListAdapter;
import com.galrovo.teacher.adapter.TaskListAdapter;
import com.galrovo.teacher.application.MyApplication;
import com.galrovo.teacher.base.BaseActivity;
import com.galrovo.teacher.bean.ArrangeInfoBean;
import com.galrovo.teacher.bean.DefaultTaskBean;
import com.galrovo.teacher.bean.DefaultTaskListBean;
import com.galrovo.teacher.bean.ExerciseBean;
import com.galrovo.teacher.bean.LessonListBean;
import com.galrovo.teacher.bean.ResultListBean;
import com.galrovo.teacher.bean.TaskCallBackBean;
import com.galrovo.teacher.bean.TaskPreviewUnitBean;
import com.galrovo.teacher.bean.TaskUnitListBean;
import com.galrovo.teacher.ui.iView.task.ISingleTextView;
import com.galrovo.teacher.ui.presenter.task.SingleTextPresenter;
import com.galrovo.teacher.utils.LoadImageUtils;
import com.galrovo.teacher.utils.QuestionTypeConstant;
import com.galrovo.teacher.utils.RxBus;
import com.galrovo.teacher.utils.StringUtils;
import com.galrovo.teacher.utils.TimeUtil;
import com.galrovo.teacher.widget.MaxHeightLinearLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * View side of the single-lesson task screen: SingleTextPresenter loads data, opens the per-type
 * task screens and totals times, and answers through showArrangeInfo and showDefaultTaskList.
 */
public class SingleTextActivity extends BaseActivity<SingleTextPresenter> implements ISingleTextView {
    @BindView(R.id.bac_iv)
    ImageView bacIv;
    @BindView(R.id.change_text_tv)
    TextView changeTextTv;
    @BindView(R.id.text_cover_iv)
    ImageView textCoverIv;
    @BindView(R.id.textbook_tv)
    TextView textbookTv;
    @BindView(R.id.unit_tv)
    TextView unitTv;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.m_RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.task_time_iv)
    ImageView taskTimeIv;
    @BindView(R.id.task_time_tv)
    TextView taskTimeTv;
    @BindView(R.id.task_time_layout)
    RelativeLayout taskTimeLayout;
    @BindView(R.id.task_RecyclerView)
    RecyclerView taskRecyclerView;
    @BindView(R.id.task_detail_layout)
    MaxHeightLinearLayout taskDetailLayout;
    @BindView(R.id.commit_tv)
    TextView commitTv;
    @BindView(R.id.multiple_text_tv)
    TextView multipleTextTv;

    /**
     * Created in initPresenter and used for every load, every navigation to a task screen and
     * every time total in this class.
     */
    private SingleTextPresenter presenter;

    /**
     * Intent extra keys shared by both start overloads and read back in initView; TASK_INFO_BEAN
     * and TASK_LIST are set only by the six-argument overload.
     */
    private static final String TASK_TYPE = "task_type";
    private static final String TASK_CLASS_IDS = "task_class_ids";
    private static final String TASK_CLASS_NAMES = "task_class_names";
    private static final String TASK_INFO_BEAN = "task_info_bean";
    private static final String TASK_LIST = "task_list";

    /**
     * Subscription for TaskCallBackBean results from the task screens; released in onDestroy.
     */
    private Subscription subscription;
    /**
     * Subscription for lessons chosen on the lesson chooser (LessonListBean); released in
     * onDestroy.
     */
    private Subscription textSubscription;

    /**
     * Read from the intent with default 0 and passed unchanged to the presenter and to every
     * screen opened from here.
     */
    private int taskType;
    private String classIds;
    private String classNames;

    private TaskListAdapter taskListAdapter;

    private TaskCountListAdapter taskCountListAdapter;

    /**
     * Staging copy of the latest task list: it is filled and pre-marked, then copied into the task
     * adapter's own list, which is the list that later edits change.
     */
    private List<DefaultTaskBean> allData = new ArrayList<>();

    /**
     * Flipped on each tap of task_time_layout; it starts false, so the first tap shows the task
     * summary panel and the next hides it.
     */
    private boolean isTaskCountShow;

    /**
     * Position in the task adapter's list of the task last opened; the TaskCallBackBean handler
     * writes its result to this position, so it is set before a task screen is opened.
     */
    private int index;
    /**
     * Lesson currently shown; null after the short start until showArrangeInfo stores the loaded
     * one, and the change-lesson button does nothing while it is null.
     */
    private ArrangeInfoBean infoBean;
    /**
     * Non-null only after the six-argument start; commit then returns the edited list over RxBus
     * instead of opening the preview.
     */
    private DefaultTaskListBean defaultTaskListBean;

    /**
     * Opens the screen with no lesson data, so initView asks the presenter for the arrange info
     * and shows the multi-lesson and change-lesson buttons.
     */
    public static void start(Context mContext, int taskType, String classIds, String classNames) {
        Intent intent = new Intent(mContext, SingleTextActivity.class);
        intent.putExtra(TASK_TYPE, taskType);
        intent.putExtra(TASK_CLASS_IDS, classIds);
        intent.putExtra(TASK_CLASS_NAMES, classNames);
        mContext.startActivity(intent);
    }

    /**
     * Opens the screen with a known lesson and task list; both beans travel as Serializable
     * extras, so initView draws them at once, hides the change-lesson and multi-lesson buttons,
     * and commit returns the list rather than previewing.
     */
    public static void start(Context mContext,
                             int taskType,
                             String classIds,
                             String classNames,
                             ArrangeInfoBean infoBean,
                             DefaultTaskListBean defaultTaskListBean) {
        Intent intent = new Intent(mContext, SingleTextActivity.class);
        intent.putExtra(TASK_TYPE, taskType);
        intent.putExtra(TASK_CLASS_IDS, classIds);
        intent.putExtra(TASK_CLASS_NAMES, classNames);
        intent.putExtra(TASK_INFO_BEAN, infoBean);
        intent.putExtra(TASK_LIST, defaultTaskListBean);
        mContext.startActivity(intent);
    }

    @Override
    protected void initPresenter() {
        presenter = new SingleTextPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        // Missing extras leave taskType 0 and null class ids and names.
        taskType = getIntent().getIntExtra(TASK_TYPE, 0);
        classIds = getIntent().getStringExtra(TASK_CLASS_IDS);
        classNames = getIntent().getStringExtra(TASK_CLASS_NAMES);

        // Both are null after the short start overload; the branch at the end of this method
        // chooses its path by infoBean.
        infoBean = (ArrangeInfoBean) getIntent().getSerializableExtra(TASK_INFO_BEAN);
        defaultTaskListBean = (DefaultTaskListBean) getIntent().getSerializableExtra(TASK_LIST);

        //任务
        LinearLayoutManager layoutmanager = new LinearLayoutManager(this);
        taskRecyclerView.setLayoutManager(layoutmanager);
        taskListAdapter = new TaskListAdapter(this, new ArrayList<>());
        taskRecyclerView.setAdapter(taskListAdapter);
        // clickType 0 always opens the task's selection screen. clickType 1 opens it only when
        // nothing is chosen yet; a task with chooseNum above zero just triggers a summary refresh.
        // Example: a reading task with chooseNum 3 tapped with clickType 1 only recounts the
        // summary.
        taskListAdapter.setOnItemClick(new TaskListAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, DefaultTaskBean taskBean, int position, int clickType) {
                if (clickType == 0) {
                    // Remembered so the TaskCallBackBean result coming back from the opened screen
                    // is written to this task.
                    index = position;
                    // Question types map to screens: 0, 4, 5, 6 and 7 to reading; 1 and 2 to
                    // dictation; 3 to memory writing; 8 to exercises; 9 to text inventory. Any
                    // other type does nothing.
                    switch (taskBean.getQuestionType()) {
                        case 0://朗读
                            presenter.toReadingTaskActivity(taskBean, infoBean, taskType);
                            break;
                        case 1://基础默写(无提示)
                            presenter.toDictationTaskActivity(taskBean, infoBean, taskType);
                            break;
                        case 2://基础默写(含提示)
                            presenter.toDictationTaskActivity(taskBean, infoBean, taskType);
                            break;
                        case 3://拓展默写
                            presenter.toMemoryWriteTaskActivity(taskBean, infoBean, taskType);
                            break;
                        case 4://听读
                            presenter.toReadingTaskActivity(taskBean, infoBean, taskType);
                            break;
                        case 5://跟进模仿
                            presenter.toReadingTaskActivity(taskBean, infoBean, taskType);
                            break;
                        case 6://情景体会
                            presenter.toReadingTaskActivity(taskBean, infoBean, taskType);
                            break;
                        case 7://看图说话
                            presenter.toReadingTaskActivity(taskBean, infoBean, taskType);
                            break;
                        case 8://课后练习
                            presenter.toExercisesTaskActivity(taskBean, infoBean, taskType);
                            break;
                        case 9://内容盘点
                            presenter.toTextInventoryTaskActivity(taskBean, infoBean, taskType);
                            break;
                    }
                } else if (clickType == 1) {
                    if (taskBean.getChooseNum() > 0) {
                        setTotalTask();
                    } else {
                        // Same dispatch as for clickType 0, used when the task has no chosen items
                        // yet.
                        index = position;
                        switch (taskBean.getQuestionType()) {
                            case 0://朗读
                                presenter.toReadingTaskActivity(taskBean, infoBean, taskType);
                                break;
                            case 1://基础默写(无提示)
                                presenter.toDictationTaskActivity(taskBean, infoBean, taskType);
                                break;
                            case 2://基础默写(含提示)
                                presenter.toDictationTaskActivity(taskBean, infoBean, taskType);
                                break;
                            case 3://拓展默写
                                presenter.toMemoryWriteTaskActivity(taskBean, infoBean, taskType);
                                break;
                            case 4://听读
                                presenter.toReadingTaskActivity(taskBean, infoBean, taskType);
                                break;
                            case 5://跟进模仿
                                presenter.toReadingTaskActivity(taskBean, infoBean, taskType);
                                break;
                            case 6://情景体会
                                presenter.toReadingTaskActivity(taskBean, infoBean, taskType);
                                break;
                            case 7://看图说话
                                presenter.toReadingTaskActivity(taskBean, infoBean, taskType);
                                break;
                            case 8://课后练习
                                presenter.toExercisesTaskActivity(taskBean, infoBean, taskType);
                                break;
                            case 9://内容盘点
                                presenter.toTextInventoryTaskActivity(taskBean, infoBean, taskType);
                                break;
                        }
                    }
                }
            }
        });

        //任务统计
        LinearLayoutManager layoutmanager1 = new LinearLayoutManager(this);
        // Second list showing only the selected tasks; setTotalTask refills it and commit checks
        // it.
        mRecyclerView.setLayoutManager(layoutmanager1);
        taskCountListAdapter = new TaskCountListAdapter(this, new ArrayList<>());
        mRecyclerView.setAdapter(taskCountListAdapter);

        //接收选择课文及默写类型任务
        selectTextCallBack();

        // Both subscriptions are registered here, before any screen can be opened from this one,
        // so results posted later reach this activity.
        selectDictationCallBack();

        // The six-argument start supplies infoBean and defaultTaskListBean together, so this path
        // reads the task list as non-null.
        if (infoBean != null) {
            showView();
            allData.clear();
            allData.addAll(defaultTaskListBean.getTaskBeanList());
            // Tasks that arrive with chosen items are marked selected, so the summary counts them.
            for (int i = 0; i < allData.size(); i++) {
                if(allData.get(i).getChooseNum() > 0){
                    allData.get(i).setSelect(true);
                }
            }
            // The adapter keeps its own list instance, which is refilled in place rather than
            // replaced.
            taskListAdapter.getMyResults().clear();
            taskListAdapter.getMyResults().addAll(allData);
            taskListAdapter.notifyDataSetChanged();
            setTotalTask();
            // The lesson is fixed on this path, so switching lessons or moving to multiple lessons
            // is hidden.
            multipleTextTv.setVisibility(View.GONE);
            changeTextTv.setVisibility(View.GONE);
        } else {
            // The loaded lesson returns through showArrangeInfo, which then requests its default
            // tasks.
            presenter.getArrangeInfo(taskType, classIds);
            multipleTextTv.setVisibility(View.VISIBLE);
            changeTextTv.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.bac_iv, R.id.change_text_tv, R.id.commit_tv,
            R.id.multiple_text_tv, R.id.task_time_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bac_iv:
                finish();
                break;
            case R.id.change_text_tv://选择课文
                // Nothing to change until the arrange info has loaded.
                if (infoBean == null) {
                    break;
                }
                // Passes the current book id, the shown textbook title and the lesson id; the
                // chosen lesson comes back as a LessonListBean on RxBus and is handled in
                // selectTextCallBack.
                SelectTextChaptersActivity.startThis(this, "" + infoBean.getBookId(),
                        textbookTv.getText().toString().trim(), "" + infoBean.getLessonId());
                break;
            case R.id.commit_tv://提交任务
                // An empty summary means no task is selected, so commit stops with a prompt to
                // choose a task.
                if (taskCountListAdapter.getMyResults().size() == 0) {
                    showToast("请选择任务");
                    return;
                }
                // The presenter checks the selected tasks for chosen exercises; false stops the
                // commit with a prompt to pick exercises.
                if (!presenter.getTaskExercise(taskCountListAdapter.getMyResults())) {
                    showToast("请选择任务习题");
                    return;
                }
                //从单元任务进入本页面，选择任务成功后直接返回单元任务页
                if (defaultTaskListBean != null) {
                    // Posts the full adapter list, selected and unselected tasks alike, wrapped in
                    // a new DefaultTaskListBean, then closes this screen.
                    DefaultTaskListBean bean = new DefaultTaskListBean(taskListAdapter.getMyResults());
                    RxBus.getInstance().post(bean);
                    finish();
                } else {//从首页进行布置任务
                    // Builds a preview holding one unit for this lesson with the selected tasks;
                    // getSelectList also fills or clears chooseNum on difficulty tasks before they
                    // go out.
                    List<TaskUnitListBean> taskUnitListBeans = new ArrayList<>();
                    TaskUnitListBean taskUnitListBean = new TaskUnitListBean(infoBean.getLessonId(), infoBean.getLessonName(),
                            getSelectList());
                    taskUnitListBeans.add(taskUnitListBean);
                    TaskPreviewUnitBean taskPreviewUnitBean = new TaskPreviewUnitBean(taskUnitListBeans);
                    // This screen stays open; it closes when the assign_task_success message
                    // arrives in handleMessage.
                    PreviewTaskActivity.start(this, taskType, classIds, classNames, taskPreviewUnitBean, 0, 1);
                }
                break;
            case R.id.multiple_text_tv://多课任务
                MultipleTextActivity.start(this, taskType, classIds, classNames);
                break;
            case R.id.task_time_layout://展示任务列表
                // The panel's visibility follows the flag, so repeated taps alternate between
                // shown and hidden.
                isTaskCountShow = !isTaskCountShow;
                if (isTaskCountShow) {
                    taskDetailLayout.setVisibility(View.VISIBLE);
                } else {
                    taskDetailLayout.setVisibility(View.GONE);
                }
                break;
        }
    }

    //展示课文信息
    @Override
    public void showArrangeInfo(ArrangeInfoBean infoBean) {
        // Stores the loaded lesson, drops staged tasks and requests this lesson's defaults, which
        // return through showDefaultTaskList; the header is drawn now from the new infoBean.
        this.infoBean = infoBean;
        allData.clear();
        presenter.getDefaultTask("" + infoBean.getLessonId(), taskType);
        showView();
    }

    /**
     * Fills the header from infoBean, so infoBean must be non-null. The textbook line joins book
     * name, grade name and volume with no separator, and the unit number goes through
     * StringUtils.getString(false, ...) before it is put inside the unit label.
     */
    private void showView() {
        textbookTv.setText(infoBean.getBookName() + infoBean.getGradeName() + infoBean.getVolume());
        unitTv.setText("第" + StringUtils.getString(false, infoBean.getUnit() + "") + "单元");
        nameTv.setText(infoBean.getLessonName());
        LoadImageUtils.loadCenterCropImage(this, infoBean.getImage(), textCoverIv);
    }

    //展示默认任务列表
    @Override
    public void showDefaultTaskList(List<DefaultTaskBean> taskBeanList) {
        // Same refill as the intent path in initView: stage the list, mark tasks with chosen items
        // as selected, copy into the adapter and rebuild the summary.
        allData.clear();
        allData.addAll(taskBeanList);
        for (int i = 0; i < allData.size(); i++) {
            if (allData.get(i).getChooseNum() > 0) {
                allData.get(i).setSelect(true);
            }
        }
        taskListAdapter.getMyResults().clear();
        taskListAdapter.getMyResults().addAll(allData);
        taskListAdapter.notifyDataSetChanged();
        setTotalTask();
    }

    //获取选中的任务
    public List<DefaultTaskBean> getSelectList() {
        // Walks the adapter list and returns its selected tasks in list order. It also edits tasks
        // of the DIFFICULTY question type: a selected one with chooseNum 0 gets chooseNum set to
        // allNum, and an unselected one gets chooseNum 0. Example: a selected difficulty task with
        // allNum 5 and chooseNum 0 leaves with chooseNum 5. Because it writes to the tasks, each
        // setTotalTask call applies these edits too.
        List<DefaultTaskBean> taskBeanList = new ArrayList<>();
        for (int i = 0; i < taskListAdapter.getMyResults().size(); i++) {
            if (taskListAdapter.getMyResults().get(i).isSelect()) {
                if (taskListAdapter.getMyResults().get(i).getQuestionType() == QuestionTypeConstant.DIFFICULTY.getType() &&
                        taskListAdapter.getMyResults().get(i).getChooseNum() == 0) {
                    taskListAdapter.getMyResults().get(i).setChooseNum(taskListAdapter.getMyResults().get(i).getAllNum());
                }
                taskBeanList.add(taskListAdapter.getMyResults().get(i));
            } else if (taskListAdapter.getMyResults().get(i).getQuestionType() == QuestionTypeConstant.DIFFICULTY.getType()) {
                taskListAdapter.getMyResults().get(i).setChooseNum(0);
            }
        }
        return taskBeanList;
    }

    //设置任务数量
    private void setTotalTask() {
        // The label shows the number of selected tasks and their total time from the presenter,
        // formatted by TimeUtil.formatTimeS; the summary adapter's list is then replaced by the
        // same selected tasks, which the commit check reads.
        List<DefaultTaskBean> taskBeanList = getSelectList();
        taskTimeTv.setText("推荐" + taskBeanList.size() + "个任务，预计" + TimeUtil.formatTimeS(presenter.getTotalTime(taskBeanList)) + "完成");
        taskCountListAdapter.getMyResults().clear();
        taskCountListAdapter.getMyResults().addAll(taskBeanList);
        taskCountListAdapter.notifyDataSetChanged();
    }

    //选择课文回调
    private void selectTextCallBack() {
        // Observed on the main thread because the handler updates views; onError and onCompleted
        // do nothing.
        textSubscription = RxBus.getInstance().toObservable(LessonListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<LessonListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(LessonListBean lessonListBean) {
                        // Set first for every delivery; when the lesson differs, showView below
                        // redraws this line from the updated infoBean.
                        textbookTv.setText(lessonListBean.getBookCatalogue() + lessonListBean.getLevel());
                        // Only a lesson whose id differs from the current one rewrites infoBean
                        // and reloads tasks; picking the same lesson keeps the current task
                        // selections.
                        if (!lessonListBean.getId().equals(infoBean.getLessonId())) {
                            infoBean.setLessonId(Long.valueOf(lessonListBean.getId()));
                            infoBean.setLessonName(lessonListBean.getName());
                            infoBean.setBookId(lessonListBean.getBookId());
                            infoBean.setBookName(lessonListBean.getBookCatalogue());
                            // An empty image keeps the previous cover picture.
                            if (!TextUtils.isEmpty(lessonListBean.getImage())) {
                                infoBean.setImage(lessonListBean.getImage());
                            }
                            infoBean.setUnit(lessonListBean.getUnit() + "");
                            infoBean.setVolume(lessonListBean.getLevel());
                            infoBean.setGradeId(lessonListBean.getGrade());
                            infoBean.setGradeName(lessonListBean.getGradeName());
                            // Redraws the header, drops staged tasks and requests the new lesson's
                            // defaults, which replace the task list through showDefaultTaskList.
                            showView();
                            allData.clear();
                            presenter.getDefaultTask("" + lessonListBean.getId(), taskType);
                        }
                    }
                });
    }

    //接收默写类型回调
    private void selectDictationCallBack() {
        // Applies a task screen's result to the task at index: it stores the returned exercise
        // list, counts chosen items by a rule that depends on the question type, sets chooseNum to
        // that count, selects the task when the count is above zero and deselects it otherwise,
        // sets expectTime from a presenter total, and redraws both lists.
        subscription = RxBus.getInstance().toObservable(TaskCallBackBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<TaskCallBackBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(TaskCallBackBean taskCallBackBean) {
                        // Stored before any branching, so the exercise list is kept even for a
                        // question type with no branch below.
                        taskListAdapter.getMyResults().get(index).setExerciseList(taskCallBackBean.getTaskList());
                        // Reading-like types 0, 4, 5, 6 and 7 count chosen entries inside each
                        // exercise's result list. Example: two exercises whose result lists hold 2
                        // and 1 entries with choose 1 give chooseNum 3.
                        if (taskListAdapter.getMyResults().get(index).getQuestionType() == 0 ||
                                taskListAdapter.getMyResults().get(index).getQuestionType() == 4 ||
                                taskListAdapter.getMyResults().get(index).getQuestionType() == 5 ||
                                taskListAdapter.getMyResults().get(index).getQuestionType() == 6 ||
                                taskListAdapter.getMyResults().get(index).getQuestionType() == 7) {

                            List<ResultListBean> resultListBeanList = new ArrayList<>();

                            for (int i = 0; i < taskCallBackBean.getTaskList().size(); i++) {
                                for (int j = 0; j < taskCallBackBean.getTaskList().get(i).getResultList().size(); j++) {
                                    if (taskCallBackBean.getTaskList().get(i).getResultList().get(j).getChoose() == 1) {
                                        resultListBeanList.add(taskCallBackBean.getTaskList().get(i).getResultList().get(j));
                                    }
                                }
                            }

                            taskListAdapter.getMyResults().get(index).setChooseNum(resultListBeanList.size());
                            if (resultListBeanList.size() > 0) {
                                taskListAdapter.getMyResults().get(index).setSelect(true);
                            } else {
                                taskListAdapter.getMyResults().get(index).setSelect(false);
                            }
                            // The presenter's getTotalTime1 over the chosen results becomes the
                            // task's expectTime, cast to int.
                            taskListAdapter.getMyResults().get(index).setExpectTime((int) presenter.getTotalTime1(resultListBeanList));

                            taskListAdapter.notifyDataSetChanged();
                            setTotalTask();
                        } else if (taskListAdapter.getMyResults().get(index).getQuestionType() == 1 ||
                                taskListAdapter.getMyResults().get(index).getQuestionType() == 2) {
                            // Dictation types 1 and 2 leave picking the chosen exercises to the
                            // presenter, which works from the whole callback bean.
                            List<ResultListBean.ExerciseListBean> resultListBeans = presenter.getDictationTaskSelectList(taskCallBackBean);
                            taskListAdapter.getMyResults().get(index).setChooseNum(resultListBeans.size());
                            if (resultListBeans.size() > 0) {
                                taskListAdapter.getMyResults().get(index).setSelect(true);
                            } else {
                                taskListAdapter.getMyResults().get(index).setSelect(false);
                            }
                            taskListAdapter.getMyResults().get(index).setExpectTime((int) presenter.getTotalTime2(resultListBeans));
                            taskListAdapter.notifyDataSetChanged();
                            setTotalTask();
                        } else if (taskListAdapter.getMyResults().get(index).getQuestionType() == 3) {
                            // Memory-writing type 3 counts returned exercises whose own choose
                            // flag is 1.
                            List<ExerciseBean> resultListBeans = new ArrayList<>();
                            for (int i = 0; i < taskCallBackBean.getTaskList().size(); i++) {
                                if (taskCallBackBean.getTaskList().get(i).getChoose() == 1) {
                                    resultListBeans.add(taskCallBackBean.getTaskList().get(i));
                                }
                            }
                            taskListAdapter.getMyResults().get(index).setChooseNum(resultListBeans.size());
                            if (resultListBeans.size() > 0) {
                                taskListAdapter.getMyResults().get(index).setSelect(true);
                            } else {
                                taskListAdapter.getMyResults().get(index).setSelect(false);
                            }
                            taskListAdapter.getMyResults().get(index).setExpectTime((int) presenter.getTotalTime3(resultListBeans));
                            taskListAdapter.notifyDataSetChanged();
                            setTotalTask();
                        } else if (taskListAdapter.getMyResults().get(index).getQuestionType() == 8) {
                            // Exercise type 8 uses the same rule as type 3, including
                            // getTotalTime3 for the time.
                            List<ExerciseBean> resultListBeans = new ArrayList<>();
                            for (int i = 0; i < taskCallBackBean.getTaskList().size(); i++) {
                                if (taskCallBackBean.getTaskList().get(i).getChoose() == 1) {
                                    resultListBeans.add(taskCallBackBean.getTaskList().get(i));
                                }
                            }
                            taskListAdapter.getMyResults().get(index).setChooseNum(resultListBeans.size());
                            if (resultListBeans.size() > 0) {
                                taskListAdapter.getMyResults().get(index).setSelect(true);
                            } else {
                                taskListAdapter.getMyResults().get(index).setSelect(false);
                            }
                            taskListAdapter.getMyResults().get(index).setExpectTime((int) presenter.getTotalTime3(resultListBeans));
                            taskListAdapter.notifyDataSetChanged();
                            setTotalTask();
                        } else if (taskListAdapter.getMyResults().get(index).getQuestionType() == 9) {
                            // Text inventory type 9 counts every returned exercise whatever its
                            // choose flag; only an empty list deselects the task.
                            List<ExerciseBean> resultList = new ArrayList<>();
                            for (int i = 0; i < taskCallBackBean.getTaskList().size(); i++) {
                                resultList.add(taskCallBackBean.getTaskList().get(i));
                            }
                            taskListAdapter.getMyResults().get(index).setChooseNum(resultList.size());
                            if (resultList.size() > 0) {
                                taskListAdapter.getMyResults().get(index).setSelect(true);
                            } else {
                                taskListAdapter.getMyResults().get(index).setSelect(false);
                            }
                            taskListAdapter.getMyResults().get(index).setExpectTime((int) presenter.getTotalTime3(resultList));
                            taskListAdapter.notifyDataSetChanged();
                            setTotalTask();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Releases both RxBus subscriptions so no later post reaches this destroyed screen's
        // views, and clears the application's stored TaskCallBackBean.
        super.onDestroy();
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        if (textSubscription != null && !textSubscription.isUnsubscribed()) {
            textSubscription.unsubscribe();
        }
        MyApplication.getInstance().setTaskCallBackBean(null);
    }

    @Override
    protected void handleMessage(String message) {
        super.handleMessage(message);
        if (message.equals("refresh_task_list")) {
            MyApplication.getInstance().setMoreMyExercisesList(null);
            MyApplication.getInstance().setMoreExercisesSystemList(null);
            presenter.getArrangeInfo(taskType, classIds);
        } else if (message.equals("assign_task_success")) {
            MyApplication.getInstance().setMoreMyExercisesList(null);
            MyApplication.getInstance().setMoreExercisesSystemList(null);
            SingleTextActivity.this.finish();
        }
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_single_text;
    }
}
