/*
 * Lets the user choose a comment and level for each entry of a teacher task, choose which users
 * each entry applies to, and submit the selection. startThis passes the task id through the
 * Intent. initView reads the id, attaches the adapter to mData and asks the presenter for the
 * entries. showComments then refills mData, giving each entry its first candidate comment. Adapter
 * callbacks write changed beans back into mData and recompute the select-all toggle. The commit
 * button builds new beans holding only the selected users and sends them through
 * presenter.updateComments, and showUpdateComments closes the screen.
 */
package com.galrovo.teacher.ui.activity.task;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.TaskCommentAdapter;
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.bean.StringSelectBean;
import com.galrovo.teacher.bean.TaskCommentBean;
import com.galrovo.teacher.bean.base.SelectHelper;
import com.galrovo.teacher.dialog.TaskCommentListDialog;
import com.galrovo.teacher.ui.iView.task.ITaskCommentView;
import com.galrovo.teacher.ui.presenter.task.TaskCommentPresenter;
import com.galrovo.teacher.widget.HeaderView;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能描述：教师评语
 */
public class TaskCommentActivity extends BaseHeaderActivity<TaskCommentPresenter> implements ITaskCommentView, TaskCommentAdapter.MyItemClickListener {

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.m_RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.select_all_tv)
    TextView selectAllTv;
    @BindView(R.id.commit_tv)
    TextView commitTv;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;

    /**
     * Set in initView, where a missing extra becomes "", and copied onto every bean sent on
     * commit.
     */
    private String teacherTaskId;
    /**
     * Holds the dialog currently shown, so that opening another dismisses the old one first.
     */
    private TaskCommentListDialog taskCommentListDialog;
    private TaskCommentPresenter presenter;
    /**
     * The adapter is given this same list instance, so the list is changed in place (clear/addAll,
     * set) and never replaced.
     */
    private List<TaskCommentBean> mData = new ArrayList<>();
    private TaskCommentAdapter taskCommentAdapter;
    public static final String TASK_COMMENT_DATA_TEACHER_TASK_ID = "TASK_COMMENT_DATA_TEACHER_TASK_ID";

    /**
     * The task id is the only extra passed.
     */
    public static void startThis(Context mContext, String teachertaskid) {
        Intent intent = new Intent(mContext, TaskCommentActivity.class);
        intent.putExtra(TASK_COMMENT_DATA_TEACHER_TASK_ID, teachertaskid);
        mContext.startActivity(intent);
    }

    @Override
    protected HeaderView getHeaderView() {
        headerView.setTitleLabelText("选择评语");
        return headerView;
    }

    @Override
    protected void initPresenter() {
        // initView calls presenter.selectComments, so this field must be assigned before initView
        // runs.
        presenter = new TaskCommentPresenter(this, this);
        presenter.init();
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_task_comment;
    }

    @Override
    public void initView() {
        teacherTaskId = getIntent().getStringExtra(TASK_COMMENT_DATA_TEACHER_TASK_ID);
        teacherTaskId = teacherTaskId == null ? "" : teacherTaskId;
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter renders mData directly, and it reports taps back through the
        // MyItemClickListener methods below.
        taskCommentAdapter = new TaskCommentAdapter(this, mData);
        mRecyclerView.setAdapter(taskCommentAdapter);
        taskCommentAdapter.setOnItemClick(this);

        // The id may be "" when the launching Intent had none.
        presenter.selectComments(teacherTaskId);
    }

    @OnClick({R.id.select_all_tv, R.id.commit_tv})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.select_all_tv:
                // Flips the current toggle state: if it is selected, every entry and user is
                // cleared; otherwise every one is selected.
                setSelectAll(!selectAllTv.isSelected());
                break;
            case R.id.commit_tv:
                //找出所有选中的数据
                List<TaskCommentBean> sendList = new ArrayList<>();
                // For each entry that has users, only the selected users are copied into a new
                // bean along with the task id, the current comment and the level. For example,
                // entry A with 2 of 4 users selected, entry B with none selected and entry C with
                // no users give a sendList of one bean with 2 users.
                for (int i = 0; i < mData.size(); i++) {
                    // A fresh bean is used so the entries in mData keep their full user lists and
                    // selection state.
                    TaskCommentBean taskCommentBean = new TaskCommentBean();
                    if (mData.get(i).getUserVoList().size() > 0) {
                        List<TaskCommentBean.UserVoListDTO> userVoList = new ArrayList<>();
                        for (int o = 0; o < mData.get(i).getUserVoList().size(); o++) {
                            if (mData.get(i).getUserVoList().get(o).isSelect()) {
                                userVoList.add(mData.get(i).getUserVoList().get(o));
                            }
                        }
                        if (userVoList.size() > 0) {
                            taskCommentBean.setUserVoList(userVoList);
                            taskCommentBean.setTeacherTaskId(teacherTaskId);
                            taskCommentBean.setComment(mData.get(i).getComment());
                            taskCommentBean.setLevel(mData.get(i).getLevel());
                            sendList.add(taskCommentBean);
                        }
                    }
                }
                // With no user selected anywhere, a hint is shown and nothing is sent.
                if (sendList.size() == 0) {
                    showToast(getString(R.string.task_comment_list_select_hint));
                    return;
                }
                presenter.updateComments(sendList);

                break;
        }
    }

    /**
     * Entries with an empty user list are skipped; for the rest, both the entry flag and each
     * user's flag are set.
     */
    private void setSelectAll(boolean isSelected) {
        setAllTv(isSelected);
        for (int i = 0; i < mData.size(); i++) {
            if (mData.get(i).getUserVoList().size() > 0) {
                mData.get(i).setSelect(isSelected);
                for (int o = 0; o < mData.get(i).getUserVoList().size(); o++) {
                    mData.get(i).getUserVoList().get(o).setSelect(isSelected);
                }
            }
        }
        taskCommentAdapter.notifyDataSetChanged();
    }

    private void setAllTv(boolean b) {
        selectAllTv.setSelected(b);
        // setCompoundDrawables draws with the bounds already on the drawable, so the bounds are
        // set from its minimum size first.
        Drawable selectImg = b ? getResources().getDrawable(R.mipmap.yellow_selected) : getResources().getDrawable(R.mipmap.yellow_select);
        selectImg.setBounds(0, 0, selectImg.getMinimumWidth(), selectImg.getMinimumHeight());
        selectAllTv.setCompoundDrawables(selectImg, null, null, null);
    }

    @Override
    public void showComments(List<TaskCommentBean> list) {
        // A null result is treated as empty, which clears the list on screen.
        if (list == null) list = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            TaskCommentBean taskCommentBean = list.get(i);
            // Each entry starts with position 0 marked as its chosen comment, and its comment text
            // is set to the first candidate when one exists.
            taskCommentBean.setSelectedCommentPos(0);
            if (taskCommentBean.getCommentContent().size() > 0) {
                taskCommentBean.setComment(taskCommentBean.getCommentContent().get(0));
            }
        }
        // Refilling in place keeps the adapter pointed at the same list.
        mData.clear();
        mData.addAll(list);
        taskCommentAdapter.notifyDataSetChanged();
    }

    @Override
    public void onCommentClicked(TaskCommentBean taskCommentBean, int position) {
        // Builds the dialog items. When selectedCommentPos is null (a custom comment was typed),
        // no item is marked; otherwise only the item at that index is. For example, a position of
        // 2 marks the third candidate.
        List<StringSelectBean> taskCommentListSelectBeans = new ArrayList<>();

        for (int i = 0; i < taskCommentBean.getCommentContent().size(); i++) {
            StringSelectBean taskCommentListSelectBean = new StringSelectBean(taskCommentBean.getCommentContent().get(i));
            if (taskCommentBean.getSelectedCommentPos() == null) {
                taskCommentListSelectBean.setSelect(false);
            } else {
                if (taskCommentBean.getSelectedCommentPos() == i) {
                    taskCommentListSelectBean.setSelect(true);
                }
            }
            taskCommentListSelectBeans.add(taskCommentListSelectBean);
        }

        if (taskCommentListDialog != null) {
            taskCommentListDialog.dismiss();
        }
        taskCommentListDialog = new TaskCommentListDialog();
        taskCommentListDialog.setClickListener(new TaskCommentListDialog.ClickListenerInterface() {
            @Override
            public void onItemClick(String commentToSelect, int pos) {
                // Choosing a preset stores both its text and its index, so reopening the dialog
                // marks it.
                taskCommentBean.setComment(commentToSelect);
                taskCommentBean.setSelectedCommentPos(pos);
                mData.set(position, taskCommentBean);
                taskCommentAdapter.notifyDataSetChanged();
            }

            @Override
            public void onAddComment(String commentToAdd) {
                // A typed comment clears the index, so reopening the dialog marks no preset.
                taskCommentBean.setComment(commentToAdd);
                taskCommentBean.setSelectedCommentPos(null);
                mData.set(position, taskCommentBean);
                taskCommentAdapter.notifyDataSetChanged();
            }
        });
        // The dialog is given the entry's level along with the candidate list.
        taskCommentListDialog.showThis(getSupportFragmentManager(), TaskCommentListDialog.class.getSimpleName(), taskCommentBean.getLevel(), taskCommentListSelectBeans);
    }

    @Override
    public void onLevelSelected(TaskCommentBean data, int position) {
        // The adapter hands back the changed bean for its position, and the select-all toggle is
        // recomputed to match.
        mData.set(position, data);
        checkSelectAll();
    }

    @Override
    public void onStudentSelected(TaskCommentBean data, int position) {
        mData.set(position, data);
        checkSelectAll();
    }

    /**
     * Recomputes the select-all toggle from the entries that have users. It is on only when
     * SelectHelper.isSelectAll passes for those entries and also for each of their user lists; any
     * failure turns it off.
     */
    private void checkSelectAll() {
        // Works on a copy so that removing entries with no users leaves mData untouched.
        List<TaskCommentBean> noUserVoList = new ArrayList<>(mData);
        List<TaskCommentBean> needRemoveList = new ArrayList<>();
        for (int i = 0; i < noUserVoList.size(); i++) {
            if (noUserVoList.get(i).getUserVoList().size() == 0) needRemoveList.add(noUserVoList.get(i));
        }
        if (needRemoveList.size() > 0) noUserVoList.removeAll(needRemoveList);
        if (SelectHelper.isSelectAll(noUserVoList)) {
            for (int i = 0; i < noUserVoList.size(); i++) {
                if (noUserVoList.get(i).getUserVoList().size() > 0) {
                    if (!SelectHelper.isSelectAll(noUserVoList.get(i).getUserVoList())) {
                        setAllTv(false);
                        return;
                    }
                }
            }
            //说明全部选中了
            setAllTv(true);
        } else {
            setAllTv(false);
        }
    }

    @Override
    public void showUpdateComments() {
        // Closes the screen once the update has been reported.
        finish();
    }
}
