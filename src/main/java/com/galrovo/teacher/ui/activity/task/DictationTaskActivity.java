/*
 * Lets a teacher choose which groups of a lesson's characters and words to dictate, then posts the
 * whole exercise list back over RxBus and closes. The exercises come either from an earlier
 * selection passed in the intent or from the presenter. showExerciseBeanList turns them into
 * DictationGroup rows: one per accepted character requirement and one for words. A group keeps no
 * selected flag of its own; its state is the choose flag of each of its items, so toggling a row
 * changes the data that is later posted. refreshSelection must run after every change to redraw
 * the rows, the select-all icon and the count-and-time summary.
 */
package com.galrovo.teacher.ui.activity.task;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.teacher.R;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.base.adapter.CommonAdapter;
import com.galrovo.teacher.base.adapter.ViewHolder;
import com.galrovo.teacher.bean.ExerciseBean;
import com.galrovo.teacher.bean.ResultListBean;
import com.galrovo.teacher.bean.TaskCallBackBean;
import com.galrovo.teacher.ui.iView.task.IDictationTaskView;
import com.galrovo.teacher.ui.presenter.task.DictationTaskPresenter;
import com.galrovo.teacher.utils.RxBus;
import com.galrovo.teacher.utils.TimeUtil;
import com.galrovo.teacher.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 基础默写任务：本课的生字（会认/会写）和词语，按组选择后回传给布置页
 */
public class DictationTaskActivity extends BaseHeaderActivity<DictationTaskPresenter> implements IDictationTaskView {
    /**
     * These intent extra keys are written by start and read in getHeaderView and initView.
     */
    private static final String LESSON_ID = "lesson_id";
    private static final String LESSON_NAME = "lesson_name";
    private static final String TASK_TYPE = "task_type";
    private static final String TASK_ITEM_TYPE = "task_item_type";
    private static final String TASK_ID = "task_id";
    private static final String TASK_LIST = "task_list";

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.select_all_iv)
    ImageView selectAllIv;
    @BindView(R.id.m_RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.my_bottom_task_time_tv)
    TextView myBottomTaskTimeTv;

    private DictationTaskPresenter presenter;
    /**
     * Holds the full exercise list as received, and it is posted on commit with whatever choose
     * flags the groups have set.
     */
    private List<ExerciseBean> allData = new ArrayList<>();
    /**
     * The rows of the list, rebuilt from allData by showExerciseBeanList.
     */
    private List<DictationGroup> groups = new ArrayList<>();
    private CommonAdapter<DictationGroup> groupAdapter;

    public static void start(Context context, int taskType, int taskItemType, String taskId, String lessonId, String name) {
        // Passing no earlier selection makes initView ask the presenter for the exercises.
        start(context, taskType, taskItemType, taskId, lessonId, name, null);
    }

    public static void start(Context context, int taskType, int taskItemType, String taskId, String lessonId, String name, TaskCallBackBean taskCallBackBean) {
        Intent intent = new Intent(context, DictationTaskActivity.class);
        intent.putExtra(TASK_TYPE, taskType);
        intent.putExtra(TASK_ITEM_TYPE, taskItemType);
        intent.putExtra(TASK_ID, taskId);
        intent.putExtra(LESSON_ID, lessonId);
        intent.putExtra(LESSON_NAME, name);
        // The selection is null when nothing was chosen before, and TaskCallBackBean travels as a
        // Serializable extra.
        intent.putExtra(TASK_LIST, taskCallBackBean);
        context.startActivity(intent);
    }

    @Override
    protected HeaderView getHeaderView() {
        //1：基础默写(无提示)，2：基础默写(含提示)
        headerView.setTitleLabelText(getIntent().getIntExtra(TASK_ITEM_TYPE, 1) == 2 ? "基础默写(含提示)" : "基础默写(无提示)");
        return headerView;
    }

    @Override
    protected void initPresenter() {
        presenter = new DictationTaskPresenter(this, this);
        presenter.init();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_dictation_task;
    }

    @Override
    public void initView() {
        // Missing extras default to -1 and are passed on unchanged to the presenter.
        int taskType = getIntent().getIntExtra(TASK_TYPE, -1);
        int type = getIntent().getIntExtra(TASK_ITEM_TYPE, -1);
        String taskId = getIntent().getStringExtra(TASK_ID);
        String lessonId = getIntent().getStringExtra(LESSON_ID);
        TaskCallBackBean taskCallBackBean = (TaskCallBackBean) getIntent().getSerializableExtra(TASK_LIST);

        nameTv.setText(getIntent().getStringExtra(LESSON_NAME));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        groupAdapter = new CommonAdapter<DictationGroup>(this, groups, R.layout.item_dictation_task_view) {
            @Override
            protected void bindData(ViewHolder holder, int position) {
                final DictationGroup group = mData.get(position);
                holder.setText(R.id.require_tv, group.label);
                holder.setText(R.id.content_tv, group.content);
                holder.setText(R.id.count_tv, "共" + group.items.size() + "个");
                // The row icon follows isSelect, which needs every item to have choose 1, so a
                // partly chosen group shows as unselected.
                holder.setImageResource(R.id.select_iv, group.isSelect() ? R.mipmap.yellow_selected : R.mipmap.yellow_select);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tap sets the whole group to the opposite of isSelect. For example,
                        // items with choose 1 and 0 give isSelect false, so setSelect(true) sets
                        // both items to 1.
                        group.setSelect(!group.isSelect());
                        refreshSelection();
                    }
                });
            }
        };
        mRecyclerView.setAdapter(groupAdapter);

        if (taskCallBackBean != null) {
            //之前选过，沿用上次的选择
            showExerciseBeanList(taskCallBackBean.getTaskList());
        } else {
            //参数按Presenter的位置传：题型、任务id、课文id、布置类型
            presenter.getExercise(type, taskId, lessonId, taskType);
        }
    }

    @OnClick({R.id.select_all_layout, R.id.my_bottom_commit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_all_layout:
                // If every group is selected, all are cleared; otherwise all are selected. With no
                // groups, isSelectAll is false and the loop does nothing.
                boolean selectAll = !isSelectAll();
                for (DictationGroup group : groups) {
                    group.setSelect(selectAll);
                }
                refreshSelection();
                break;
            case R.id.my_bottom_commit_tv:
                // Posts all of allData, unchosen items included; the selection travels only as
                // each item's choose flag.
                RxBus.getInstance().post(new TaskCallBackBean(allData));
                finish();
                break;
        }
    }

    @Override
    public void showExerciseBeanList(List<ExerciseBean> data) {
        // allData and groups are both cleared first, so a repeat call replaces the rows instead of
        // adding duplicates.
        allData.clear();
        allData.addAll(data);
        groups.clear();
        for (ExerciseBean exerciseBean : allData) {
            List<ResultListBean> resultList = exerciseBean.getResultList();
            // For the character type, each result whose require is one of the three listed values
            // becomes its own group, and results with other values get no row.
            if (exerciseBean.getTypeName().equals("字")) {
                //生字按要求分组：会认、会写、会认&会写
                for (ResultListBean resultListBean : resultList) {
                    String require = resultListBean.getRequire();
                    if (require.equals("会认") || require.equals("会写") || require.equals("会认&会写")) {
                        addGroup(require, resultListBean);
                    }
                }
            } else if (exerciseBean.getTypeName().equals("词") && resultList.size() > 0) {
                // For the word type, only the first result becomes a group, and any further
                // results are not shown.
                addGroup("词语", resultList.get(0));
            }
        }
        refreshSelection();
    }

    private void addGroup(String label, ResultListBean resultListBean) {
        // A null or empty exercise list makes no row, so no group ever shows a count of 0.
        if (resultListBean.getExerciseList() == null || resultListBean.getExerciseList().isEmpty()) {
            return;
        }
        // The row text is the title, or the lesson content when the title is null or empty.
        String content = TextUtils.isEmpty(resultListBean.getTitle()) ? resultListBean.getLessonContent() : resultListBean.getTitle();
        groups.add(new DictationGroup(label, content, resultListBean.getExerciseList()));
    }

    private boolean isSelectAll() {
        // An empty list counts as not all selected, so the select-all icon stays off when there
        // are no rows.
        if (groups.isEmpty()) {
            return false;
        }
        for (DictationGroup group : groups) {
            if (!group.isSelect()) {
                return false;
            }
        }
        return true;
    }

    //刷新列表、全选状态和底部统计
    private void refreshSelection() {
        // Redraws every row because one tap or select-all can change several icons.
        groupAdapter.notifyDataSetChanged();
        selectAllIv.setImageResource(isSelectAll() ? R.mipmap.yellow_selected : R.mipmap.yellow_select);
        List<ResultListBean.ExerciseListBean> selectList = new ArrayList<>();
        for (DictationGroup group : groups) {
            if (group.isSelect()) {
                selectList.addAll(group.items);
            }
        }
        // The count is the sum of the items in the selected groups. For example, selected groups
        // of 5 and 8 items show 13. The time is presenter.getTotalTime over those items, formatted
        // by TimeUtil.formatTimeS.
        myBottomTaskTimeTv.setText("已选" + selectList.size() + "个字词，预计" + TimeUtil.formatTimeS(presenter.getTotalTime(selectList)) + "完成");
    }

    /**
     * 一组听写字词（同一要求的生字或词语），整组选中或取消
     */
    private static class DictationGroup {
        /**
         * The requirement text shown on the row, such as 会认 or 词语.
         */
        String label;
        String content;
        /**
         * The exercise items this row selects together; their choose flags are the row's state.
         */
        List<ResultListBean.ExerciseListBean> items;

        DictationGroup(String label, String content, List<ResultListBean.ExerciseListBean> items) {
            this.label = label;
            this.content = content;
            this.items = items;
        }

        /**
         * Returns true only if every item has choose 1, and also returns true for an empty list,
         * which addGroup never creates.
         */
        boolean isSelect() {
            for (ResultListBean.ExerciseListBean item : items) {
                if (item.getChoose() != 1) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Writes 1 or 0 into every item, so a row is always fully chosen or fully cleared after a
         * tap.
         */
        void setSelect(boolean select) {
            for (ResultListBean.ExerciseListBean item : items) {
                item.setChoose(select ? 1 : 0);
            }
        }
    }
}
