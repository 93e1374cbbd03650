/*
 * Shows the exercises of one task list passed in the intent, lets the teacher tick single items or
 * all of them, and keeps a summary of the chosen count and estimated time up to date. The adapter
 * owns the list and each item's choose flag. After every item tap, isSelectAll and the select-all
 * icon are synced again from the adapter; the select-all row changes them directly. Committing
 * builds a new ObjListBean from the whole adapter list, posts it on RxBus and closes the screen,
 * so the receiver reads the choices from each item's flag.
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
import com.galrovo.teacher.base.BaseHeaderActivity;
import com.galrovo.teacher.bean.ExerciseBean;
import com.galrovo.teacher.bean.ObjListBean;
import com.galrovo.teacher.ui.iView.task.IExercisesListView;
import com.galrovo.teacher.ui.presenter.task.ExercisesListPresenter;
import com.galrovo.teacher.utils.RxBus;
import com.galrovo.teacher.utils.TimeUtil;
import com.galrovo.teacher.widget.HeaderView;
import com.galrovo.teacher.widget.MaxHeightLinearLayout;

import java.util.ArrayList;
import java.util.List;

public class ExercisesListActivity extends BaseHeaderActivity<ExercisesListPresenter> implements IExercisesListView {
    private static final String CLASSIFY_NAME = "classify_name";
    private static final String TITLE_NAME = "title_name";
    private static final String TASK_LIST = "task_list";

    @BindView(R.id.header_view)
    HeaderView headerView;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.m_RecyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.my_bottom_RecyclerView)
    RecyclerView myBottomRecyclerView;
    @BindView(R.id.my_bottom_task_detail_layout)
    MaxHeightLinearLayout myBottomTaskDetailLayout;
    @BindView(R.id.my_bottom_task_time_iv)
    ImageView myBottomTaskTimeIv;
    @BindView(R.id.my_bottom_task_time_tv)
    TextView myBottomTaskTimeTv;
    @BindView(R.id.my_bottom_commit_tv)
    TextView myBottomCommitTv;
    @BindView(R.id.my_task_bottom_layout)
    LinearLayout myTaskBottomLayout;
    @BindView(R.id.my_bottom_task_time_layout)
    RelativeLayout myBottomTaskTimeLayout;
    @BindView(R.id.select_all_layout)
    LinearLayout selectAllLayout;
    @BindView(R.id.select_all_iv)
    ImageView selectAllIv;
    @BindView(R.id.select_all_tv)
    TextView selectAllTv;
    @BindView(R.id.select_all_time_tv)
    TextView selectAllTimeTv;

    private ExercisesListPresenter presenter;
    private ExercisesTaskAdapter exercisesTaskAdapter;
    private String catogralName, titleName;
    private ObjListBean objListBean;
    /**
     * Mirrors the select-all icon; the select-all row toggles it, and it is overwritten from the
     * adapter after item taps.
     */
    private boolean isSelectAll = false;

    /**
     * The task list travels as a Serializable extra and is read back with getSerializableExtra in
     * initView.
     */
    public static void start(Context context, String classifyName, String titleName, ObjListBean taskList){
        Intent intent = new Intent(context, ExercisesListActivity.class);
        intent.putExtra(CLASSIFY_NAME, classifyName);
        intent.putExtra(TITLE_NAME, titleName);
        intent.putExtra(TASK_LIST, taskList);
        context.startActivity(intent);
    }

    @Override
    protected HeaderView getHeaderView() {
        // The title is set each time the header is requested, not once in the layout.
        headerView.setTitleLabelText("习题内容");
        return headerView;
    }

    @Override
    protected void initPresenter() {
        presenter = new ExercisesListPresenter(this, this);
        presenter.init();
    }

    @Override
    public void initView() {
        catogralName = getIntent().getStringExtra(CLASSIFY_NAME);
        titleName = getIntent().getStringExtra(TITLE_NAME);
        // This extra must be present: the adapter is built from its exercise list just below, so a
        // missing extra fails there.
        objListBean = (ObjListBean) getIntent().getSerializableExtra(TASK_LIST);
        nameTv.setText(catogralName + "：" + titleName);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        exercisesTaskAdapter = new ExercisesTaskAdapter(this, objListBean.getExercisesList(), 0);
        mRecyclerView.setAdapter(exercisesTaskAdapter);
        exercisesTaskAdapter.setOnItemClick(new ExercisesTaskAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, ExerciseBean m, int position, int from) {
                // After each tap the adapter decides whether every item is now chosen, and the
                // flag and icon follow it.
                if (exercisesTaskAdapter.isSelectAll()){
                    isSelectAll = true;
                    selectAllIv.setImageResource(R.mipmap.yellow_selected);
                }else {
                    isSelectAll = false;
                    selectAllIv.setImageResource(R.mipmap.yellow_select);
                }
                setTotalTask();
            }
        });
        // The first summary and icon reflect the choose flags the exercises already carry when
        // they arrive.
        setTotalTask();

        if (exercisesTaskAdapter.isSelectAll()){
            isSelectAll = true;
            selectAllIv.setImageResource(R.mipmap.yellow_selected);
        }else {
            isSelectAll = false;
            selectAllIv.setImageResource(R.mipmap.yellow_select);
        }
    }

    @OnClick({R.id.select_all_layout, R.id.my_bottom_commit_tv, R.id.my_bottom_task_time_layout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.my_bottom_commit_tv:
                // The count is the size of the whole list, chosen or not, so receivers must check
                // each item's choose flag.
                ObjListBean objListBean = new ObjListBean(exercisesTaskAdapter.getMyResults().size(), exercisesTaskAdapter.getMyResults());
                RxBus.getInstance().post(objListBean);
                finish();
                break;
            case R.id.select_all_layout:
                // Flips first, then applies the new state: true selects every item, false clears
                // them all, and the summary is recomputed either way.
                isSelectAll = !isSelectAll;
                if (isSelectAll){
                    exercisesTaskAdapter.selectAll();
                    selectAllIv.setImageResource(R.mipmap.yellow_selected);
                }else {
                    exercisesTaskAdapter.selectNo();
                    selectAllIv.setImageResource(R.mipmap.yellow_select);
                }
                setTotalTask();
                break;
        }
    }

    /**
     * Only items whose choose value is exactly 1 count. For example, 5 exercises with flags 1, 0,
     * 1, 1, 0 give 3, and the time shown is what the presenter computes for those 3, formatted by
     * TimeUtil.
     */
    private void setTotalTask(){
        List<ExerciseBean> exerciseBeanList = new ArrayList<>();
        for (int i = 0; i < exercisesTaskAdapter.getMyResults().size(); i++){
            if (exercisesTaskAdapter.getMyResults().get(i).getChoose() == 1){
                exerciseBeanList.add(exercisesTaskAdapter.getMyResults().get(i));
            }
        }

        // Both summary labels get the same text, with the count and time worked out from the same
        // chosen list.
        myBottomTaskTimeTv.setText("推荐" + exerciseBeanList.size() + "个任务，预计" + TimeUtil.formatTimeS(presenter.getTotalTime(exerciseBeanList)) + "完成");
        selectAllTimeTv.setText("推荐" + exerciseBeanList.size() + "个任务，预计" + TimeUtil.formatTimeS(presenter.getTotalTime(exerciseBeanList)) + "完成");
    }

    @Override
    protected int getLayoutID() {
        return R.layout.activity_exercises_list;
    }
}
