/*
 * Builds the page where a teacher reviews a homework package before publishing it, then assembles
 * and sends the publish request. The launch extras pick one of three flows: a unit package whose
 * lessons get per-unit date ranges, a whole-book reading task with only start and end dates, or a
 * task re-released by sn that the presenter loads first. publishDate and endDate are shared by
 * every flow; the time picker callback rewrites them and then re-stamps the unit rows that the
 * adapter shows. On commit, the name and both dates are checked, and the flow-specific presenter
 * publish call is made.
 */
package com.galrovo.teacher.ui.activity.task;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.PreviewHomeworkAdapter;
import com.galrovo.teacher.application.MyApplication;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.bean.DefaultTaskBean;
import com.galrovo.teacher.bean.ExerciseBean;
import com.galrovo.teacher.bean.ReleasedTaskDetailBean;
import com.galrovo.teacher.bean.ResultListBean;
import com.galrovo.teacher.bean.TaskPreviewUnitBean;
import com.galrovo.teacher.bean.TaskUnitListBean;
import com.galrovo.teacher.bean.TeacherTaskDto;
import com.galrovo.teacher.ui.iView.task.IPreviewHomeworkView;
import com.galrovo.teacher.ui.presenter.task.PreviewHomeworkPresenter;
import com.galrovo.teacher.utils.HomeTaskType;
import com.galrovo.teacher.utils.TaskStatus;
import com.galrovo.teacher.utils.TimeUtil;
import com.galrovo.teacher.widget.HeaderView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class PreviewHomeworkActivity extends BaseHeaderActivity<PreviewHomeworkPresenter> implements IPreviewHomeworkView {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.delete_iv)
    ImageView deleteIv;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.name_layout)
    LinearLayout nameLayout;
    @BindView(R.id.class_tv)
    TextView classTv;
    @BindView(R.id.class_layout)
    RelativeLayout classLayout;
    @BindView(R.id.start_time_tv)
    TextView startTimeTv;
    @BindView(R.id.start_time_layout)
    RelativeLayout startTimeLayout;
    @BindView(R.id.end_time_tv)
    TextView endTimeTv;
    @BindView(R.id.end_time_layout)
    RelativeLayout endTimeLayout;
    @BindView(R.id.tip_tv)
    TextView tipTv;
    @BindView(R.id.task_list_title_tv)
    TextView taskListTitleTv;
    @BindView(R.id.m_RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.commit_tv)
    TextView commitTv;

    /**
     * Created in initPresenter; initView calls it straight away (getTaskDetail, getTaskList,
     * getEndData), so it relies on initPresenter having run first.
     */
    private PreviewHomeworkPresenter presenter;
    /**
     * Rebuilt on every tap of a time row, so each picker opens with the current start or end value
     * preselected.
     */
    private TimePickerView pvTime;
    /**
     * Set by defaults in initView and showReleasedTaskDetail, or by the picker as "yyyy-MM-dd
     * HH:mm:ss"; it stays null if no branch set it, and commit then refuses with a toast.
     */
    private String publishDate; //布置开始时间
    private String endDate; //布置结束时间
    /**
     * Only passed by the first start overload; the unit-package flow reads its unit list and
     * rewrites each unit's days, release date and check date in place.
     */
    private TaskPreviewUnitBean taskPreviewUnitBean;
    private PreviewHomeworkAdapter previewHomeworkAdapter;
    /**
     * Kept from showReleasedTaskDetail because the start-time callback recomputes endDate from its
     * getDay() and rebuilds the rows from its content.
     */
    private ReleasedTaskDetailBean releasedTaskDetailBean;
    private String classIds;
    private String classNames;
    private String bookLessonTaskTime;
    private String bookId;
    /**
     * All int extras default to 0 when the launching overload did not put them.
     */
    private int taskType;
    private int expectDays;
    /**
     * The value 2 routes an extracurricular launch through the unit-package flow instead of the
     * whole-book flow, and also forces the extracurricular title.
     */
    private int taskItemType;
    /**
     * The value 1 means the task is loaded by sn and published with assignedPublish; any other
     * value uses the local unit or book data.
     */
    private int taskReleaseType;
    private String sn;

    /**
     * Intent extra keys shared by the start overloads and initView; a key written under one name
     * and read under another would silently yield null or 0.
     */
    private static final String TASK_TYPE = "task_type";
    private static final String TASK_CLASS_IDS = "task_class_ids";
    private static final String TASK_CLASS_NAMES = "task_class_names";
    private static final String TASK_PREVIEW_BEAN = "task_preview_bean";
    private static final String TASK_BOOK_TASK_TIME = "task_book_task_time";
    private static final String TASK_BOOK_ID = "task_book_id";
    private static final String TASK_ITEM_TYPE = "task_item_type";
    private static final String TASK_RELEASE_TYPE = "task_release_type";
    private static final String TASK_SN = "task_sn";
    private static final String TASK_EXPECT_DAYS = "task_expect_days";

    /**
     * Launches the unit-package flow; taskPreviewUnitBean travels as a Serializable extra and is
     * read back with getSerializableExtra.
     */
    public static void start(Context context, int taskType, String classIds, String classNames, TaskPreviewUnitBean taskPreviewUnitBean, int taskItemType) {
        Intent intent = new Intent(context, PreviewHomeworkActivity.class);
        intent.putExtra(TASK_TYPE, taskType);
        intent.putExtra(TASK_CLASS_IDS, classIds);
        intent.putExtra(TASK_CLASS_NAMES, classNames);
        intent.putExtra(TASK_PREVIEW_BEAN, taskPreviewUnitBean);
        intent.putExtra(TASK_ITEM_TYPE, taskItemType);
        context.startActivity(intent);
    }

    /**
     * Launches the whole-book flow: no unit bean is passed, and expectDays is the day count added
     * to the start date to get the default end date.
     */
    public static void start(Context context, int taskType, String classIds, String classNames, String bookLessonTaskTime, String bookId, int expectDays) {
        Intent intent = new Intent(context, PreviewHomeworkActivity.class);
        intent.putExtra(TASK_TYPE, taskType);
        intent.putExtra(TASK_CLASS_IDS, classIds);
        intent.putExtra(TASK_CLASS_NAMES, classNames);
        intent.putExtra(TASK_BOOK_TASK_TIME, bookLessonTaskTime);
        intent.putExtra(TASK_BOOK_ID, bookId);
        intent.putExtra(TASK_EXPECT_DAYS, expectDays);
        context.startActivity(intent);
    }

    /**
     * Launches the re-release flow without classes, so showReleasedTaskDetail takes the class id
     * and name from the loaded detail.
     */
    public static void start(Context context, int taskType, String sn, int taskReleaseType) {
        Intent intent = new Intent(context, PreviewHomeworkActivity.class);
        intent.putExtra(TASK_TYPE, taskType);
        intent.putExtra(TASK_SN, sn);
        intent.putExtra(TASK_RELEASE_TYPE, taskReleaseType);
        context.startActivity(intent);
    }


    /**
     * Re-release flow with classes chosen by the caller; a non-empty classIds here wins over the
     * classes in the loaded detail.
     */
    public static void start(Context context, int taskType, String sn, int taskReleaseType, String classIds, String classNames) {
        Intent intent = new Intent(context, PreviewHomeworkActivity.class);
        intent.putExtra(TASK_TYPE, taskType);
        intent.putExtra(TASK_SN, sn);
        intent.putExtra(TASK_RELEASE_TYPE, taskReleaseType);
        intent.putExtra(TASK_CLASS_IDS, classIds);
        intent.putExtra(TASK_CLASS_NAMES, classNames);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_preview_homework;
    }

    @Override
    protected HeaderView getHeaderView() {
        return headerView;
    }

    /**
     * Builds the presenter and calls its init before the page uses it.
     */
    @Override
    protected void initPresenter() {
        presenter = new PreviewHomeworkPresenter(this, this);
        presenter.init();
    }

    /**
     * Reads every extra, then sets the title and a default task name by type, and fills the page
     * for the chosen flow. Re-release pages are filled later in showReleasedTaskDetail, after the
     * presenter fetches the detail.
     */
    @Override
    public void initView() {
        taskType = getIntent().getIntExtra(TASK_TYPE, 0);
        classIds = getIntent().getStringExtra(TASK_CLASS_IDS);
        classNames = getIntent().getStringExtra(TASK_CLASS_NAMES);
        taskPreviewUnitBean = (TaskPreviewUnitBean) getIntent().getSerializableExtra(TASK_PREVIEW_BEAN);
        bookLessonTaskTime = getIntent().getStringExtra(TASK_BOOK_TASK_TIME);
        bookId = getIntent().getStringExtra(TASK_BOOK_ID);
        expectDays = getIntent().getIntExtra(TASK_EXPECT_DAYS, 0);
        taskItemType = getIntent().getIntExtra(TASK_ITEM_TYPE, 0);
        taskReleaseType = getIntent().getIntExtra(TASK_RELEASE_TYPE, 0);
        sn = getIntent().getStringExtra(TASK_SN);
        // The default name is the TimeUtil.getNowTime5() text followed by the task kind; an
        // unmatched taskType leaves the title and name untouched.
        if (taskType == TaskStatus.TASK_PREVIEW.getValue()) {
            headerView.setTitleLabelText("预习任务");
            nameEt.setText(TimeUtil.getNowTime5() + "预习任务");
        } else if (taskType == TaskStatus.TASK_AFTER_CLASS.getValue()) {
            headerView.setTitleLabelText("课后任务");
            nameEt.setText(TimeUtil.getNowTime5() + "课后任务");
        } else if (taskType == TaskStatus.TASK_EXTRACURRICULAR.getValue() || taskType == HomeTaskType.TASK_EXTRACURRICULAR.getValue()) {
            headerView.setTitleLabelText("课外任务");
            nameEt.setText(TimeUtil.getNowTime5() + "课外任务");
        }
        // Runs after the type checks, so taskItemType 2 overrides whatever title and name they
        // set.
        if (taskItemType == 2) {
            headerView.setTitleLabelText("课外任务");
            nameEt.setText(TimeUtil.getNowTime5() + "课外任务");
        }
        // Shows the clear icon only while the trimmed name is non-empty; setText("") from the
        // clear icon also passes through here and hides it.
        nameEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (!TextUtils.isEmpty(nameEt.getText().toString().trim())) {
                    deleteIv.setVisibility(View.VISIBLE);
                } else {
                    deleteIv.setVisibility(View.GONE);
                }
            }
        });
        // The re-release flow has no local data yet, so it only asks for the detail; the class
        // text and dates are filled once showReleasedTaskDetail runs.
        if (taskReleaseType == 1) {
            presenter.getTaskDetail(sn, taskType);
        } else {
            classTv.setText(classNames);
            // Extracurricular without taskItemType 2 is the whole-book flow: there is no unit
            // list, so the list title and RecyclerView are hidden and no adapter is created.
            if (taskType == TaskStatus.TASK_EXTRACURRICULAR.getValue()) {
                if (taskItemType == 2) {
                    setTaskPreviewUnitData();
                } else {
                    tipTv.setText("预计阅读完成时间" + bookLessonTaskTime);
                    taskListTitleTv.setVisibility(View.GONE);
                    mRecyclerView.setVisibility(View.GONE);
                    // The default start joins the day selected on the home page with the current
                    // time from TimeUtil.getNowTime4(); the visible text is that date followed by
                    // its weekday.
                    publishDate = MyApplication.getInstance().getHomeSelectDay() + " " + TimeUtil.getNowTime4();//默认布置开始时间
                    startTimeTv.setText(TimeUtil.getDateToString(TimeUtil.StringToDate(publishDate)) + " " + TimeUtil.getWeekOfString(TimeUtil.formatDate(TimeUtil.StringToDate(publishDate), "yyyy-MM-dd")));
                    // The default end comes from the presenter, which adds expectDays to the
                    // start.
                    endDate = presenter.getEntireBookEndData(publishDate, expectDays);//默认布置结束时间
                    endTimeTv.setText(TimeUtil.getDateToString(TimeUtil.StringToDate(endDate)) + " " + TimeUtil.getWeekOfString(TimeUtil.formatDate(TimeUtil.StringToDate(endDate), "yyyy-MM-dd")));
                }

            } else {
                setTaskPreviewUnitData();
            }
        }
    }

    /**
     * Fills the unit-package view; requires a non-null taskPreviewUnitBean, which only the first
     * start overload provides.
     */
    private void setTaskPreviewUnitData() {//显示任务包中要布置的任务信息
        taskListTitleTv.setVisibility(View.VISIBLE);
        mRecyclerView.setVisibility(View.VISIBLE);
        // The summary line under the header is whatever text the presenter builds from the
        // package.
        tipTv.setText(presenter.getTaskList(taskPreviewUnitBean));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        publishDate = MyApplication.getInstance().getHomeSelectDay() + " " + TimeUtil.getNowTime4();//默认布置开始时间
        startTimeTv.setText(TimeUtil.getDateToString(TimeUtil.StringToDate(publishDate)) + " " + TimeUtil.getWeekOfString(TimeUtil.formatDate(TimeUtil.StringToDate(publishDate), "yyyy-MM-dd")));
        endDate = presenter.getEndData(publishDate, taskPreviewUnitBean);//默认布置结束时间
        endTimeTv.setText(TimeUtil.getDateToString(TimeUtil.StringToDate(endDate)) + " " + TimeUtil.getWeekOfString(TimeUtil.formatDate(TimeUtil.StringToDate(endDate), "yyyy-MM-dd")));
        // With more units than total days, the days can't be split, so every unit gets the whole
        // start-to-end range. Otherwise setTaskReleaseDate gives each unit its own consecutive
        // slice.
        if (taskPreviewUnitBean.getUnitList().size() > presenter.getTotalDays(taskPreviewUnitBean)) {
            for (int i = 0; i < taskPreviewUnitBean.getUnitList().size(); i++) {
                taskPreviewUnitBean.getUnitList().get(i).setReleaseDate(publishDate);
                taskPreviewUnitBean.getUnitList().get(i).setCheckDate(endDate);
            }
        } else {
            setTaskReleaseDate(presenter.getTotalDays(taskPreviewUnitBean));
        }
        // The adapter gets the bean's own unit list; setTaskReleaseDate later rewrites those same
        // unit objects and notifyDataSetChanged redraws them.
        previewHomeworkAdapter = new PreviewHomeworkAdapter(this, taskPreviewUnitBean.getUnitList(), taskReleaseType);
        mRecyclerView.setAdapter(previewHomeworkAdapter);
    }

    /**
     * Handles clearing the name, opening the start or end picker, and committing.
     */
    @OnClick({R.id.delete_iv, R.id.start_time_layout, R.id.end_time_layout, R.id.commit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.delete_iv:
                nameEt.setText("");
                break;
            case R.id.start_time_layout:
                // Hides the soft keyboard first, so it does not cover the picker while the name
                // field still has focus.
                hintKeyboard();
                timePicker(0);
                break;
            case R.id.end_time_layout:
                hintKeyboard();
                timePicker(1);
                break;
            case R.id.commit_tv:
                // Checks run in the order name, start time, end time; the first failure shows its
                // toast and stops the commit.
                if (TextUtils.isEmpty(nameEt.getText().toString().trim())) {
                    showToast("请输入任务包名称");
                    return;
                }
                if (TextUtils.isEmpty(publishDate)) {
                    showToast("请选择开始时间");
                    return;
                }
                if (TextUtils.isEmpty(endDate)) {
                    showToast("请选择结束时间");
                    return;
                }
                // Three publish routes: re-release by sn, the whole-book publish with bookId, or
                // setData for unit packages (all non-extracurricular types, and extracurricular
                // with taskItemType 2).
                if (taskReleaseType == 1) {
                    presenter.assignedPublish(this, taskType, sn, classIds, classNames, nameEt.getText().toString().trim(), publishDate, endDate, null);
                } else {
                    if (taskType == TaskStatus.TASK_EXTRACURRICULAR.getValue()) {
                        if (taskItemType == 2) {
                            setData();
                        } else {
                            presenter.bookPublish(this, taskType, classIds, classNames, bookId, nameEt.getText().toString().trim(), publishDate, endDate);
                        }
                    } else {
                        setData();
                    }
                }
                break;
        }
    }


    /**
     * Fills a re-release page from the loaded detail and keeps it for later date recalculation.
     * Each branch sets default dates from the home-selected day plus getDay() days, and builds the
     * rows where the type has units.
     */
    @Override
    public void showReleasedTaskDetail(ReleasedTaskDetailBean releasedTaskDetailBean) {
        this.releasedTaskDetailBean = releasedTaskDetailBean;
        // Classes passed in by the caller take priority; otherwise the detail's class id and name
        // are adopted so commit can still send them.
        if (!TextUtils.isEmpty(classIds)) {
            classTv.setText(classNames);
        } else {
            classTv.setText(releasedTaskDetailBean.getClassName());
            classIds = releasedTaskDetailBean.getClassId();
            classNames = releasedTaskDetailBean.getClassName();
        }
        // Book tasks show only the expected reading time and the two dates; the list stays hidden
        // and no adapter is created.
        if (taskType == HomeTaskType.TASK_BOOK.getValue()) {
            tipTv.setText("预计阅读完成时间" + TimeUtil.formatTimeS(releasedTaskDetailBean.getExpectTime()));
            taskListTitleTv.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            publishDate = MyApplication.getInstance().getHomeSelectDay() + " " + TimeUtil.getNowTime4();//默认布置开始时间
            startTimeTv.setText(TimeUtil.getDateToString(TimeUtil.StringToDate(publishDate)) + " " + TimeUtil.getWeekOfString(TimeUtil.formatDate(TimeUtil.StringToDate(publishDate), "yyyy-MM-dd")));
            endDate = presenter.getEntireBookEndData(publishDate, releasedTaskDetailBean.getDay());//默认布置结束时间
            endTimeTv.setText(TimeUtil.getDateToString(TimeUtil.StringToDate(endDate)) + " " + TimeUtil.getWeekOfString(TimeUtil.formatDate(TimeUtil.StringToDate(endDate), "yyyy-MM-dd")));
        } else if (taskType == HomeTaskType.TASK_PREVIEW.getValue() || taskType == HomeTaskType.TASK_AFTER_CLASS.getValue()) {
            // Preview and after-class detail nests units inside content items; they are flattened
            // into one list below.
            taskListTitleTv.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            tipTv.setText("共计" + releasedTaskDetailBean.getTaskNum() + "个任务，预计" + TimeUtil.formatTimeS(releasedTaskDetailBean.getExpectTime()) + "完成");
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            publishDate = MyApplication.getInstance().getHomeSelectDay() + " " + TimeUtil.getNowTime4();//默认布置开始时间
            startTimeTv.setText(TimeUtil.getDateToString(TimeUtil.StringToDate(publishDate)) + " " + TimeUtil.getWeekOfString(TimeUtil.formatDate(TimeUtil.StringToDate(publishDate), "yyyy-MM-dd")));
            endDate = presenter.getEntireBookEndData(publishDate, releasedTaskDetailBean.getDay());//默认布置结束时间
            endTimeTv.setText(TimeUtil.getDateToString(TimeUtil.StringToDate(endDate)) + " " + TimeUtil.getWeekOfString(TimeUtil.formatDate(TimeUtil.StringToDate(endDate), "yyyy-MM-dd")));
            // Every flattened unit gets the same start and end, unlike the per-unit split of a
            // fresh unit package.
            List<TaskUnitListBean> taskUnitListBeans = new ArrayList<>();
            for (int i = 0; i < releasedTaskDetailBean.getContent().size(); i++) {
                for (int j = 0; j < releasedTaskDetailBean.getContent().get(i).getUnitList().size(); j++) {
                    releasedTaskDetailBean.getContent().get(i).getUnitList().get(j).setReleaseDate(publishDate);
                    releasedTaskDetailBean.getContent().get(i).getUnitList().get(j).setCheckDate(endDate);
                    taskUnitListBeans.add(releasedTaskDetailBean.getContent().get(i).getUnitList().get(j));
                }
            }
            previewHomeworkAdapter = new PreviewHomeworkAdapter(this, taskUnitListBeans, taskReleaseType);
            mRecyclerView.setAdapter(previewHomeworkAdapter);
        } else if (taskType == HomeTaskType.TASK_EXTRACURRICULAR.getValue()) {
            // For extracurricular detail each content item is one row, so a TaskUnitListBean is
            // built per item, stamped with the page's dates.
            taskListTitleTv.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.VISIBLE);
            tipTv.setText("共计" + releasedTaskDetailBean.getTaskNum() + "个任务，预计" + TimeUtil.formatTimeS(releasedTaskDetailBean.getExpectTime()) + "完成");
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            publishDate = MyApplication.getInstance().getHomeSelectDay() + " " + TimeUtil.getNowTime4();//默认布置开始时间
            startTimeTv.setText(TimeUtil.getDateToString(TimeUtil.StringToDate(publishDate)) + " " + TimeUtil.getWeekOfString(TimeUtil.formatDate(TimeUtil.StringToDate(publishDate), "yyyy-MM-dd")));
            endDate = presenter.getEntireBookEndData(publishDate, releasedTaskDetailBean.getDay());//默认布置结束时间
            endTimeTv.setText(TimeUtil.getDateToString(TimeUtil.StringToDate(endDate)) + " " + TimeUtil.getWeekOfString(TimeUtil.formatDate(TimeUtil.StringToDate(endDate), "yyyy-MM-dd")));
            List<TaskUnitListBean> taskUnitListBeans = new ArrayList<>();
            for (int i = 0; i < releasedTaskDetailBean.getContent().size(); i++) {
                taskUnitListBeans.add(
                        new TaskUnitListBean(
                                releasedTaskDetailBean.getContent().get(i).getLessonId(),
                                releasedTaskDetailBean.getContent().get(i).getLessonName(),
                                releasedTaskDetailBean.getContent().get(i).getUnit(),
                                releasedTaskDetailBean.getContent().get(i).getRecommend(),
                                releasedTaskDetailBean.getContent().get(i).getFinishTime(),
                                releasedTaskDetailBean.getContent().get(i).getSingleList(),
                                publishDate, endDate));
            }
            previewHomeworkAdapter = new PreviewHomeworkAdapter(this, taskUnitListBeans, taskReleaseType);
            mRecyclerView.setAdapter(previewHomeworkAdapter);
        }
    }

    /**
     * 发布单元课程任务列表,有关数据组装
     */
    private void setData() {
        // Builds one TeacherTaskDto per unit, all sharing the typed name, classes and page-level
        // dates. Each carries its own lessonId and the task list built from its selected items.
        List<TeacherTaskDto> teacherTaskDtos = new ArrayList<>();
        for (int i = 0; i < taskPreviewUnitBean.getUnitList().size(); i++) {
            // lessonId goes through Long.valueOf, which throws NumberFormatException on a
            // non-numeric id. The task time is the adapter's total cast to int, and each unit's
            // own release and check dates go into its TaskDto entries.
            teacherTaskDtos.add(new TeacherTaskDto(Long.valueOf(taskPreviewUnitBean.getUnitList().get(i).getLessonId()), classIds, nameEt.getText().toString().trim(), taskType, null, null, null, (int) previewHomeworkAdapter.getTaskTime(), null, publishDate, endDate, getTaskDtoList(taskPreviewUnitBean.getUnitList().get(i))));
        }
        // The presenter sends the whole list in one publish call together with the class ids and
        // names.
        presenter.publishTask(this, teacherTaskDtos, taskType, classIds, classNames);
    }

    /**
     * 发布单元课程任务列表题目组
     */
    private List<TeacherTaskDto.TaskDto> getTaskDtoList(TaskUnitListBean taskUnitListBean) {
        // Turns a unit's items into TaskDto entries; an item with an empty or null list of singles
        // yields an empty result.
        List<TeacherTaskDto.TaskDto> taskDtos = new ArrayList<>();
        for (int j = 0; j < taskUnitListBean.getSingleList().size(); j++) {
            // An item counts only if it is both selected and has at least one chosen exercise; a
            // selected item with chooseNum 0 is dropped.
            if (taskUnitListBean.getSingleList().get(j).getChooseNum() > 0 && taskUnitListBean.getSingleList().get(j).isSelect()) {
                // The first argument is the size of the whole single list, not the count of items
                // that passed the filter.
                taskDtos.add(new TeacherTaskDto.TaskDto(
                        taskUnitListBean.getSingleList().size(),
                        TextUtils.isEmpty(taskUnitListBean.getSingleList().get(j).getId()) ? null : Long.valueOf(taskUnitListBean.getSingleList().get(j).getId()),
                        taskUnitListBean.getSingleList().get(j).getQuestionType(),
                        taskUnitListBean.getReleaseDate(),
                        taskUnitListBean.getCheckDate(),
                        getExerciseList(taskUnitListBean.getSingleList().get(j), taskUnitListBean.getSingleList().get(j).getQuestionType()))
                );
            }
        }
        return taskDtos;
    }

    /**
     * 发布单元课程任务列表题目练习组
     */
    private List<TeacherTaskDto.TaskDto.ExerciseDto> getExerciseList(DefaultTaskBean bean, int questionType) {
        // Collects the chosen exercise ids for one item, each paired with a type. The rule for
        // what counts as chosen depends on the question type, and a missing or empty exercise list
        // gives an empty result.
        List<TeacherTaskDto.TaskDto.ExerciseDto> exerciseDtos = new ArrayList<>();
        // Types 0, 4, 5, 6 and 7 nest their choices one level down: each exercise's result list is
        // scanned and entries with choose 1 are taken.
        if (bean.getQuestionType() == 0
                || bean.getQuestionType() == 4
                || bean.getQuestionType() == 5
                || bean.getQuestionType() == 6
                || bean.getQuestionType() == 7) {
            if (bean.getExerciseList() != null && bean.getExerciseList().size() > 0) {
                // The only caller passes the item's own question type, so this check always passes
                // there.
                if (bean.getQuestionType() == questionType) {
                    for (int j = 0; j < bean.getExerciseList().size(); j++) {
                        for (int k = 0; k < bean.getExerciseList().get(j).getResultList().size(); k++) {
                            if (bean.getExerciseList().get(j).getResultList().get(k).getChoose() == 1) {
                                exerciseDtos.add(new TeacherTaskDto.TaskDto.ExerciseDto(
                                        Long.valueOf(bean.getExerciseList().get(j).getResultList().get(k).getId()),
                                        bean.getExerciseList().get(j).getResultList().get(k).getType()));
                            }
                        }
                    }
                }
            }
        } else if (bean.getQuestionType() == 1 || bean.getQuestionType() == 2) {
            // Types 1 and 2 let the presenter pick the selected exercises from the list; every
            // returned entry is sent.
            if (bean.getExerciseList() != null && bean.getExerciseList().size() > 0) {
                if (bean.getQuestionType() == questionType) {
                    List<ResultListBean.ExerciseListBean> dictationTaskSelectList = presenter.getDictationTaskSelectList(bean.getExerciseList());
                    for (int j = 0; j < dictationTaskSelectList.size(); j++) {
                        exerciseDtos.add(new TeacherTaskDto.TaskDto.ExerciseDto(Long.valueOf(dictationTaskSelectList.get(j).getId()), dictationTaskSelectList.get(j).getType()));
                    }
                }
            }
        } else if (bean.getQuestionType() == 3) {
            // Type 3 keeps top-level exercises whose choose is 1, paired with their type.
            if (bean.getExerciseList() != null && bean.getExerciseList().size() > 0) {
                if (bean.getQuestionType() == questionType) {
                    for (int j = 0; j < bean.getExerciseList().size(); j++) {
                        if (bean.getExerciseList().get(j).getChoose() == 1) {
                            exerciseDtos.add(new TeacherTaskDto.TaskDto.ExerciseDto(Long.valueOf(bean.getExerciseList().get(j).getId()), bean.getExerciseList().get(j).getType()));
                        }
                    }
                }
            }
        } else if (bean.getQuestionType() == 8) {
            // Type 8 keeps top-level exercises whose choose is 1, but pairs each id with the
            // exercise's question type instead of its type.
            if (bean.getExerciseList() != null && bean.getExerciseList().size() > 0) {
                if (bean.getQuestionType() == questionType) {
                    for (int j = 0; j < bean.getExerciseList().size(); j++) {
                        if (bean.getExerciseList().get(j).getChoose() == 1) {
                            exerciseDtos.add(new TeacherTaskDto.TaskDto.ExerciseDto(Long.valueOf(bean.getExerciseList().get(j).getId()), bean.getExerciseList().get(j).getQuestionType()));
                        }
                    }
                }
            }
        } else if (bean.getQuestionType() == 9) {
            // Type 9 sends every result entry of every exercise, with no choose check.
            if (bean.getExerciseList() != null && bean.getExerciseList().size() > 0) {
                if (bean.getQuestionType() == questionType) {
                    for (int j = 0; j < bean.getExerciseList().size(); j++) {
                        for (int k = 0; k < bean.getExerciseList().get(j).getResultList().size(); k++) {
                            exerciseDtos.add(new TeacherTaskDto.TaskDto.ExerciseDto(Long.valueOf(bean.getExerciseList().get(j).getResultList().get(k).getId()), bean.getExerciseList().get(j).getResultList().get(k).getType()));
                        }
                    }
                }
            }
        }
        // Any question type not listed above falls through to an empty list.
        return exerciseDtos;
    }

    /**
     * Splits totalDays across the units and chains their dates, so each unit starts when the
     * previous one is checked. The unit list must hold at least one unit, since its size is the
     * divisor.
     */
    private void setTaskReleaseDate(int totalDays) {
        // Example with 10 days and 3 units: dayNum 3 and remainder 1. The remainder loop then
        // makes the days [3, 3, 4].
        int dayNum = totalDays / taskPreviewUnitBean.getUnitList().size();
        int remainderDayNum = totalDays % taskPreviewUnitBean.getUnitList().size();
        for (int i = 0; i < taskPreviewUnitBean.getUnitList().size(); i++) {
            taskPreviewUnitBean.getUnitList().get(i).setDays(dayNum);
        }
        // 余下的天数从最后一个单元往前各加一天
        if (remainderDayNum > 0) {
            // The remainder is always below the unit count, so the indices counted from the end
            // never go below zero. With 2 days and 3 units the days become [0, 1, 1].
            for (int i = 0; i < remainderDayNum; i++) {
                taskPreviewUnitBean.getUnitList().get(taskPreviewUnitBean.getUnitList().size() - 1 - i).setDays(taskPreviewUnitBean.getUnitList().get(taskPreviewUnitBean.getUnitList().size() - 1 - i).getDays() + 1);
            }
        }
        // The first unit starts at publishDate; each later unit starts at the previous unit's
        // check date. Every check date is its start moved by the unit's days through
        // TimeUtil.beforeAfterDate2.
        for (int i = 0; i < taskPreviewUnitBean.getUnitList().size(); i++) {
            if (i == 0) {
                taskPreviewUnitBean.getUnitList().get(i).setReleaseDate(publishDate);
                taskPreviewUnitBean.getUnitList().get(i).setCheckDate(TimeUtil.beforeAfterDate2(publishDate, taskPreviewUnitBean.getUnitList().get(i).getDays()));
            } else {
                taskPreviewUnitBean.getUnitList().get(i).setReleaseDate(taskPreviewUnitBean.getUnitList().get(i - 1).getCheckDate());
                taskPreviewUnitBean.getUnitList().get(i).setCheckDate(TimeUtil.beforeAfterDate2(taskPreviewUnitBean.getUnitList().get(i - 1).getCheckDate(), taskPreviewUnitBean.getUnitList().get(i).getDays()));
            }
        }
    }

    /**
     * type 0 picks the start and type 1 picks the end. After a choice, the callback updates the
     * date, then re-stamps the rows of the current flow.
     */
    private void timePicker(final int type) {
        // Starts at now; it is replaced with the stored start or end value when one is set.
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        // The selectable range runs from now to the same month and day two years ahead, so past
        // dates can't be chosen.
        Calendar rangeEndDate = Calendar.getInstance();
        switch (type) {
            case 0:
                if (!TextUtils.isEmpty(publishDate)) {
                    selectedDate.setTime(TimeUtil.StringToDate(publishDate));
                }
                rangeEndDate.set(rangeEndDate.get(Calendar.YEAR) + 2, rangeEndDate.get(Calendar.MONTH), rangeEndDate.get(Calendar.DAY_OF_MONTH));
                break;
            case 1:
                if (!TextUtils.isEmpty(endDate)) {
                    selectedDate.setTime(TimeUtil.StringToDate(endDate));
                }
                rangeEndDate.set(rangeEndDate.get(Calendar.YEAR) + 2, rangeEndDate.get(Calendar.MONTH), rangeEndDate.get(Calendar.DAY_OF_MONTH));
                break;
        }
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                //时间选择后回调
                if (date != null) {
                    switch (type) {
                        case 0://开始时间
                            TimeUtil.formatDate(date, "yyyy-MM-dd HH:mm");
                            startTimeTv.setText(TimeUtil.getDateToString(date) + " " + TimeUtil.getWeekOfString(TimeUtil.formatDate(date, "yyyy-MM-dd")));
                            // The picker hides seconds, so the stored start always ends in ":00"
                            // seconds.
                            publishDate = TimeUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss");
                            // Changing the start moves the end too, keeping the task's length:
                            // re-release uses the detail's getDay(), whole-book uses expectDays,
                            // and unit packages ask getEndData again.
                            if (taskReleaseType == 1) {
                                if (taskType == HomeTaskType.TASK_BOOK.getValue()) {
                                    endDate = presenter.getEntireBookEndData(publishDate, releasedTaskDetailBean.getDay());
                                    endTimeTv.setText(TimeUtil.getDateToString(TimeUtil.StringToDate(endDate)) + " " + TimeUtil.getWeekOfString(TimeUtil.formatDate(TimeUtil.StringToDate(endDate), "yyyy-MM-dd")));
                                } else if (taskType == HomeTaskType.TASK_EXTRACURRICULAR.getValue()) {
                                    endDate = presenter.getEntireBookEndData(publishDate, releasedTaskDetailBean.getDay());
                                    endTimeTv.setText(TimeUtil.getDateToString(TimeUtil.StringToDate(endDate)) + " " + TimeUtil.getWeekOfString(TimeUtil.formatDate(TimeUtil.StringToDate(endDate), "yyyy-MM-dd")));
                                } else if (taskType == HomeTaskType.TASK_PREVIEW.getValue() || taskType == HomeTaskType.TASK_AFTER_CLASS.getValue()) {
                                    endDate = presenter.getEntireBookEndData(publishDate, releasedTaskDetailBean.getDay());
                                    endTimeTv.setText(TimeUtil.getDateToString(TimeUtil.StringToDate(endDate)) + " " + TimeUtil.getWeekOfString(TimeUtil.formatDate(TimeUtil.StringToDate(endDate), "yyyy-MM-dd")));
                                }
                            } else {
                                if (taskType == TaskStatus.TASK_EXTRACURRICULAR.getValue()) {
                                    if (taskItemType == 2) {
                                        endDate = presenter.getEndData(publishDate, taskPreviewUnitBean);
                                        endTimeTv.setText(TimeUtil.getDateToString(TimeUtil.StringToDate(endDate)) + " " + TimeUtil.getWeekOfString(TimeUtil.formatDate(TimeUtil.StringToDate(endDate), "yyyy-MM-dd")));
                                    } else {
                                        endDate = presenter.getEntireBookEndData(publishDate, expectDays);
                                        endTimeTv.setText(TimeUtil.getDateToString(TimeUtil.StringToDate(endDate)) + " " + TimeUtil.getWeekOfString(TimeUtil.formatDate(TimeUtil.StringToDate(endDate), "yyyy-MM-dd")));
                                    }
                                } else {
                                    endDate = presenter.getEndData(publishDate, taskPreviewUnitBean);
                                    endTimeTv.setText(TimeUtil.getDateToString(TimeUtil.StringToDate(endDate)) + " " + TimeUtil.getWeekOfString(TimeUtil.formatDate(TimeUtil.StringToDate(endDate), "yyyy-MM-dd")));
                                }
                            }
                            break;
                        case 1://结束时间
                            // An end earlier than the start is refused, and the return skips the
                            // row recalculation below, so nothing changes.
                            if (!TextUtils.isEmpty(publishDate) && date.before(TimeUtil.StringToDate(publishDate))) {
                                showToast("结束时间不能小于开始时间");
                                return;
                            }
                            endTimeTv.setText(TimeUtil.getDateToString(date) + " " + TimeUtil.getWeekOfString(TimeUtil.formatDate(date, "yyyy-MM-dd")));
                            // A manually chosen end replaces the computed one; picking a new start
                            // afterwards overwrites it again.
                            endDate = TimeUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss");
                            break;
                    }
                }
                // 按新的开始/结束时间重新计算各单元的布置日期
                if (taskReleaseType == 1) {
                    // Re-released extracurricular rows are rebuilt from the stored detail with the
                    // new dates, then swapped into the adapter's list in place.
                    if (taskType == HomeTaskType.TASK_EXTRACURRICULAR.getValue()) {
                        List<TaskUnitListBean> taskUnitListBeans = new ArrayList<>();
                        for (int i = 0; i < releasedTaskDetailBean.getContent().size(); i++) {
                            taskUnitListBeans.add(
                                    new TaskUnitListBean(
                                            releasedTaskDetailBean.getContent().get(i).getLessonId(),
                                            releasedTaskDetailBean.getContent().get(i).getLessonName(),
                                            releasedTaskDetailBean.getContent().get(i).getUnit(),
                                            releasedTaskDetailBean.getContent().get(i).getRecommend(),
                                            releasedTaskDetailBean.getContent().get(i).getFinishTime(),
                                            releasedTaskDetailBean.getContent().get(i).getSingleList(),
                                            publishDate, endDate));
                        }
                        previewHomeworkAdapter.getMyResults().clear();
                        previewHomeworkAdapter.getMyResults().addAll(taskUnitListBeans);
                        previewHomeworkAdapter.notifyDataSetChanged();
                    } else if (taskType == HomeTaskType.TASK_PREVIEW.getValue() || taskType == HomeTaskType.TASK_AFTER_CLASS.getValue()) {
                        // Re-released preview and after-class units are stamped again with the
                        // same start and end for all of them; book tasks have no rows and are
                        // skipped.
                        List<TaskUnitListBean> taskUnitListBeans = new ArrayList<>();
                        for (int i = 0; i < releasedTaskDetailBean.getContent().size(); i++) {
                            for (int j = 0; j < releasedTaskDetailBean.getContent().get(i).getUnitList().size(); j++) {
                                releasedTaskDetailBean.getContent().get(i).getUnitList().get(j).setReleaseDate(publishDate);
                                releasedTaskDetailBean.getContent().get(i).getUnitList().get(j).setCheckDate(endDate);
                                taskUnitListBeans.add(releasedTaskDetailBean.getContent().get(i).getUnitList().get(j));
                            }
                        }
                        previewHomeworkAdapter.getMyResults().clear();
                        previewHomeworkAdapter.getMyResults().addAll(taskUnitListBeans);
                        previewHomeworkAdapter.notifyDataSetChanged();
                    }
                } else {
                    // Whole-book tasks have no adapter, so only unit packages are recalculated.
                    // They use the day difference between the new start and end, which can be
                    // fewer days than units; see setTaskReleaseDate.
                    if (taskType == TaskStatus.TASK_EXTRACURRICULAR.getValue()) {
                        if (taskItemType == 2) {
                            setTaskReleaseDate(TimeUtil.getTimeDifferenceDays1(TimeUtil.StringToString1(publishDate), TimeUtil.StringToString1(endDate)));
                            previewHomeworkAdapter.notifyDataSetChanged();
                        }
                    } else {
                        setTaskReleaseDate(TimeUtil.getTimeDifferenceDays1(TimeUtil.StringToString1(publishDate), TimeUtil.StringToString1(endDate)));
                        previewHomeworkAdapter.notifyDataSetChanged();
                    }

                }
            }
        })
                .setTitleText("选择日期")
                .setDate(selectedDate)
                .setTitleColor(getResources().getColor(R.color.color_333333))
                .setSubmitColor(getResources().getColor(R.color.color_4B70EF))
                .setCancelColor(getResources().getColor(R.color.color_4B70EF))
                .setType(new boolean[]{true, true, true, true, true, false})
                .setLabel("年", "月", "日", "时", "分", "秒")
                .setRangDate(startDate, rangeEndDate)
                .build();
        // Each call builds and shows a new picker, replacing the earlier pvTime reference.
        pvTime.show();
    }
}
