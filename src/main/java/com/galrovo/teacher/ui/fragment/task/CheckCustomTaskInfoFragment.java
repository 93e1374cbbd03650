/*
 * Shows one student's submission for a custom task: a horizontal strip of students, that student's
 * work pictures and the submitted text. The students come from the fragment arguments, and the
 * first one is selected and shown when the view is built. After that, the shown student changes
 * through a click in the strip or through a "TASK_CUSTOM_LIST_JUMP" message that carries a user
 * id. workList is the one list the pictures adapter reads, so both paths clear and refill it in
 * place and then notify the adapter.
 */
package com.galrovo.teacher.ui.fragment.task;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.CheckCustomTaskInfoPicturesAdapter;
import com.galrovo.teacher.adapter.CheckCustomTaskInfoStudentAdapter;
import com.galrovo.teacher.base.BaseFragment;
import com.galrovo.teacher.bean.TaskCorrectDetailBean;
import com.galrovo.teacher.bean.base.SelectHelper;
import com.galrovo.teacher.ui.iView.task.ICheckCustomTaskInfoView;
import com.galrovo.teacher.ui.presenter.task.CheckCustomTaskInfoPresenter;
import com.galrovo.teacher.utils.MessageEvent;

import java.util.ArrayList;
import java.util.List;

public class CheckCustomTaskInfoFragment extends BaseFragment<CheckCustomTaskInfoPresenter> implements ICheckCustomTaskInfoView, CheckCustomTaskInfoStudentAdapter.OnStudentClickListener {
    @BindView(R.id.student_rv)
    RecyclerView studentRv;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.no_data_layout)
    RelativeLayout noDataLayout;
    @BindView(R.id.content_tv)
    TextView contentTv;
    /**
     * 参数tag
     */
    public static final String CHECK_CUSTOM_TASK_INFO_DATA_TASK_ID = "CHECK_CUSTOM_TASK_INFO_DATA_TASK_ID";
    public static final String CHECK_CUSTOM_TASK_INFO_DATA_USER = "CHECK_CUSTOM_TASK_INFO_DATA_USER";
    private CheckCustomTaskInfoPresenter presenter;
    /**
     * Holds the parceled students from the arguments and is never null after initView. Its entries
     * carry the selection flags the student adapter displays.
     */
    private List<TaskCorrectDetailBean> userList;

    private CheckCustomTaskInfoStudentAdapter studentAdapter;
    private CheckCustomTaskInfoPicturesAdapter picturesAdapter;
    /**
     * Owned by picturesAdapter, so it must be changed in place and not reassigned, or the adapter
     * keeps showing the old list.
     */
    private List<String> workList;

    private String taskId;
    public static final String EVENT_SELECTED_STUDENT_ID = "EVENT_SELECTED_STUDENT_ID";

    public static CheckCustomTaskInfoFragment newInstance(String taskId, List<TaskCorrectDetailBean> dataBeans) {
        Bundle args = new Bundle();
        args.putString(CHECK_CUSTOM_TASK_INFO_DATA_TASK_ID, taskId);
        // The cast requires dataBeans to be an ArrayList of Parcelable items; any other List
        // implementation fails here with ClassCastException.
        args.putParcelableArrayList(CHECK_CUSTOM_TASK_INFO_DATA_USER, (ArrayList<? extends Parcelable>) dataBeans);
        CheckCustomTaskInfoFragment fragment = new CheckCustomTaskInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.fragment_check_custom_task_info_layout;
    }

    @Override
    protected void initPresenter() {
        presenter = new CheckCustomTaskInfoPresenter(getActivity(), this);
        presenter.init();
    }


    @Override
    protected void handleMessageValue(MessageEvent messageEvent) {
        super.handleMessageValue(messageEvent);
        switch (messageEvent.getEvent()) {
            case "TASK_CUSTOM_LIST_JUMP": {
                String userId = (String) messageEvent.get(EVENT_SELECTED_STUDENT_ID);
                // Linear search by user id. The first match is selected and shown and the method
                // returns; with no match nothing changes.
                for (int i = 0; i < userList.size(); i++) {
                    if (userList.get(i).getUserId().equals(userId)) {
                        // Clears every selection flag first so only the matched student stays
                        // highlighted; moving from student 0 to student 2 leaves only index 2
                        // selected.
                        SelectHelper.selectAllSelectBeans(userList, false);
                        TaskCorrectDetailBean bean = userList.get(i);
                        bean.setSelect(true);
                        userList.set(i, bean);
                        studentAdapter.notifyDataSetChanged();

                        workList.clear();
                        // A student without pictures gets an empty list instead of keeping the
                        // previous student's pictures.
                        if (bean.getWorkPictures() != null) {
                            workList.addAll(bean.getWorkPictures());
                        }
                        picturesAdapter.notifyDataSetChanged();
                        contentTv.setText(bean.getSubmitContent());

                        return;
                    }
                }
                break;
            }
        }
    }

    @Override
    public void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            userList = bundle.getParcelableArrayList(CHECK_CUSTOM_TASK_INFO_DATA_USER);
        }
        // Missing arguments or a missing list fall back to an empty list, so the size check below
        // shows the no-data layout.
        if (userList == null) {
            userList = new ArrayList<>();
        }

        // With no students both lists are hidden and no adapter is created.
        if (userList.size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            studentRv.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            return;
        }

        // The first student is marked selected before its adapter is built, so the strip opens
        // with it highlighted, matching the pictures and text shown below.
        userList.get(0).setSelect(true);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        studentRv.setLayoutManager(manager);
        studentAdapter = new CheckCustomTaskInfoStudentAdapter(getContext(), userList);
        studentRv.setAdapter(studentAdapter);
        studentAdapter.setOnStudentClickListener(this);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // copy, so clearing the shown list does not wipe the first student's pictures
        List<String> firstPictures = userList.get(0).getWorkPictures();
        workList = firstPictures == null ? new ArrayList<>() : new ArrayList<>(firstPictures);
        picturesAdapter = new CheckCustomTaskInfoPicturesAdapter(getContext(), workList);
        mRecyclerView.setAdapter(picturesAdapter);

        contentTv.setText(userList.get(0).getSubmitContent());
    }

    @Override
    public void onStudentClick(TaskCorrectDetailBean bean, int position) {
        // Only the pictures and the text are refreshed here; this method does not change the
        // selection flags.
        workList.clear();
        if (bean.getWorkPictures() != null) {
            workList.addAll(bean.getWorkPictures());
        }
        picturesAdapter.notifyDataSetChanged();
        contentTv.setText(bean.getSubmitContent());
    }
}
