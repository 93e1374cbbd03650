/*
 * Shows, for one class, the lesson currently arranged for it, the task question types of that
 * lesson and the exercises of the chosen type. Loading runs as a chain of presenter calls and view
 * callbacks: getClassList leads to showClassList, which picks the first class or falls back to the
 * virtual class. selectClass then fetches the arrange info, whose lesson id drives the default
 * task list, whose chosen type drives the exercise list. The change button picks another class and
 * reruns the chain from the arrange step.
 */
package com.galrovo.teacher.ui.activity.home;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.AccSelectionAdapter;
import com.galrovo.teacher.adapter.AccumulationMultiDetailAdapter;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.bean.AccSearchTypesBean;
import com.galrovo.teacher.bean.AccumulationMultiItemBean;
import com.galrovo.teacher.bean.ArrangeInfoBean;
import com.galrovo.teacher.bean.ClassListBean;
import com.galrovo.teacher.bean.DefaultTaskBean;
import com.galrovo.teacher.bean.ExerciseBean;
import com.galrovo.teacher.bean.VirtualClassBean;
import com.galrovo.teacher.ui.iView.home.IDifficultPointsView;
import com.galrovo.teacher.ui.presenter.home.DifficultPointsPresenter;
import com.galrovo.teacher.utils.LoadImageUtils;
import com.galrovo.teacher.utils.QuestionTypeConstant;
import com.galrovo.teacher.utils.TaskStatus;
import com.galrovo.teacher.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 重难点：班级当前课文的任务题型及其习题(默认选中内容盘点)
 */
public class DifficultPointsActivity extends BaseHeaderActivity<DifficultPointsPresenter> implements IDifficultPointsView {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.class_name_tv)
    TextView classNameTv;
    @BindView(R.id.cover_iv)
    ImageView coverIv;
    @BindView(R.id.book_tv)
    TextView bookTv;
    @BindView(R.id.lesson_tv)
    TextView lessonTv;
    @BindView(R.id.task_RecyclerView)
    RecyclerView taskRecyclerView;
    @BindView(R.id.exercise_RecyclerView)
    RecyclerView exerciseRecyclerView;

    private DifficultPointsPresenter presenter;
    /**
     * Never changed here, so every request is made for the preview task status.
     */
    private int taskType = TaskStatus.TASK_PREVIEW.getValue();
    /**
     * Replaced by showClassList; the change picker reads it, and while it is empty the picker does
     * not open.
     */
    private List<ClassListBean> classList = new ArrayList<>();
    /**
     * Set in showArrangeInfo and null until then, so task and exercise requests depend on arrange
     * info having arrived.
     */
    private String lessonId;
    /**
     * Owned here and handed to the adapters once; both lists are cleared and refilled in place so
     * the adapters keep seeing the same objects.
     */
    private List<AccSearchTypesBean> tasks = new ArrayList<>();
    private List<AccumulationMultiItemBean> exercises = new ArrayList<>();
    private AccSelectionAdapter taskAdapter;
    private AccumulationMultiDetailAdapter exerciseAdapter;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_difficult_points;
    }

    @Override
    protected HeaderView getHeaderView() {
        headerView.setTitleLabelText("重难点");
        return headerView;
    }

    @Override
    protected void initPresenter() {
        presenter = new DifficultPointsPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        taskRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        taskAdapter = new AccSelectionAdapter(this, tasks);
        taskAdapter.setOnSelectionSelectedListener(new AccSelectionAdapter.OnSelectionSelectedListener() {
            @Override
            public void onSelection(AccSearchTypesBean bean, int position) {
                // Tapping a task type reloads exercises for that type in the current lesson.
                presenter.getExercise(bean.getType(), lessonId, taskType);
            }
        });
        taskRecyclerView.setAdapter(taskAdapter);
        exerciseRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        exerciseAdapter = new AccumulationMultiDetailAdapter(this, exercises);
        exerciseRecyclerView.setAdapter(exerciseAdapter);
        // Starts the loading chain only after the adapters exist, since the later callbacks notify
        // them.
        presenter.getClassList();
    }

    @OnClick(R.id.change_tv)
    public void onViewClicked(View view) {
        // With no real classes loaded the picker stays closed, even when the virtual class is
        // shown.
        if (classList.isEmpty()) return;
        List<String> names = new ArrayList<>();
        for (ClassListBean bean : classList) names.add(bean.getName());
        OptionsPickerView<String> pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                // options1 is the picked row, which indexes classList because the names were built
                // in the same order.
                selectClass(classList.get(options1).getId(), classList.get(options1).getName());
            }
        }).setTitleText("请选择班级").build();
        pvOptions.setPicker(names);
        pvOptions.show();
    }

    private void selectClass(String classId, String className) {
        classNameTv.setText(className);
        presenter.getArrangeInfo(taskType, classId);
    }

    @Override
    public void showClassList(List<ClassListBean> classList) {
        this.classList = classList;
        // An empty list falls back to the virtual class; otherwise the first class is shown.
        if (classList.isEmpty()) {
            presenter.getVirtualClass();
        } else {
            selectClass(classList.get(0).getId(), classList.get(0).getName());
        }
    }

    @Override
    public void showVirtualClass(VirtualClassBean classBean) {
        selectClass(classBean.getId(), classBean.getName());
    }

    @Override
    public void showArrangeInfo(ArrangeInfoBean arrangeInfoBean) {
        // Appending "" turns the lesson id into the string the later requests take.
        lessonId = arrangeInfoBean.getLessonId() + "";
        LoadImageUtils.loadCenterCropImage(this, arrangeInfoBean.getImage(), coverIv);
        // Book name, grade name and volume are joined with no separator.
        bookTv.setText(arrangeInfoBean.getBookName() + arrangeInfoBean.getGradeName() + arrangeInfoBean.getVolume());
        lessonTv.setText(arrangeInfoBean.getLessonName());
        presenter.getDefaultTask(lessonId, taskType);
    }

    @Override
    public void showDefaultTaskList(List<DefaultTaskBean> defaultTaskBeans) {
        tasks.clear();
        AccSearchTypesBean selected = null;
        for (DefaultTaskBean task : defaultTaskBeans) {
            AccSearchTypesBean bean = new AccSearchTypesBean(task.getTypeName(), task.getQuestionType());
            tasks.add(bean);
            // The first task is the default, but a task of the DIFFICULTY question type replaces
            // it, and with several the last one wins. Example: types [A, DIFFICULTY, B] select the
            // second.
            if (selected == null || task.getQuestionType() == QuestionTypeConstant.DIFFICULTY.getType()) selected = bean;
        }
        taskAdapter.notifyDataSetChanged();
        if (selected == null) {
            // With no tasks there is no type to load, so the exercise list is simply cleared.
            showExerciseBeanList(new ArrayList<>());
        } else {
            selected.setSelect(true);
            presenter.getExercise(selected.getType(), lessonId, taskType);
        }
    }

    @Override
    public void showExerciseBeanList(List<ExerciseBean> exerciseBeanList) {
        exercises.clear();
        for (ExerciseBean bean : exerciseBeanList) {
            // without a description the title is the row's body: the adapter hides a title that has no content
            exercises.add(TextUtils.isEmpty(bean.getDescription()) ? new AccumulationMultiItemBean("", bean.getTitle())
                    : new AccumulationMultiItemBean(bean.getTitle(), bean.getDescription()));
        }
        // The adapter holds this same list, so notifying it is enough to show the new rows.
        exerciseAdapter.notifyDataSetChanged();
    }
}
