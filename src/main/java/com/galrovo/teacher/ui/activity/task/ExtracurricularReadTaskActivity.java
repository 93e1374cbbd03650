/*
 * Lets a teacher look over the tasks for one extracurricular reading book, choose which units to
 * assign, and go on to a preview screen. The launch intent supplies the book plus the class and
 * grade context. initView reads that intent, sets up the lists and asks the presenter for the
 * book's tasks, which come back through showDefaultTaskList with every single task marked
 * selected. Tapping a unit opens its detail screen, and a DefaultTaskListBean later arriving over
 * RxBus is written into the unit remembered in mPosition and mChildPosition. A picker fed by the
 * presenter switches the book, and the bottom summary recounts the selected units and their
 * estimated time after each change.
 */
package com.galrovo.teacher.ui.activity.task;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.ExtracurricularReadTaskAdapter;
import com.galrovo.teacher.adapter.TaskCountListAdapter;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.bean.ArrangeInfoBean;
import com.galrovo.teacher.bean.DefaultTaskBean;
import com.galrovo.teacher.bean.DefaultTaskListBean;
import com.galrovo.teacher.bean.MultipleDefaultTaskBean;
import com.galrovo.teacher.bean.OutSideTaskListBean;
import com.galrovo.teacher.bean.OutsideBookListBean;
import com.galrovo.teacher.bean.TaskPreviewUnitBean;
import com.galrovo.teacher.bean.TaskUnitListBean;
import com.galrovo.teacher.ui.iView.task.IExtracurricularReadTaskView;
import com.galrovo.teacher.ui.presenter.task.ExtracurricularReadTaskPresenter;
import com.galrovo.teacher.utils.LoadImageUtils;
import com.galrovo.teacher.utils.RxBus;
import com.galrovo.teacher.utils.TimeUtil;
import com.galrovo.teacher.widget.HeaderView;
import com.galrovo.teacher.widget.MaxHeightLinearLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

/**
 * @Description 课外阅读页面
 */
public class ExtracurricularReadTaskActivity extends BaseHeaderActivity<ExtracurricularReadTaskPresenter> implements IExtracurricularReadTaskView {
    /**
     * Intent extra keys shared by start() and initView(); each value must be written and read
     * under the same key or it arrives as null or the default.
     */
    private static final String TASK_TYPE = "task_type";
    private static final String TASK_CLASS_IDS = "task_class_ids";
    private static final String TASK_CLASS_NAMES = "task_class_names";
    private static final String TASK_GRADE_ID = "task_grade_id";
    private static final String TASK_GRADE_NAME = "task_grade_name";
    private static final String TASK_INFO = "task_info";
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.text_cover_iv)
    ImageView textCoverIv;
    @BindView(R.id.grade_tv)
    TextView gradeTv;
    @BindView(R.id.change_tv)
    TextView changeTv;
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
     * Created in initPresenter and used for every data request, the exercise check on commit and
     * the time totals.
     */
    private ExtracurricularReadTaskPresenter presenter;
    private ExtracurricularReadTaskAdapter extracurricularReadTaskAdapter;
    //类型
    private int taskType;
    //班级ids
    private String classIds;
    //班级name
    private String classNames;
    //年级id
    private String gradeId;
    //年级name
    private String gradeName;
    //课外阅读分类下拉
    private OptionsPickerView pvOptions;
    /**
     * Book currently shown. It starts as the launch book and is replaced whenever an entry is
     * chosen in the picker; setView, the unit detail arguments and the task and book requests all
     * read it.
     */
    private OutSideTaskListBean outSideTaskListBean;
    /**
     * Id of the current book, used to preselect the matching picker entry and to skip reloading
     * when the same book is chosen again.
     */
    private String taskId;
    /**
     * Held only so onDestroy can unsubscribe it.
     */
    private Subscription subscription;
    /**
     * Group index and unit index of the unit whose detail screen was opened last; the RxBus
     * handler writes the returned task list into allData at this pair.
     */
    private int mPosition;
    private int mChildPosition;
    private TaskCountListAdapter taskCountListAdapter;
    /**
     * Master copy of the task groups; the main adapter's list is cleared and refilled from it
     * after each load or edit.
     */
    private List<MultipleDefaultTaskBean> allData = new ArrayList<>();
    private boolean isTaskBottomShow;

    /**
     * Packs the launch data into extras under the keys above. initView reads the book back with
     * getSerializableExtra and calls getId on it right away, so the book must not be null.
     */
    public static void start(Context context, int taskType, String classIds, String classNames, String gradeId, String gradeName, OutSideTaskListBean outSideTaskListBean) {
        Intent starter = new Intent(context, ExtracurricularReadTaskActivity.class);
        starter.putExtra(TASK_TYPE, taskType);
        starter.putExtra(TASK_CLASS_IDS, classIds);
        starter.putExtra(TASK_CLASS_NAMES, classNames);
        starter.putExtra(TASK_GRADE_ID, gradeId);
        starter.putExtra(TASK_GRADE_NAME, gradeName);
        starter.putExtra(TASK_INFO, outSideTaskListBean);
        context.startActivity(starter);
    }

    @Override
    protected HeaderView getHeaderView() {
        return headerView;
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_extracurricular_read_task;
    }

    @Override
    protected void initPresenter() {
        presenter = new ExtracurricularReadTaskPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        // Falls back to 0 when the extra is absent.
        taskType = getIntent().getIntExtra(TASK_TYPE, 0);
        classIds = getIntent().getStringExtra(TASK_CLASS_IDS);
        classNames = getIntent().getStringExtra(TASK_CLASS_NAMES);
        gradeId = getIntent().getStringExtra(TASK_GRADE_ID);
        gradeName = getIntent().getStringExtra(TASK_GRADE_NAME);
        outSideTaskListBean = (OutSideTaskListBean) getIntent().getSerializableExtra(TASK_INFO);
        taskId = outSideTaskListBean.getId();
        myBottomTaskTimeIv.setVisibility(View.GONE);
        // Subscribes before the adapters exist, which is harmless because the handler runs only on
        // later events.
        TextCallBack();
        // Vertical scrolling is turned off in this list's layout manager, so the RecyclerView
        // itself does not scroll the task groups.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.setLayoutManager(layoutManager);
        extracurricularReadTaskAdapter = new ExtracurricularReadTaskAdapter(this, new ArrayList<>());
        mRecyclerView.setAdapter(extracurricularReadTaskAdapter);
        extracurricularReadTaskAdapter.setOnItemClick(new ExtracurricularReadTaskAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, TaskUnitListBean taskUnitListBean, int position, int childPosition, int type) {
                // Type 0 only refreshes the bottom summary; type 1 opens the detail screen for the
                // tapped unit; any other value does nothing.
                if (type == 0) {
                    setRecommendData();
                } else if (type == 1) {
                    // Saved so the RxBus handler knows which unit to update when a new task list
                    // arrives.
                    mPosition = position;
                    mChildPosition = childPosition;
                    DefaultTaskListBean defaultTaskListBean = new DefaultTaskListBean(taskUnitListBean.getSingleList());
                    // The book id goes through Long.valueOf, so it must be numeric text or a
                    // NumberFormatException is thrown; the unit number becomes a string by
                    // concatenation with "".
                    ArrangeInfoBean arrangeInfoBean = new ArrangeInfoBean("", outSideTaskListBean.getName(), outSideTaskListBean.getVolume(), taskUnitListBean.getUnit() + "", taskUnitListBean.getLessonName(), Long.valueOf(outSideTaskListBean.getId()), taskUnitListBean.getLessonId(), outSideTaskListBean.getGradeName(), outSideTaskListBean.getGradeId());
                    ExtracurricularReadTaskDetailActivity.start(ExtracurricularReadTaskActivity.this, taskType, classIds, classNames, arrangeInfoBean, defaultTaskListBean);
                }

            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        myBottomRecyclerView.setLayoutManager(manager);
        taskCountListAdapter = new TaskCountListAdapter(this, new ArrayList<>());
        myBottomRecyclerView.setAdapter(taskCountListAdapter);
        // Fills the header from the launch book before its tasks are requested.
        setView();
        presenter.getOutsideTask(outSideTaskListBean.getId());
    }

    @OnClick({R.id.change_tv, R.id.my_bottom_task_time_layout, R.id.my_bottom_commit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change_tv:
                // Requests the book list; the picker opens later from showOutsideBookList, and
                // only if that list is non-empty.
                presenter.getOutsideBook(outSideTaskListBean.getId());
                break;
            case R.id.my_bottom_task_time_layout:
                break;
            case R.id.my_bottom_commit_tv:
                // Stops with a toast when no unit is selected, and again when
                // presenter.getTaskExercise rejects the selection.
                if (getSelectList().size() == 0) {
                    showToast("请选择任务");
                    return;
                }
                if (!presenter.getTaskExercise(getSelectList())) {
                    showToast("请选择任务习题");
                    return;
                }
                TaskPreviewUnitBean taskPreviewUnitBean = new TaskPreviewUnitBean(getSelectList());
                // The mode argument is 1 when more than one unit is selected and 0 for exactly
                // one, so three selected units pass 1. The final 2 is passed through unchanged.
                PreviewTaskActivity.start(this, taskType, classIds, classNames, taskPreviewUnitBean, getSelectList().size() > 1 ? 1 : 0, 2);
                break;
            default:
                break;
        }

    }

    @Override
    public void showDefaultTaskList(List<MultipleDefaultTaskBean> multipleDefaultTaskBeans) {
        // Marks every single task of every unit as selected before display, so a freshly loaded
        // book starts with all of its tasks chosen.
        for (int i = 0; i < multipleDefaultTaskBeans.size(); i++) {
            for (int j = 0; j < multipleDefaultTaskBeans.get(i).getUnitList().size(); j++) {
                for (int k = 0; k < multipleDefaultTaskBeans.get(i).getUnitList().get(j).getSingleList().size(); k++) {
                    multipleDefaultTaskBeans.get(i).getUnitList().get(j).getSingleList().get(k).setSelect(true);
                }
            }
        }
        // allData is refilled in place rather than replaced, then copied into the adapter's list,
        // so both lists hold the same group objects.
        allData.clear();
        allData.addAll(multipleDefaultTaskBeans);
        extracurricularReadTaskAdapter.getMyResults().clear();
        extracurricularReadTaskAdapter.getMyResults().addAll(allData);
        extracurricularReadTaskAdapter.notifyDataSetChanged();
        setRecommendData();
    }

    @Override
    public void showOutsideBookList(List<OutsideBookListBean> outsideBookListBean) {
        // An empty list does nothing, so no picker opens.
        if (outsideBookListBean.size() > 0) {
            hintKeyboard();
            initOptionPicker(outsideBookListBean);
        }
    }

    /**
     * Builds a one-level picker whose labels join name, grade name and volume. It preselects the
     * last entry whose id equals taskId, or the first entry when taskId is empty or nothing
     * matches.
     */
    private void initOptionPicker(List<OutsideBookListBean> options1Items) {
        int currPosition = 0;
        final List<String> list = new ArrayList<>();
        for (int j = 0; j < options1Items.size(); j++) {
            list.add(options1Items.get(j).getName() + options1Items.get(j).getGradeName() + options1Items.get(j).getVolume());
            if (!TextUtils.isEmpty(taskId) && options1Items.get(j).getId().equals(taskId)) {
                currPosition = j;
            }
        }
        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                gradeTv.setText(list.get(options1));
                // The header text and outSideTaskListBean are set from the chosen entry even when
                // it is the current book; only a different id updates taskId, redraws the cover
                // and reloads the tasks.
                outSideTaskListBean = new OutSideTaskListBean(options1Items.get(options1).getId(), options1Items.get(options1).getName(), options1Items.get(options1).getImage(), options1Items.get(options1).getDescribes(), options1Items.get(options1).getBookId(),
                        options1Items.get(options1).getType(), options1Items.get(options1).getVolume(), options1Items.get(options1).getGradeId(), options1Items.get(options1).getGradeName());
                if (!options1Items.get(options1).getId().equals(taskId)) {
                    taskId = options1Items.get(options1).getId();
                    setView();
                    presenter.getOutsideTask(outSideTaskListBean.getId());
                }

            }
        })
                .setTitleText("选择年级")
                .setContentTextSize(20)
                .setSubmitColor(getResources().getColor(R.color.color_DEB654))
                .setCancelColor(getResources().getColor(R.color.color_DEB654))
                .setTextColorCenter(getResources().getColor(R.color.color_4B70EF))
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(currPosition, 1)
                .isRestoreItem(true)//切换时，保留上次选择状态
                .isCenterLabel(false) //是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabels("", "", "")
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {

                    }
                })
                .build();
        // Only one list is given, so only the first index of the select callback is meaningful.
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    private void setView() {
        // Uses the same name, grade name and volume join as the picker labels, so the header
        // matches the chosen entry's text.
        gradeTv.setText(outSideTaskListBean.getName() + outSideTaskListBean.getGradeName() + outSideTaskListBean.getVolume());
        LoadImageUtils.loadCenterCropImage(this, outSideTaskListBean.getImage(), textCoverIv);
    }

    private void setRecommendData() {
        // Counts the selected units and formats the presenter's total time for them with
        // TimeUtil.formatTimeS; three selected units put 3 into the message.
        List<TaskUnitListBean> taskUnitListBeans = getSelectList();
        myBottomTaskTimeTv.setText("推荐" + taskUnitListBeans.size() + "个任务，预计" + TimeUtil.formatTimeS(presenter.getTotalTime1(taskUnitListBeans)) + "完成");
    }

    /**
     * Walks every group's unit list in order and collects the units flagged as selected. It builds
     * a new list on each call, empty when nothing is selected, holding the adapter's own unit
     * objects.
     */
    private List<TaskUnitListBean> getSelectList() {
        List<TaskUnitListBean> taskUnitListBeans = new ArrayList<>();
        for (int i = 0; i < extracurricularReadTaskAdapter.getMyResults().size(); i++) {
            for (int j = 0; j < extracurricularReadTaskAdapter.getMyResults().get(i).getUnitList().size(); j++) {
                if (extracurricularReadTaskAdapter.getMyResults().get(i).getUnitList().get(j).isSelect()) {
                    taskUnitListBeans.add(extracurricularReadTaskAdapter.getMyResults().get(i).getUnitList().get(j));
                }
            }
        }
        return taskUnitListBeans;
    }


    private void TextCallBack() {
        // Delivers DefaultTaskListBean events on the main thread. Each event replaces the finish
        // time and task list of the unit at mPosition and mChildPosition, then reloads the adapter
        // from allData and recomputes the summary.
        subscription = RxBus.getInstance().toObservable(DefaultTaskListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<DefaultTaskListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(DefaultTaskListBean t) {
                        // The finish time is taken from the incoming tasks through
                        // presenter.getTotalTime, then the same tasks become the unit's list.
                        allData.get(mPosition).getUnitList().get(mChildPosition).setFinishTime(presenter.getTotalTime(t.getTaskBeanList()));
                        allData.get(mPosition).getUnitList().get(mChildPosition).setSingleList(t.getTaskBeanList());
                        extracurricularReadTaskAdapter.getMyResults().clear();
                        extracurricularReadTaskAdapter.getMyResults().addAll(allData);
                        extracurricularReadTaskAdapter.notifyDataSetChanged();
                        setRecommendData();
                    }
                });
    }

    @Override
    protected void handleMessage(String msgWhat) {
        super.handleMessage(msgWhat);
        // Closes the screen on the assign_task_success message; every message still reaches the
        // base handler first.
        if (msgWhat.equals("assign_task_success")) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ends the RxBus subscription so events stop reaching this activity once it is destroyed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
    }

}
