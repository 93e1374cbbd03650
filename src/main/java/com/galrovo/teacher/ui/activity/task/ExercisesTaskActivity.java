/*
 * Shows a checkable list of ExerciseBean items and keeps a select-all toggle and a summary of the
 * chosen count and estimated time in step with it. On confirm, it posts the adapter's list inside
 * a TaskCallBackBean over RxBus and finishes. initView reads the launch extras, then fills the
 * list from a TaskCallBackBean held by MyApplication or, failing that, asks the presenter; the
 * presenter's answer returns through showExerciseBeanList. While open, it listens on RxBus for
 * MoreExercisesCallBackBean, marks matching items as chosen and appends new ones. onDestroy ends
 * that subscription and clears the shared bean.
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
import com.galrovo.teacher.adapter.ExercisesTaskAdapter;
import com.galrovo.teacher.application.MyApplication;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.bean.ExerciseBean;
import com.galrovo.teacher.bean.MoreExercisesCallBackBean;
import com.galrovo.teacher.bean.TaskCallBackBean;
import com.galrovo.teacher.ui.iView.task.IExercisesTaskView;
import com.galrovo.teacher.ui.presenter.task.ExercisesTaskPresenter;
import com.galrovo.teacher.utils.RxBus;
import com.galrovo.teacher.utils.TimeUtil;
import com.galrovo.teacher.widget.HeaderView;
import com.galrovo.teacher.widget.MaxHeightLinearLayout;

import java.util.ArrayList;
import java.util.List;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ExercisesTaskActivity extends BaseHeaderActivity<ExercisesTaskPresenter> implements
        IExercisesTaskView, HeaderView.OnHeaderClickListener {
    /**
     * Intent extra keys shared by the start overloads and initView. The unit extra uses an inline
     * key instead.
     */
    private static final String TASK_TYPE = "task_type";
    private static final String TASK_ITEM_TYPE = "task_item_type";
    private static final String TASK_ID = "task_id";
    private static final String TASK_LIST = "task_list";
    private static final String LESSON_ID = "lesson_id";
    private static final String LESSON_NAME = "lesson_name";
    private static final String INTENT_TYPE = "intent_type";
    private ExercisesTaskAdapter exercisesTaskAdapter;
    /**
     * Item type and task type, both passed to the presenter. Each is -1 when the launcher left the
     * extra out.
     */
    private int type;
    private int taskType;
    private String taskId;
    private String lessonId;
    private String lessonName;
    private int intentType;
    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.select_all_time_tv)
    TextView selectAllTimeTv;
    @BindView(R.id.select_all_iv)
    ImageView selectAllIv;
    @BindView(R.id.select_all_tv)
    TextView selectAllTv;
    @BindView(R.id.select_all_layout)
    LinearLayout selectAllLayout;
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
     * Holds the last full load, from the shared bean or the presenter. The adapter keeps a
     * separate list of the same items, so items appended by the more-exercises callback reach only
     * the adapter's list.
     */
    private List<ExerciseBean> allData = new ArrayList<>();
    private ExercisesTaskPresenter presenter;
    /**
     * Tracks whether every item is chosen. The select-all row flips it, and each item tap resets
     * it from the adapter.
     */
    private boolean isSelectAll = false;
    /**
     * Is -1 unless the unit overload of start was used. It is forwarded unchanged to
     * MoreExercisesActivity.
     */
    private Integer unit;
    private Subscription subscription;
    /**
     * Read once in initView. When it is non-null, its list is shown instead of loading from the
     * presenter.
     */
    private TaskCallBackBean taskCallBackBean;


    @Override
    protected HeaderView getHeaderView() {
        headerView.setTitleLabelText("习题任务");
        headerView.setRightLabelText("更多习题");
        return headerView;
    }


    /**
     * The start overloads differ only in the extras they add. This one adds intentType, which
     * initView reads with a default of 0. The unit overload adds task_unit, which is read with a
     * default of -1.
     */
    public static void start(Context context, int taskType, int type, String taskId, String lessonId, String lessonName, int intentType) {
        Intent intent = new Intent(context, ExercisesTaskActivity.class);
        intent.putExtra(TASK_TYPE, taskType);
        intent.putExtra(TASK_ITEM_TYPE, type);
        intent.putExtra(TASK_ID, taskId);
        intent.putExtra(LESSON_ID, lessonId);
        intent.putExtra(LESSON_NAME, lessonName);
        intent.putExtra(INTENT_TYPE, intentType);
        context.startActivity(intent);
    }

    public static void start(Context context, int taskType, int type, String taskId, String lessonId, String lessonName) {
        Intent intent = new Intent(context, ExercisesTaskActivity.class);
        intent.putExtra(TASK_TYPE, taskType);
        intent.putExtra(TASK_ITEM_TYPE, type);
        intent.putExtra(TASK_ID, taskId);
        intent.putExtra(LESSON_ID, lessonId);
        intent.putExtra(LESSON_NAME, lessonName);
        context.startActivity(intent);
    }

    public static void start(Context context, int taskType, int type, String taskId, Integer unit, String lessonId, String lessonName) {
        Intent intent = new Intent(context, ExercisesTaskActivity.class);
        intent.putExtra(TASK_TYPE, taskType);
        intent.putExtra(TASK_ITEM_TYPE, type);
        intent.putExtra(TASK_ID, taskId);
        intent.putExtra("task_unit", unit);
        intent.putExtra(LESSON_ID, lessonId);
        intent.putExtra(LESSON_NAME, lessonName);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_exercises_task;
    }

    @Override
    protected void initPresenter() {
        presenter = new ExercisesTaskPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        // Missing int extras fall back to -1, or to 0 for intentType. Missing string extras come
        // back null.
        taskType = getIntent().getIntExtra(TASK_TYPE, -1);
        type = getIntent().getIntExtra(TASK_ITEM_TYPE, -1);
        taskId = getIntent().getStringExtra(TASK_ID);
        lessonId = getIntent().getStringExtra(LESSON_ID);
        lessonName = getIntent().getStringExtra(LESSON_NAME);
        intentType = getIntent().getIntExtra(INTENT_TYPE, 0);
        taskCallBackBean = MyApplication.getInstance().getTaskCallBackBean();
        unit = getIntent().getIntExtra("task_unit", -1);

        myBottomCommitTv.setText("确认选入");
        if (intentType == 1) {
            headerView.setTitleLabelText("习题任务");
        } else {
            headerView.setTitleLabelText("习题任务");
        }
        myBottomTaskTimeIv.setVisibility(View.GONE);

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter starts with an empty list and is filled below or later by
        // showExerciseBeanList.
        exercisesTaskAdapter = new ExercisesTaskAdapter(this, new ArrayList<>(), 0);
        mRecyclerView.setAdapter(exercisesTaskAdapter);
        exercisesTaskAdapter.setOnItemClick(new ExercisesTaskAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, ExerciseBean data, int position, int dotposition) {
                // Rereads the adapter's all-chosen state after every item tap, so manual taps that
                // complete or break a full selection keep the flag and icon correct. Then it
                // refreshes the summary.
                if (exercisesTaskAdapter.isSelectAll()) {
                    isSelectAll = true;
                    selectAllIv.setImageResource(R.mipmap.yellow_selected);
                } else {
                    isSelectAll = false;
                    selectAllIv.setImageResource(R.mipmap.yellow_select);
                }
                setTotalTask();
            }
        });

        //接收更多习题的数据
        selectDictationCallBack();

        // A bean held by MyApplication takes priority: its list replaces both allData and the
        // adapter's items, and the summary is recomputed. Otherwise the presenter loads with the
        // type, task id, lesson id and task type read above.
        if (taskCallBackBean != null) {
            allData.clear();
            allData.addAll(taskCallBackBean.getTaskList());
            exercisesTaskAdapter.getMyResults().clear();
            exercisesTaskAdapter.getMyResults().addAll(allData);
            exercisesTaskAdapter.notifyDataSetChanged();
            setTotalTask();
        } else {
            presenter.getExercise(type, taskId, lessonId, taskType);
        }


    }

    @Override
    public void onRightImageClicked() {

    }

    @OnClick({R.id.select_all_layout, R.id.my_bottom_task_time_layout, R.id.my_bottom_commit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_all_layout:
                // Stores the flipped flag and branches on the new value. If it was false, it
                // becomes true and every item is selected; if it was true, it becomes false and
                // the selection is cleared.
                if (isSelectAll = !isSelectAll) {
                    exercisesTaskAdapter.selectAll();
                    this.selectAllIv.setImageResource(R.mipmap.yellow_selected);
                } else {
                    exercisesTaskAdapter.selectNo();
                    this.selectAllIv.setImageResource(R.mipmap.yellow_select);
                }
                setTotalTask();
                break;
            case R.id.my_bottom_task_time_layout:
                break;
            case R.id.my_bottom_commit_tv:
                // Posts the adapter's whole list, with chosen and unchosen items alike, each
                // carrying its choose flag. Then the screen closes.
                TaskCallBackBean taskCallBackBean = new TaskCallBackBean(exercisesTaskAdapter.getMyResults());
                RxBus.getInstance().post(taskCallBackBean);
                finish();
                break;
        }
    }

    @Override
    public void onLeftImageClicked() {
        finish();
    }

    @Override
    public void onRightTextClicked() {
        // The result of the opened screen comes back through the RxBus subscription made in
        // selectDictationCallBack, not through an activity result.
        MoreExercisesActivity.start(this, taskType, lessonId, unit);
    }

    /**
     * Counts items whose choose flag is 1 and formats the presenter's total time for just those
     * items. The same text fills both the bottom bar and the select-all row. For example, 3 chosen
     * items out of 10 give a count of 3 and the time of those 3 only.
     */
    private void setTotalTask() {
        List<ExerciseBean> list = new ArrayList<>();
        for (int i = 0; i < exercisesTaskAdapter.getMyResults().size(); i++) {
            if (exercisesTaskAdapter.getMyResults().get(i).getChoose() == 1) {
                list.add(exercisesTaskAdapter.getMyResults().get(i));
            }
        }
        myBottomTaskTimeTv.setText("推荐" + list.size() + "个任务，预计" + TimeUtil.formatTimeS(presenter.getTotalTime(list)) + "完成");
        selectAllTimeTv.setText("推荐" + list.size() + "个任务，预计" + TimeUtil.formatTimeS(presenter.getTotalTime(list)) + "完成");
    }

    @Override
    public void showExerciseBeanList(List<ExerciseBean> result) {
        allData.clear();
        allData.addAll(result);
        exercisesTaskAdapter.getMyResults().clear();
        exercisesTaskAdapter.getMyResults().addAll(allData);
        exercisesTaskAdapter.notifyDataSetChanged();
        setTotalTask();
    }


    /**
     * Delivers on the main thread because onNext changes the adapter and text views. The
     * subscription is kept so onDestroy can end it.
     */
    private void selectDictationCallBack() {
        subscription = RxBus.getInstance().toObservable(MoreExercisesCallBackBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<MoreExercisesCallBackBean>() {
                    @Override
                    public void onCompleted() {
                    }


                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(MoreExercisesCallBackBean moreExercisesCallBackBean) {
                        // Starts with a copy of the incoming exercises. Any exercise whose id
                        // already appears in the adapter marks the existing item as chosen and is
                        // dropped from the copy; the rest are appended. Example: the adapter holds
                        // ids A and B and A,C arrive; A is marked chosen and C is appended, giving
                        // A,B,C.
                        List<ExerciseBean> list = new ArrayList<>();
                        for (int i = 0; i < moreExercisesCallBackBean.getExerciseList().size(); i++) {
                            list.add(moreExercisesCallBackBean.getExerciseList().get(i));
                        }
                        for (int i = 0; i < exercisesTaskAdapter.getMyResults().size(); i++) {
                            for (int j = 0; j < moreExercisesCallBackBean.getExerciseList().size(); j++) {
                                // Compares ids with equals called on the adapter item's id, so
                                // every adapter item needs a non-null id.
                                if (exercisesTaskAdapter.getMyResults().get(i).getId().equals(moreExercisesCallBackBean.getExerciseList().get(j).getId())) {
                                    exercisesTaskAdapter.getMyResults().get(i).setChoose(1);
                                    // Removes the incoming object itself from the copy, so the
                                    // existing adapter item stays in place and no duplicate is
                                    // added.
                                    list.remove(moreExercisesCallBackBean.getExerciseList().get(j));
                                }
                            }
                        }

                        // Appended items keep whatever choose value they arrived with, and allData
                        // is not updated.
                        exercisesTaskAdapter.getMyResults().addAll(list);
                        exercisesTaskAdapter.notifyDataSetChanged();
                        setTotalTask();
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Ending the subscription stops later MoreExercisesCallBackBean posts from reaching this
        // activity's views after it is destroyed.
        if (subscription != null && !subscription.isUnsubscribed()) {
            subscription.unsubscribe();
        }
        // Clears the shared bean so a later launch does not start from this list.
        MyApplication.getInstance().setTaskCallBackBean(null);
    }
}
