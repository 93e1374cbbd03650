/*
 * Screen for publishing a daily study task (type 6 or 7, per the TASK_TYPE note) to classes, with
 * a start and end time. Each start overload packs a different set of extras. initView then either
 * fills the form at once from the passed DayTaskDetailBean or, for release type 1, asks the
 * presenter for the released task by sn and fills it in showReleasedTaskDetail. Both fill paths
 * and the time picker write the shared publishDate and endDate strings, and a new start recomputes
 * the end from the task's day count through presenter.getEntireBookEndData. Commit checks the name
 * and both times before handing everything to presenter.dayTaskPublish.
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

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.galrovo.teacher.R;
import com.galrovo.teacher.application.MyApplication;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.bean.DayTaskDetailBean;
import com.galrovo.teacher.bean.ReleasedTaskDetailBean;
import com.galrovo.teacher.ui.iView.task.IStudyPlanTaskReleaseView;
import com.galrovo.teacher.ui.presenter.task.StudyPlanTaskReleasePresenter;
import com.galrovo.teacher.utils.TimeUtil;
import com.galrovo.teacher.widget.HeaderView;

import java.util.Calendar;
import java.util.Date;

public class StudyPlanTaskReleaseActivity extends BaseHeaderActivity<StudyPlanTaskReleasePresenter> implements IStudyPlanTaskReleaseView {
    private static final String TASK_TYPE = "task_type"; //6：每日成语 7：每日古诗
    /**
     * Intent extra keys. Each start overload writes only some of them while initView reads all, so
     * an absent string comes back null and an absent int comes back 0.
     */
    private static final String TASK_LIST_BEAN = "task_list_bean";
    private static final String TASK_CLASS_NAMES = "task_class_names";
    private static final String TASK_CLASS_IDS = "task_class_ids";
    private static final String TASK_RELEASE_TYPE = "task_release_type";
    private static final String TASK_SN = "task_sn";
    private static final String TASK_ID = "task_id";
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.tip_tv)
    TextView tipTv;
    @BindView(R.id.name_et)
    EditText nameEt;
    @BindView(R.id.delete_iv)
    ImageView deleteIv;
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
    @BindView(R.id.commit_tv)
    TextView commitTv;
    /**
     * Created in initPresenter and used by initView, the commit handler and the time picker.
     */
    private StudyPlanTaskReleasePresenter presenter;
    private String classIds;
    private String classNames;
    private TimePickerView pvTime;
    private int taskType;
    private DayTaskDetailBean dayTaskDetailBean;
    private int taskReleaseType; // 1: load the released task by sn
    private String sn;
    /**
     * Parsed with TimeUtil.StringToDate; the picker writes them in "yyyy-MM-dd HH:mm:ss" form, and
     * an empty value blocks commit.
     */
    private String publishDate;
    private String endDate;
    private String taskId;
    /**
     * Set only by showReleasedTaskDetail; while it is null in release type 1, picking a start
     * leaves the end unchanged.
     */
    private ReleasedTaskDetailBean releasedTaskDetailBean;

    /**
     * New release from a day task: no sn or release type is passed, so initView takes the bean
     * path and reads the bean's expected day count directly, which means the bean must not be
     * null.
     */
    public static void start(Context context, int taskType, String classIds, String classNames, String taskId, DayTaskDetailBean dayTaskDetailBean) {
        Intent intent = new Intent(context, StudyPlanTaskReleaseActivity.class);
        intent.putExtra(TASK_TYPE, taskType);
        intent.putExtra(TASK_CLASS_IDS, classIds);
        intent.putExtra(TASK_CLASS_NAMES, classNames);
        intent.putExtra(TASK_ID, taskId);
        intent.putExtra(TASK_LIST_BEAN, dayTaskDetailBean);
        context.startActivity(intent);
    }

    /**
     * Load by sn with no classes, so with release type 1 the class id and name come from the
     * fetched detail.
     */
    public static void start(Context context, int taskType, String sn, int taskReleaseType) {
        Intent intent = new Intent(context, StudyPlanTaskReleaseActivity.class);
        intent.putExtra(TASK_TYPE, taskType);
        intent.putExtra(TASK_SN, sn);
        intent.putExtra(TASK_RELEASE_TYPE, taskReleaseType);
        context.startActivity(intent);
    }

    /**
     * Load by sn with caller-chosen classes, which showReleasedTaskDetail keeps instead of the
     * detail's class whenever classIds is non-empty.
     */
    public static void start(Context context, int taskType, String sn, int taskReleaseType, String classIds, String classNames) {
        Intent intent = new Intent(context, StudyPlanTaskReleaseActivity.class);
        intent.putExtra(TASK_TYPE, taskType);
        intent.putExtra(TASK_SN, sn);
        intent.putExtra(TASK_RELEASE_TYPE, taskReleaseType);
        intent.putExtra(TASK_CLASS_IDS, classIds);
        intent.putExtra(TASK_CLASS_NAMES, classNames);
        context.startActivity(intent);
    }

    @Override
    protected HeaderView getHeaderView() {
        return headerView;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_study_plan_task_release;
    }

    @Override
    protected void initPresenter() {
        // The activity is passed both as the context and as the IStudyPlanTaskReleaseView that
        // receives showReleasedTaskDetail.
        presenter = new StudyPlanTaskReleasePresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        // A missing int extra reads as 0, which matches neither task type 6 or 7 nor release type
        // 1.
        taskType = getIntent().getIntExtra(TASK_TYPE, 0);
        classIds = getIntent().getStringExtra(TASK_CLASS_IDS);
        classNames = getIntent().getStringExtra(TASK_CLASS_NAMES);
        taskId = getIntent().getStringExtra(TASK_ID);
        dayTaskDetailBean = (DayTaskDetailBean) getIntent().getSerializableExtra(TASK_LIST_BEAN);
        taskReleaseType = getIntent().getIntExtra(TASK_RELEASE_TYPE, 0);
        sn = getIntent().getStringExtra(TASK_SN);
        // Only types 6 and 7 set the title and prefill the name with TimeUtil.getNowTime5()
        // followed by that title; any other type leaves both as laid out.
        if (taskType == 6) {
            headerView.setTitleLabelText("每日成语学习");
            nameEt.setText(TimeUtil.getNowTime5() + "每日成语学习");
        } else if (taskType == 7) {
            headerView.setTitleLabelText("每日古诗学习");
            nameEt.setText(TimeUtil.getNowTime5() + "每日古诗学习");
        }
        // Added after the prefill, so the prefill itself does not change the clear icon.
        // Afterwards the icon shows only while the trimmed name is non-empty, so a name of only
        // spaces hides it.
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
        // In release type 1 the form stays unfilled until the presenter delivers the detail to
        // showReleasedTaskDetail.
        if (taskReleaseType == 1) {
            presenter.getTaskDetail(sn, taskType);
        } else {
            classTv.setText(classNames);
            tipTv.setText("预计阅读完成时间" + dayTaskDetailBean.getExpectDay() + "天");
            // The start combines the home screen's selected day with the time from getNowTime4,
            // and the end is derived from that start plus the expected day count.
            publishDate = MyApplication.getInstance().getHomeSelectDay() + " " + TimeUtil.getNowTime4();
            // Each time label shows getDateToString of the date followed by the weekday computed
            // from its "yyyy-MM-dd" form.
            startTimeTv.setText(TimeUtil.getDateToString(TimeUtil.StringToDate(publishDate)) + " " + TimeUtil.getWeekOfString(TimeUtil.formatDate(TimeUtil.StringToDate(publishDate), "yyyy-MM-dd")));
            endDate = presenter.getEntireBookEndData(publishDate, dayTaskDetailBean.getExpectDay());
            endTimeTv.setText(TimeUtil.getDateToString(TimeUtil.StringToDate(endDate)) + " " + TimeUtil.getWeekOfString(TimeUtil.formatDate(TimeUtil.StringToDate(endDate), "yyyy-MM-dd")));
        }

    }

    /**
     * Wired by the binding class to the two time rows, the commit button and the clear icon.
     */
    @OnClick({R.id.end_time_layout, R.id.start_time_layout, R.id.commit_tv, R.id.delete_iv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.end_time_layout:
                // The keyboard is hidden before the picker opens; argument 1 edits the end time
                // and 0 the start time.
                hintKeyboard();
                timePicker(1);
                break;
            case R.id.start_time_layout:
                hintKeyboard();
                timePicker(0);
                break;
            case R.id.commit_tv:
                // Checks run in order and stop at the first failure with a toast: name, start,
                // end, then TimeUtil.compareTwoTime3 must accept start before end.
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
                // Sends the trimmed name; classIds and taskId come from the extras or from
                // showReleasedTaskDetail.
                presenter.dayTaskPublish(this, classIds, classNames, nameEt.getText().toString().trim(), taskType, publishDate, endDate, taskId);
                break;
            case R.id.delete_iv:
                nameEt.setText("");
                break;
        }
    }

    /**
     * Presenter callback for release type 1, filling the same fields the day-task path fills in
     * initView.
     */
    @Override
    public void showReleasedTaskDetail(ReleasedTaskDetailBean releasedTaskDetailBean) {
        this.releasedTaskDetailBean = releasedTaskDetailBean;
        // Caller-supplied classes take priority. Only when classIds is empty are the detail's
        // class id and name shown and stored for commit.
        if (!TextUtils.isEmpty(classIds)) {
            classTv.setText(classNames);
        } else {
            classTv.setText(releasedTaskDetailBean.getClassName());
            classIds = releasedTaskDetailBean.getClassId();
            classNames = releasedTaskDetailBean.getClassName();
        }
        // taskId is read from the first content entry, so the detail needs at least one. The start
        // and end are then derived as in initView, but from the detail's day count.
        taskId = releasedTaskDetailBean.getContent().get(0).getTaskId();
        tipTv.setText("预计阅读完成时间" + releasedTaskDetailBean.getDay() + "天");
        publishDate = MyApplication.getInstance().getHomeSelectDay() + " " + TimeUtil.getNowTime4();
        startTimeTv.setText(TimeUtil.getDateToString(TimeUtil.StringToDate(publishDate)) + " " + TimeUtil.getWeekOfString(TimeUtil.formatDate(TimeUtil.StringToDate(publishDate), "yyyy-MM-dd")));
        endDate = presenter.getEntireBookEndData(publishDate, releasedTaskDetailBean.getDay());
        endTimeTv.setText(TimeUtil.getDateToString(TimeUtil.StringToDate(endDate)) + " " + TimeUtil.getWeekOfString(TimeUtil.formatDate(TimeUtil.StringToDate(endDate), "yyyy-MM-dd")));
    }

    /**
     * Type 0 edits the start and type 1 the end. The picker opens on the current value when one is
     * set, otherwise on now.
     */
    private void timePicker(int type) {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar now = Calendar.getInstance();
        // This local shadows the endDate field, which is why the field is reached through
        // StudyPlanTaskReleaseActivity.this below.
        Calendar endDate = Calendar.getInstance();
        switch (type) {
            case 0:
                if (!TextUtils.isEmpty(publishDate)) {
                    selectedDate.setTime(TimeUtil.StringToDate(publishDate));
                }
                // The range runs from the current moment to the same month and day two years
                // ahead, for example from a day in year Y to that day in Y+2. Only year, month and
                // day are set, so the bound keeps the current time of day.
                endDate.set(now.get(Calendar.YEAR) + 2, now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
                break;
            case 1:
                if (!TextUtils.isEmpty(this.endDate)) {
                    selectedDate.setTime(TimeUtil.StringToDate(this.endDate));
                }
                endDate.set(now.get(Calendar.YEAR) + 2, now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
                break;
        }
        pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Picking a start stores it in seconds form and recomputes the end. In type 1 the
                // end comes from the released detail once it has arrived; otherwise it comes from
                // the day-task bean.
                if (date != null) {
                    switch (type) {
                        case 0:
                            TimeUtil.formatDate(date, "yyyy-MM-dd HH:mm");
                            startTimeTv.setText(TimeUtil.getDateToString(date) + " " + TimeUtil.getWeekOfString(TimeUtil.formatDate(date, "yyyy-MM-dd")));
                            publishDate = TimeUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss");
                            if (taskReleaseType == 1 && releasedTaskDetailBean != null) {
                                StudyPlanTaskReleaseActivity.this.endDate = presenter.getEntireBookEndData(publishDate, releasedTaskDetailBean.getDay());
                                endTimeTv.setText(TimeUtil.getDateToString(TimeUtil.StringToDate(StudyPlanTaskReleaseActivity.this.endDate)) + " " + TimeUtil.getWeekOfString(TimeUtil.formatDate(TimeUtil.StringToDate(StudyPlanTaskReleaseActivity.this.endDate), "yyyy-MM-dd")));
                            } else if (taskReleaseType != 1) {
                                StudyPlanTaskReleaseActivity.this.endDate = presenter.getEntireBookEndData(publishDate, dayTaskDetailBean.getExpectDay());
                                endTimeTv.setText(TimeUtil.getDateToString(TimeUtil.StringToDate(StudyPlanTaskReleaseActivity.this.endDate)) + " " + TimeUtil.getWeekOfString(TimeUtil.formatDate(TimeUtil.StringToDate(StudyPlanTaskReleaseActivity.this.endDate), "yyyy-MM-dd")));
                            }
                            break;
                        case 1:
                            // Picking an end sets only the end and leaves the start alone; the
                            // order of the two is checked at commit.
                            endTimeTv.setText(TimeUtil.getDateToString(date) + " " + TimeUtil.getWeekOfString(TimeUtil.formatDate(date, "yyyy-MM-dd")));
                            StudyPlanTaskReleaseActivity.this.endDate = TimeUtil.formatDate(date, "yyyy-MM-dd HH:mm:ss");
                            break;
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
                .setRangDate(startDate, endDate)
                .build();
        pvTime.show();
    }


}
