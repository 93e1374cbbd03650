/*
 * Lets a teacher name, schedule and publish a unit-test task package, in one of two modes chosen
 * by the release-type extra. With release type 1 it asks the presenter for an existing package by
 * sn, and the presenter answers through showReleasedTaskDetail. Any other value reads the package
 * held by MyApplication, spreads the days between start and end across its tasks, and lists them
 * at once. Picking a time recomputes the dates and refreshes the adapter. Commit checks the
 * inputs, then either re-assigns the existing package or builds DTOs for publishTask; onDestroy
 * clears the shared package.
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
import com.galrovo.teacher.adapter.UnitTestingTaskReleaseAdapter;
import com.galrovo.teacher.application.MyApplication;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.bean.ExerciseBean;
import com.galrovo.teacher.bean.ReleasedTaskDetailBean;
import com.galrovo.teacher.bean.TeacherTaskDto;
import com.galrovo.teacher.bean.UnitTestingTaskBean;
import com.galrovo.teacher.bean.UnitTestingTaskListBean;
import com.galrovo.teacher.ui.iView.task.IUnitTestingTaskReleaseView;
import com.galrovo.teacher.ui.presenter.task.UnitTestingTaskReleasePresenter;
import com.galrovo.teacher.utils.TimeUtil;
import com.galrovo.teacher.widget.HeaderView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * @Description: 单元检测任务包
 */
public class UnitTestingTaskReleaseActivity extends BaseHeaderActivity<UnitTestingTaskReleasePresenter> implements IUnitTestingTaskReleaseView {
    /**
     * Intent extra keys, written by the start overloads and read back in initView.
     */
    private static final String TASK_TYPE = "task_type";
    private static final String TASK_CLASS_IDS = "task_class_ids";
    private static final String TASK_CLASS_NAMES = "task_class_names";
    private static final String TASK_PREVIEW_BEAN = "task_preview_bean";
    private static final String TASK_RELEASE_TYPE = "task_release_type";
    private static final String TASK_SN = "task_sn";
    private UnitTestingTaskReleasePresenter presenter;
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.delete_iv)
    ImageView deleteIv;
    @BindView(R.id.name_layout)
    LinearLayout nameLayout;
    @BindView(R.id.class_layout)
    RelativeLayout classLayout;
    @BindView(R.id.class_tv)
    TextView classTv;
    @BindView(R.id.start_time_layout)
    RelativeLayout startTimeLayout;
    @BindView(R.id.start_time_tv)
    TextView startTimeTv;
    @BindView(R.id.end_time_tv)
    TextView endTimeTv;
    @BindView(R.id.end_time_layout)
    RelativeLayout endTimeLayout;
    @BindView(R.id.task_list_title_tv)
    TextView taskListTitleTv;
    @BindView(R.id.tip_tv)
    TextView tipTv;
    @BindView(R.id.m_RecyclerView)
    RecyclerView mRecyclerView;
    private UnitTestingTaskReleaseAdapter unitTestingTaskReleaseAdapter;
    @BindView(R.id.commit_tv)
    TextView commitTv;
    /**
     * Read from the intent with a default of 0, so a launch without a type or release type gets 0.
     */
    private int taskType;
    private int taskReleaseType;
    /**
     * Stays null until the presenter delivers the detail; the time picker callback ignores
     * selections while it is null in release type 1.
     */
    private ReleasedTaskDetailBean releasedTaskDetailBean;
    /**
     * Shared instance taken from MyApplication; setTaskReleaseDate writes days and dates into its
     * tasks in place, and setData later reads those same tasks.
     */
    private UnitTestingTaskListBean unitTestingTaskListBean;
    private String classIds;
    private String classNames;
    /**
     * Date strings used for validation and publishing; after a picker selection they are formatted
     * as yyyy-MM-dd HH:mm:ss.
     */
    private String publishDate;
    private String endDate;
    private String sn;
    private TimePickerView pvTime;

    /**
     * 页面跳转
     *
     * @param context      上下文
     * @param type         任务包类型
     * @param classIds     班级ids
     * @param classNames   班级名称
     **/
    public static void start(Context context, int type, String classIds, String classNames) {
        // Sends no release type, so initView reads 0 and takes the new-package path using the
        // package stored in MyApplication.
        Intent intent = new Intent(context, UnitTestingTaskReleaseActivity.class);
        intent.putExtra(TASK_TYPE, type);
        intent.putExtra(TASK_CLASS_IDS, classIds);
        intent.putExtra(TASK_CLASS_NAMES, classNames);
        context.startActivity(intent);
    }

    /**
     * 页面跳转
     *
     * @param context         上下文
     * @param type            任务包类型
     * @param sn              任务包详情sn
     * @param taskReleaseType 是否是已发布任务包编辑
     **/
    public static void start(Context context, int type, String sn, int taskReleaseType) {
        // Sends no class extras, so showReleasedTaskDetail fills classIds and classNames from the
        // loaded detail.
        Intent intent = new Intent(context, UnitTestingTaskReleaseActivity.class);
        intent.putExtra(TASK_TYPE, type);
        intent.putExtra(TASK_SN, sn);
        intent.putExtra(TASK_RELEASE_TYPE, taskReleaseType);
        context.startActivity(intent);
    }

    /**
     * 页面跳转
     *
     * @param context         上下文
     * @param type            任务包类型
     * @param sn              任务包详情sn
     * @param taskReleaseType 是否是已发布任务包编辑
     * @param classIds        班级ids
     * @param classNames      班级名称
     **/
    public static void start(Context context, int type, String sn, int taskReleaseType, String classIds, String classNames) {
        // Class extras sent here take priority over the classes in the loaded detail.
        Intent intent = new Intent(context, UnitTestingTaskReleaseActivity.class);
        intent.putExtra(TASK_TYPE, type);
        intent.putExtra(TASK_SN, sn);
        intent.putExtra(TASK_RELEASE_TYPE, taskReleaseType);
        intent.putExtra(TASK_CLASS_IDS, classIds);
        intent.putExtra(TASK_CLASS_NAMES, classNames);
        context.startActivity(intent);
    }

    @Override
    protected HeaderView getHeaderView() {
        headerView.setTitleLabelText("单元检测");
        return headerView;
    }

    @Override
    protected void initPresenter() {
        // initView calls the presenter, so it must be created before initView runs.
        presenter = new UnitTestingTaskReleasePresenter(this,this);
        presenter.init();
    }

    @Override
    public void initView() {
        taskType = getIntent().getIntExtra(TASK_TYPE, 0);
        classIds = getIntent().getStringExtra(TASK_CLASS_IDS);
        classNames = getIntent().getStringExtra(TASK_CLASS_NAMES);
        taskReleaseType = getIntent().getIntExtra(TASK_RELEASE_TYPE, 0);
        sn = getIntent().getStringExtra(TASK_SN);
        unitTestingTaskListBean = MyApplication.getInstance().getUnitTestingTaskListBean();
        // Shows the clear icon only while the trimmed name is non-empty, so a name made only of
        // spaces keeps it hidden.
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
        // Release type 1 fills the screen later, in showReleasedTaskDetail; any other value builds
        // it now from unitTestingTaskListBean, which must already be set in MyApplication.
        if (taskReleaseType == 1) {
            presenter.getTaskDetail(sn, taskType);
        } else {
            classTv.setText(classNames);
            tipTv.setText(presenter.getTaskList(unitTestingTaskListBean));
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
            mRecyclerView.setLayoutManager(linearLayoutManager);
            // The start date is the day picked on the home screen joined with the string from
            // TimeUtil.getNowTime4(); the string is parsed back to build the label with its
            // weekday.
            publishDate = MyApplication.getInstance().getHomeSelectDay() + " " + TimeUtil.getNowTime4();
            startTimeTv.setText(TimeUtil.getDateToString(TimeUtil.StringToDate(publishDate)) + " " + TimeUtil.getWeekOfString(TimeUtil.formatDate(TimeUtil.StringToDate(publishDate), "yyyy-MM-dd")));
            //任务包结束时间
            endDate = presenter.getEndData(publishDate, unitTestingTaskListBean);
            endTimeTv.setText(TimeUtil.getDateToString(TimeUtil.StringToDate(endDate)) + " " + TimeUtil.getWeekOfString(TimeUtil.formatDate(TimeUtil.StringToDate(endDate), "yyyy-MM-dd")));
            // When there are more tasks than days, every task gets the whole window from
            // publishDate to endDate instead of a share. For example, 5 tasks over 3 days all
            // share the same window, while 3 tasks over 10 days are split by setTaskReleaseDate.
            if (unitTestingTaskListBean.getUnitTaskList().size() > presenter.getTotalDays(unitTestingTaskListBean)) {
                for (int i = 0; i < unitTestingTaskListBean.getUnitTaskList().size(); i++) {
                    unitTestingTaskListBean.getUnitTaskList().get(i).setReleaseDate(publishDate);
                    unitTestingTaskListBean.getUnitTaskList().get(i).setCheckDate(endDate);
                }
            } else {
                setTaskReleaseDate(presenter.getTotalDays(unitTestingTaskListBean));
            }
            unitTestingTaskReleaseAdapter = new UnitTestingTaskReleaseAdapter(this, unitTestingTaskListBean.getUnitTaskList(), taskReleaseType);
            mRecyclerView.setAdapter(unitTestingTaskReleaseAdapter);
        }
        // Runs in both modes and sets text, which fires the watcher above, so the clear icon
        // becomes visible for the default name.
        nameEt.setText(TimeUtil.getNowTime5() + "单元检测任务");
    }

    @OnClick({R.id.commit_tv, R.id.delete_iv, R.id.start_time_layout, R.id.end_time_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.commit_tv:
                // Checks run in order and stop at the first failure: name, start, end, then
                // whether the end is earlier than the start.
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
                if (!TimeUtil.compareTwoTime3(publishDate, endDate)) {
                    showToast("结束时间不能小于开始时间");
                    return;
                }
                if (taskReleaseType == 1) {
                    // The existing package is re-assigned with the current name, classes and dates
                    // instead of being rebuilt from tasks.
                    presenter.assignedPublish(this, taskType, sn, classIds, classNames, nameEt.getText().toString().trim(), publishDate, endDate, null);
                } else {
                    setData();
                }
                break;
            case R.id.delete_iv:
                // Emptying the text makes the watcher hide this icon.
                nameEt.setText("");
                break;
            case R.id.start_time_layout:
                hintKeyboard();
                timePicker(0);
                break;
            case R.id.end_time_layout:
                hintKeyboard();
                timePicker(1);
                break;
        }
    }

    /**
     * 显示任务包详情
     **/
    @Override
    public void showReleasedTaskDetail(ReleasedTaskDetailBean bean) {
        // Kept because later start-time picks need its day count and task content.
        releasedTaskDetailBean = bean;
        if (!TextUtils.isEmpty(classIds)) {
            classTv.setText(classNames);
        } else {
            classTv.setText(bean.getClassName());
            classIds = bean.getClassId();
            classNames = bean.getClassName();
        }
        // The task count and expected time come from the detail rather than from the presenter, as
        // they do in initView.
        tipTv.setText("共计" + bean.getTaskNum() + "个任务，预计" + TimeUtil.formatTimeS(bean.getExpectTime()) + "完成");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        //任务包发布时间
        publishDate = MyApplication.getInstance().getHomeSelectDay() + " " + TimeUtil.getNowTime4();
        startTimeTv.setText(TimeUtil.getDateToString(TimeUtil.StringToDate(publishDate)) + " " + TimeUtil.getWeekOfString(TimeUtil.formatDate(TimeUtil.StringToDate(publishDate), "yyyy-MM-dd")));
        //任务包结束时间
        endDate = TimeUtil.beforeAfterDate2(publishDate, bean.getDay());
        endTimeTv.setText(TimeUtil.getDateToString(TimeUtil.StringToDate(endDate)) + " " + TimeUtil.getWeekOfString(TimeUtil.formatDate(TimeUtil.StringToDate(endDate), "yyyy-MM-dd")));
        // Each task gets the same window, publishDate to endDate, rather than its own slice.
        List<UnitTestingTaskBean> unitTaskList = new ArrayList<>();
        for (int i = 0; i < bean.getContent().size(); i++) {
            unitTaskList.add(new UnitTestingTaskBean(bean.getContent().get(i).getTaskName(), bean.getContent().get(i).getRecommendNum(), publishDate, endDate));
        }
        unitTestingTaskReleaseAdapter = new UnitTestingTaskReleaseAdapter(this, unitTaskList, taskReleaseType);
        mRecyclerView.setAdapter(unitTestingTaskReleaseAdapter);
    }

    /**
     * Wraps every task of the shared package into one TeacherTaskDto, together with the name,
     * classes, dates and total time from the adapter.
     */
    private void setData() {
        List<TeacherTaskDto> tasks = new ArrayList<>();
        List<TeacherTaskDto.TaskDto> taskDtoList = new ArrayList<>();
        for (int i = 0; i < unitTestingTaskListBean.getUnitTaskList().size(); i++) {
            taskDtoList.add(new TeacherTaskDto.TaskDto(Long.valueOf(unitTestingTaskListBean.getUnitTaskList().get(i).getId()),
                    unitTestingTaskListBean.getUnitTaskList().get(i).getReleaseDate(),
                    unitTestingTaskListBean.getUnitTaskList().get(i).getCheckDate(),
                    getExerciseDtoList(unitTestingTaskListBean.getUnitTaskList().get(i))));
        }
        // The adapter's total task time is narrowed to int before it is sent.
        tasks.add(new TeacherTaskDto(classIds, nameEt.getText().toString().trim(), taskType, (int) unitTestingTaskReleaseAdapter.getTaskTime(), publishDate, endDate, taskDtoList));
        presenter.publishTask(this, tasks, taskType, classIds, classNames);
    }

    /**
     * Collects only exercises whose choose flag is 1, so a task with nothing chosen yields an
     * empty list.
     */
    private List<TeacherTaskDto.TaskDto.ExerciseDto> getExerciseDtoList(UnitTestingTaskBean unitTestingTaskBean) {
        List<TeacherTaskDto.TaskDto.ExerciseDto> exerciseDtoList = new ArrayList<>();
        for (int i = 0; i < unitTestingTaskBean.getExerciseList().size(); i++) {
            if (unitTestingTaskBean.getExerciseList().get(i).getChoose() == 1) {
                exerciseDtoList.add(new TeacherTaskDto.TaskDto.ExerciseDto(Long.valueOf(unitTestingTaskBean.getExerciseList().get(i).getId()), unitTestingTaskBean.getExerciseList().get(i).getType()));
            }
        }
        return exerciseDtoList;
    }

    /**
     * 对任务包的每个任务的起始日期进行赋值
     **/
    private void setTaskReleaseDate(int totalDays) {
        // Gives each task the whole-day quotient and adds one day to the last tasks for each unit
        // of remainder. For example, 10 days over 3 tasks gives 3, 3 and 4 days; 2 days over 3
        // tasks gives 0, 1 and 1.
        int avDays = totalDays / unitTestingTaskListBean.getUnitTaskList().size();
        int yuDays = totalDays % unitTestingTaskListBean.getUnitTaskList().size();
        //将日期平均分给每个任务
        for (int i = 0; i < unitTestingTaskListBean.getUnitTaskList().size(); i++) {
            unitTestingTaskListBean.getUnitTaskList().get(i).setDays(avDays);
        }
        //余数给后面的任务依次加一天
        if (yuDays > 0) {
            for (int j = 0; j < yuDays; j++) {
                unitTestingTaskListBean.getUnitTaskList().get(unitTestingTaskListBean.getUnitTaskList().size() - 1 - j).setDays(unitTestingTaskListBean.getUnitTaskList().get(unitTestingTaskListBean.getUnitTaskList().size() - 1 - j).getDays() + 1);
            }
        }
        // Dates are chained: the first task starts at publishDate, and each later task starts at
        // the previous task's check date, which is its own start shifted by its day count.
        for (int i = 0; i < unitTestingTaskListBean.getUnitTaskList().size(); i++) {
            if (i == 0) {
                unitTestingTaskListBean.getUnitTaskList().get(i).setReleaseDate(publishDate);
                unitTestingTaskListBean.getUnitTaskList().get(i).setCheckDate(TimeUtil.beforeAfterDate2(publishDate, unitTestingTaskListBean.getUnitTaskList().get(i).getDays()));
            } else {
                unitTestingTaskListBean.getUnitTaskList().get(i).setReleaseDate(unitTestingTaskListBean.getUnitTaskList().get(i - 1).getCheckDate());
                unitTestingTaskListBean.getUnitTaskList().get(i).setCheckDate(TimeUtil.beforeAfterDate2(unitTestingTaskListBean.getUnitTaskList().get(i - 1).getCheckDate(), unitTestingTaskListBean.getUnitTaskList().get(i).getDays()));
            }
        }
    }

    /**
     * 时间选择器
     *
     * @param type 0 开始时间，1 结束时间
     **/
    private void timePicker(int type) {
        // startDate stays at the current moment, so nothing earlier than now can be picked; the
        // upper bound is the same month and day two years ahead.
        Calendar selectedDate = Calendar.getInstance();//系统当前时间
        Calendar startDate = Calendar.getInstance();
        Calendar now = Calendar.getInstance();
        Calendar rangeEndDate = Calendar.getInstance();
        switch (type) {
            case 0:
                // Opens the picker on the stored date when one exists, otherwise on the current
                // time.
                if (!TextUtils.isEmpty(publishDate)) {
                    selectedDate.setTime(TimeUtil.StringToDate(publishDate));
                }
                //设置可选的时间区间结束时间
                rangeEndDate.set(now.get(Calendar.YEAR) + 2, now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
                break;
            case 1:
                if (!TextUtils.isEmpty(endDate)) {
                    selectedDate.setTime(TimeUtil.StringToDate(endDate));
                }
                rangeEndDate.set(now.get(Calendar.YEAR) + 2, now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
                break;
        }
        //时间选择器
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                if (taskReleaseType == 1 && releasedTaskDetailBean == null) {
                    return;
                }
                // A null date leaves both dates unchanged, but the list below is still rebuilt.
                if (date != null) {
                    switch (type) {
                        case 0:
                            String time1 = TimeUtil.formatDate(date, "yyyy-MM-dd HH:mm");
                            startTimeTv.setText(TimeUtil.getDateToString(date) + " " + TimeUtil.getWeekOfString(TimeUtil.formatDate(date, "yyyy-MM-dd")));
                            publishDate = TimeUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss");
                            // In release type 1, changing the start moves the end by the package's
                            // fixed day count; otherwise the presenter derives the end from the
                            // shared package.
                            if (taskReleaseType == 1) {
                                //若是已发布任务列表，结束时间不可变
                                endDate = TimeUtil.beforeAfterDate2(publishDate, releasedTaskDetailBean.getDay());
                                endTimeTv.setText(TimeUtil.getDateToString(TimeUtil.StringToDate(endDate)) + " " + TimeUtil.getWeekOfString(TimeUtil.formatDate(TimeUtil.StringToDate(endDate), "yyyy-MM-dd")));
                            } else {
                                //任务包结束时间
                                endDate = presenter.getEndData(publishDate, unitTestingTaskListBean);
                                endTimeTv.setText(TimeUtil.getDateToString(TimeUtil.StringToDate(endDate)) + " " + TimeUtil.getWeekOfString(TimeUtil.formatDate(TimeUtil.StringToDate(endDate), "yyyy-MM-dd")));
                            }
                            break;
                        case 1:
                            endTimeTv.setText(TimeUtil.getDateToString(date) + " " + TimeUtil.getWeekOfString(TimeUtil.formatDate(date, "yyyy-MM-dd")));
                            // Choosing an end does not touch publishDate; the task dates are
                            // recomputed below from both values.
                            endDate = TimeUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss");
                            break;
                    }
                }
                // In release type 1 the adapter's own list is cleared and refilled, so the adapter
                // keeps the same list object and every task shows the full window.
                if (taskReleaseType == 1) {
                    List<UnitTestingTaskBean> unitTaskList = new ArrayList<>();
                    for (int i = 0; i < releasedTaskDetailBean.getContent().size(); i++) {
                        unitTaskList.add(new UnitTestingTaskBean(releasedTaskDetailBean.getContent().get(i).getTaskName(), releasedTaskDetailBean.getContent().get(i).getRecommendNum(), publishDate, endDate));
                    }
                    unitTestingTaskReleaseAdapter.getMyResults().clear();
                    unitTestingTaskReleaseAdapter.getMyResults().addAll(unitTaskList);
                    unitTestingTaskReleaseAdapter.notifyDataSetChanged();
                } else {
                    //修改了时间重新分配任务天数
                    setTaskReleaseDate(TimeUtil.getTimeDifferenceDays1(TimeUtil.StringToString1(publishDate), TimeUtil.StringToString1(endDate)));
                    unitTestingTaskReleaseAdapter.notifyDataSetChanged();
                }
            }
        }).setTitleText("选择日期").setDate(selectedDate).setTitleColor(getResources().getColor(R.color.color_333333)).setSubmitColor(getResources().getColor(R.color.color_4B70EF))
                .setCancelColor(getResources().getColor(R.color.color_4B70EF)).setType(new boolean[]{true, true, true, true, true, false}).setLabel("年", "月", "日", "时", "分", "秒")
                .setRangDate(startDate, rangeEndDate).build();
        // A new picker is built each time, so its range bounds and starting date are fresh on
        // every open.
        pvTime.show();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the package shared through MyApplication, so a new-package launch needs it to be
        // set again.
        MyApplication.getInstance().setUnitTestingTaskListBean(null);
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_unit_testing_task_release;
    }
}
