/*
 * A screen for choosing unit-test tasks across the units of a book. It requests arrangement info
 * for the task type and class ids, then the unit task list for that info's book, and shows the
 * list in a two-level adapter. Tapping a task opens an exercise chooser, and the chooser's result
 * comes back over RxBus to update the stored group and child position. A bottom bar shows the
 * count and estimated time of the selected tasks. Commit hands the selection to a preview screen
 * through MyApplication, and a picker lets the user switch to another book and reload.
 */
package com.galrovo.teacher.ui.activity.task;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.galrovo.teacher.adapter.MultipleUnitTestingAdapter;
import com.galrovo.teacher.adapter.TaskCountListAdapter;
import com.galrovo.teacher.application.MyApplication;
import com.galrovo.teacher.base.BaseActivity;
import com.galrovo.teacher.bean.ArrangeInfoBean;
import com.galrovo.teacher.bean.ExerciseBean;
import com.galrovo.teacher.bean.TaskCallBackBean;
import com.galrovo.teacher.bean.UnitBookListBean;
import com.galrovo.teacher.bean.UnitTestingTaskBean;
import com.galrovo.teacher.bean.UnitTestingTaskListBean;
import com.galrovo.teacher.ui.iView.task.IMultipleUnitTestingView;
import com.galrovo.teacher.ui.presenter.task.MultipleUnitTestingPresenter;
import com.galrovo.teacher.utils.LoadImageUtils;
import com.galrovo.teacher.utils.RxBus;
import com.galrovo.teacher.utils.TimeUtil;
import com.galrovo.teacher.widget.MaxHeightLinearLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class MultipleUnitTestingActivity extends BaseActivity<MultipleUnitTestingPresenter> implements IMultipleUnitTestingView {
    private static final String TASK_TYPE = "task_type";
    private static final String TASK_CLASS_IDS = "task_class_ids";
    private static final String TASK_CLASS_NAMES = "task_class_names";
    @BindView(R.id.grade_tv)
    TextView gradeTv;
    @BindView(R.id.m_RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.my_bottom_RecyclerView)
    RecyclerView myBottomRecyclerView;
    @BindView(R.id.my_bottom_task_time_tv)
    TextView myBottomTaskTimeTv;
    @BindView(R.id.my_bottom_task_time_iv)
    ImageView myBottomTaskTimeIv;
    @BindView(R.id.my_bottom_task_time_layout)
    RelativeLayout myBottomTaskTimeLayout;
    @BindView(R.id.my_bottom_task_detail_layout)
    MaxHeightLinearLayout myBottomTaskDetailLayout;
    @BindView(R.id.my_bottom_commit_tv)
    TextView myBottomCommitTv;
    @BindView(R.id.cover_iv)
    ImageView coverIv;
    @BindView(R.id.bac_iv)
    ImageView bacIv;
    @BindView(R.id.my_task_bottom_layout)
    LinearLayout myTaskBottomLayout;
    @BindView(R.id.single_unit_tv)
    TextView singleUnitTv;
    private MultipleUnitTestingPresenter presenter;
    private MultipleUnitTestingAdapter multipleUnitTestingAdapter;
    private ArrangeInfoBean infoBean;
    private TaskCountListAdapter taskCountListAdapter;
    private Subscription subscription;
    /**
     * Group and child index of the task whose exercises are being edited; set on a type 1 click
     * and read when the RxBus result arrives, so the result always lands on the most recently
     * tapped task.
     */
    private int myPosition, myChildPosition;
    private int taskType;
    private boolean isTaskBottomShow;
    private String classIds;
    private String classNames;
    /**
     * Stays 0 until arrangement info or a picker choice sets it; the picker only preselects a
     * matching book when this is above 0.
     */
    private long bookId;//书籍id，请在弹出框中选择是默认现在展示的数据
    private OptionsPickerView pvOptions;


    /**
     * initView reads these extras back; a missing task type becomes 0, and missing class ids or
     * names become null.
     */
    public static void start(Context context, int taskType, String classIds, String classNames) {
        Intent starter = new Intent(context, MultipleUnitTestingActivity.class);
        starter.putExtra(TASK_TYPE, taskType);
        starter.putExtra(TASK_CLASS_IDS, classIds);
        starter.putExtra(TASK_CLASS_NAMES, classNames);
        context.startActivity(starter);
    }

    @Override
    protected void initPresenter() {
        presenter = new MultipleUnitTestingPresenter(this, this);
        presenter.init();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_multiple_unit_testing;
    }

    @Override
    public void initView() {
        taskType = getIntent().getIntExtra(TASK_TYPE, 0);
        classIds = getIntent().getStringExtra(TASK_CLASS_IDS);
        classNames = getIntent().getStringExtra(TASK_CLASS_NAMES);

        myBottomTaskTimeIv.setVisibility(View.GONE);
        //选中的任务列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // Starts empty; showUnitTestingTaskList later replaces the adapter's own list in place.
        multipleUnitTestingAdapter = new MultipleUnitTestingAdapter(this, new ArrayList<UnitTestingTaskListBean>());
        mRecyclerView.setAdapter(multipleUnitTestingAdapter);
        multipleUnitTestingAdapter.setOnItemClick(new MultipleUnitTestingAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, UnitTestingTaskBean unitTestingBean, int position, int childPosition, int type) {
                // Type 0 only refreshes the bottom summary, while type 1 records the positions and
                // publishes the task's exercise list through MyApplication for the exercise screen
                // to read.
                if (type == 0) {
                    //标题点击
                    setRecommendData();
                } else if (type == 1) {
                    //布置任务点击
                    myPosition = position;
                    myChildPosition = childPosition;
                    TaskCallBackBean taskCallBackBean = new TaskCallBackBean(unitTestingBean.getExerciseList());
                    MyApplication.getInstance().setTaskCallBackBean(taskCallBackBean);
                    // Relies on infoBean already being set by showArrangeInfo or the picker; the
                    // lesson id is passed as a string.
                    ExercisesTaskActivity.start(MultipleUnitTestingActivity.this, taskType, 0, "", unitTestingBean.getUnit(), infoBean.getLessonId() + "", infoBean.getLessonName());
                }
            }
        });


        LinearLayoutManager orderLayoutManager = new LinearLayoutManager(this);
        myBottomRecyclerView.setLayoutManager(orderLayoutManager);
        taskCountListAdapter = new TaskCountListAdapter(this, new ArrayList<>());
        myBottomRecyclerView.setAdapter(taskCountListAdapter);

        // The unit list is not requested here; it is requested from showArrangeInfo once this
        // response arrives.
        presenter.getArrangeInfo(taskType, classIds);
        selectDictationCallBack();
    }

    @OnClick({R.id.change_tv, R.id.my_bottom_commit_tv, R.id.single_unit_tv, R.id.bac_iv, R.id.my_bottom_task_time_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.change_tv://更换
                presenter.getUnitBook();
                break;
            case R.id.my_bottom_commit_tv://提交
                // getSelectList is rebuilt on each call; the presenter then checks the selected
                // tasks' exercises, and only after both checks is the selection stored in
                // MyApplication for the preview screen.
                if (getSelectList().size() == 0) {
                    showToast("请选择任务");
                    return;
                }
                if (!presenter.getTaskExercise(getSelectList())) {
                    showToast("请选择任务习题");
                    return;
                }
                UnitTestingTaskListBean unitTestingTaskListBean = new UnitTestingTaskListBean(getSelectList());
                MyApplication.getInstance().setUnitTestingTaskListBean(unitTestingTaskListBean);
                PreviewUnitTestingTaskActivity.start(MultipleUnitTestingActivity.this,taskType, classIds, classNames);
                break;
            case R.id.single_unit_tv:
                SingleUnitTestingActivity.start(this, taskType, classIds, classNames);
                break;
            case R.id.bac_iv:
                finish();
                break;
        }
    }


    @Override
    public void showArrangeInfo(ArrangeInfoBean infoBean) {
        this.infoBean = infoBean;
        // The book id is sent as a string; the reply arrives in showUnitTestingTaskList, which
        // replaces the adapter contents.
        presenter.getUnitTask(infoBean.getBookId() + "");
        this.bookId = this.infoBean.getBookId();
        showView();
    }

    @Override
    public void showUnitTestingTaskList(List<UnitTestingTaskListBean> results) {
        multipleUnitTestingAdapter.getMyResults().clear();
        multipleUnitTestingAdapter.getMyResults().addAll(results);
        multipleUnitTestingAdapter.notifyDataSetChanged();
        setRecommendData();
    }

    @Override
    public void showUnitBookList(List<UnitBookListBean> options1Items) {
        // An empty book list shows no picker.
        if (options1Items.size() > 0) {
            hintKeyboard();
            initOptionPicker(options1Items);
        }
    }

    private void initOptionPicker(final List<UnitBookListBean> options1Items) {
        final List labels = new ArrayList<String>();
        // Index of the book to preselect; it stays 0 (the first book) when nothing matches, and if
        // several books share the id the last one wins.
        int n = 0;
        for (int i = 0; i < options1Items.size(); i++) {
            // Name, grade name and level are joined with no separator; for example "Book", "Grade
            // 3" and "A" give "BookGrade 3A".
            labels.add(options1Items.get(i).getName() + options1Items.get(i).getGradeName() + options1Items.get(i).getLevel());

            if (this.bookId > 0 && options1Items.get(i).getBookId() == this.bookId) {
                n = i;
            }
        }

        pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                gradeTv.setText((String) labels.get(options1));
                // Rebuilds infoBean from the chosen book but keeps the previous lesson id, or 0
                // when there was none, so later exercise screens still receive a lesson.
                infoBean = new ArrangeInfoBean(options1Items.get(options1).getImage(), options1Items.get(options1).getName(), options1Items.get(options1).getLevel(), "", "", options1Items.get(options1).getBookId(), infoBean == null ? 0 : infoBean.getLessonId(), options1Items.get(options1).getGradeName(), options1Items.get(options1).getGradeId());
                // Re-picking the current book only updates the title and infoBean; tasks are
                // reloaded only when the book id changes.
                if (options1Items.get(options1).getBookId() != bookId) {
                    //不相同
                    bookId = options1Items.get(options1).getBookId();
                    showView();
                    presenter.getUnitTask(infoBean.getBookId() + "");
                }
            }
        }).setTitleText("选择年级")
                .setContentTextSize(20)//设置滚轮文字大小
                .setSubmitColor(getResources().getColor(R.color.color_DEB654))//确定按钮文字颜色
                .setCancelColor(getResources().getColor(R.color.color_DEB654))//取消按钮文字颜色
                .setTextColorCenter(getResources().getColor(R.color.color_4B70EF))//设置选中项文字颜色
                .setDividerColor(Color.LTGRAY)
                .setSelectOptions(n, 1)
                .isRestoreItem(true) // 切换时是否还原
                .isCenterLabel(false) // 是否只显示中间选中项的label文字，false则每项item全部都带有label。
                .setLabels("", "", "")
                .setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
                    @Override
                    public void onOptionsSelectChanged(int options1, int options2, int options3) {
                    }
                })
                .build();

        pvOptions.setPicker(labels);//添加数据
        pvOptions.show();
    }


    private void selectDictationCallBack() {
        // Stored so onDestroy can unsubscribe; results are handled on the main thread because they
        // update the adapter and text views.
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
                    public void onNext(TaskCallBackBean bookTaskCallBackBean) {
                        List<ExerciseBean> list = new ArrayList<>();
                        // Keeps only the exercises whose choose flag is 1; an empty task list
                        // gives a count of 0.
                        for (int i = 0; i < bookTaskCallBackBean.getTaskList().size(); i++) {
                            if (bookTaskCallBackBean.getTaskList().get(i).getChoose() == 1) {
                                list.add(bookTaskCallBackBean.getTaskList().get(i));
                            }
                        }
                        // The full list, unchosen exercises included, is stored on the task, while
                        // num records only how many were chosen.
                        multipleUnitTestingAdapter.getMyResults().get(myPosition).getUnitTaskList().get(myChildPosition).setExerciseList(bookTaskCallBackBean.getTaskList());
                        multipleUnitTestingAdapter.getMyResults().get(myPosition).getUnitTaskList().get(myChildPosition).setNum(list.size());
                        // The select flag decides whether getSelectList includes this task, so a
                        // task with no chosen exercises drops out of the selection.
                        if (list.size() > 0) {
                            //有选择任务
                            multipleUnitTestingAdapter.getMyResults().get(myPosition).getUnitTaskList().get(myChildPosition).setSelect(true);
                        } else {
                            //没有选择任务
                            multipleUnitTestingAdapter.getMyResults().get(myPosition).getUnitTaskList().get(myChildPosition).setSelect(false);
                        }
                        //获取预计时长
                        multipleUnitTestingAdapter.getMyResults().get(myPosition).getUnitTaskList().get(myChildPosition).setExpectTime((int) presenter.getTotalTime3(list));

                        multipleUnitTestingAdapter.notifyDataSetChanged();
                        setRecommendData();
                    }
                });
    }

    private void showView() {
        gradeTv.setText(infoBean.getBookName() + infoBean.getGradeName() + infoBean.getVolume());
        LoadImageUtils.loadCenterCropImage(this, infoBean.getImage(), coverIv);
    }

    //设置推荐
    private void setRecommendData() {
        List<UnitTestingTaskBean> list = getSelectList();
        // For example, two selected tasks give "推荐2个任务，预计…完成", with the presenter's total time
        // formatted by TimeUtil.formatTimeS.
        myBottomTaskTimeTv.setText("推荐" + list.size() + "个任务，预计" + TimeUtil.formatTimeS(presenter.getTotalTime1(list)) + "完成");
    }

    //单元测试选中的列表
    private List<UnitTestingTaskBean> getSelectList() {
        // Walks every group and every child in adapter order and collects the tasks flagged as
        // selected; the result is empty when none are flagged.
        List<UnitTestingTaskBean> list = new ArrayList<>();
        for (int i = 0; i < multipleUnitTestingAdapter.getMyResults().size(); i++) {
            for (int j = 0; j < multipleUnitTestingAdapter.getMyResults().get(i).getUnitTaskList().size(); j++) {
                if (multipleUnitTestingAdapter.getMyResults().get(i).getUnitTaskList().get(j).isSelect()) {
                    list.add(multipleUnitTestingAdapter.getMyResults().get(i).getUnitTaskList().get(j));
                }
            }
        }
        return list;
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops RxBus results from reaching this activity after destroy and clears the shared
        // hand-off objects so the next screen cannot read stale data.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        MyApplication.getInstance().setTaskCallBackBean(null);
        MyApplication.getInstance().setUnitTestingTaskListBean(null);
    }

    @Override
    protected void handleMessage(String message) {
        super.handleMessage(message);
        // A refresh message re-requests the arrangement info, which reloads the unit tasks, and
        // clears both cached exercise lists; a success message clears the same lists and closes
        // the screen.
        if (message.equals("refresh_task_list")) {
            //刷新页面
            presenter.getArrangeInfo(taskType, classIds);
            MyApplication.getInstance().setMoreMyExercisesList(null);
            MyApplication.getInstance().setMoreExercisesSystemList(null);
        } else if (message.equals("assign_task_success")) {
            //布置成功 退出页面
            MyApplication.getInstance().setMoreMyExercisesList(null);
            MyApplication.getInstance().setMoreExercisesSystemList(null);
            finish();
        }
    }
}
