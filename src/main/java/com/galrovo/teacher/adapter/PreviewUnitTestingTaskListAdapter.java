/*
 * Shows one row per ExerciseBean in a preview list of unit-test exercises, and each row carries a
 * nested list of that exercise's questions. onCreateViewHolder inflates the row layout. The holder
 * then binds its views through ButterKnife and gives the nested RecyclerView a layout manager that
 * does not scroll vertically. onBindViewHolder fills the row's texts, builds a fresh
 * ExercisesTaskItemAdapter over the question array, and wires the select area to the listener
 * registered with setOnItemClick. The constructor's list is stored by reference, so getMyResults
 * returns that same list.
 */
package com.galrovo.teacher.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.teacher.R;
import com.galrovo.teacher.bean.ExerciseBean;
import com.galrovo.teacher.utils.ExercisesStatus;

import java.util.List;

/**
 * 单元测试练习任务列表
 */
public class PreviewUnitTestingTaskListAdapter extends RecyclerView.Adapter<PreviewUnitTestingTaskListAdapter.PreviewUnitTestingTaskListHolder> {

    private List<ExerciseBean> listData;
    private Context context;
    /**
     * Reassigned on every bind, so it refers only to the adapter of the row bound most recently.
     */
    private ExercisesTaskItemAdapter exercisesTaskItemAdapter;
    private MyItemClickListener myItemClickListener;

    /**
     * Receives the tapped view, the row's bean and its position. The fourth int is always 0 when
     * called from this adapter.
     */
    public interface MyItemClickListener {
        public void onItemClick(View view, ExerciseBean item, int position, int pos);
    }

    public List<ExerciseBean> getMyResults() {
        return listData;
    }

    public PreviewUnitTestingTaskListAdapter(Context context, List<ExerciseBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    class PreviewUnitTestingTaskListHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.user_count_tv)
        TextView userCountTv;
        @BindView(R.id.desc_tv)
        TextView descTv;
        @BindView(R.id.m_RecyclerView)
        RecyclerView mRecyclerView;
        @BindView(R.id.exercise_type_tv)
        TextView exerciseTypeTv;
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.select_iv)
        ImageView selectIv;
        @BindView(R.id.select_tv)
        TextView selectTv;
        @BindView(R.id.select_layout)
        LinearLayout selectLayout;

        public PreviewUnitTestingTaskListHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            //设置嵌套recycler不会自己动
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mRecyclerView.setLayoutManager(linearLayoutManager);
        }
    }

    @Override
    public PreviewUnitTestingTaskListHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.item_preview_exercise_task_list_view, viewGroup, false);
        PreviewUnitTestingTaskListHolder holder = new PreviewUnitTestingTaskListHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(PreviewUnitTestingTaskListHolder viewHolder, int position) {
        ExerciseBean exerciseBean = listData.get(position);
        // TextUtils.isEmpty covers both null and "". The else branch matters because holders are
        // reused, and a row without a description must hide a description left visible by a
        // previous row.
        if (!TextUtils.isEmpty(exerciseBean.getDescription())) {
            viewHolder.descTv.setVisibility(View.VISIBLE);
            viewHolder.descTv.setText(exerciseBean.getDescription());
        } else
            viewHolder.descTv.setVisibility(View.GONE);
        // For CHOOSE, ATTACHMENT and JUDGE, a question array of exactly one entry shows that
        // question's text as the title. Sizes 0, 2 or more fall back to getTitle(). For example, a
        // JUDGE exercise with three questions shows its title. A type matching none of the five
        // branches sets neither titleTv nor exerciseTypeTv.
        if (exerciseBean.getType().equals(ExercisesStatus.CHOOSE.getType())) {
            if (exerciseBean.getQuestionArray().size() != 1)
                viewHolder.titleTv.setText(exerciseBean.getTitle());
            else
                viewHolder.titleTv.setText(exerciseBean.getQuestionArray().get(0).getQuestion());
            viewHolder.exerciseTypeTv.setText(ExercisesStatus.CHOOSE.getName());
        } else if (exerciseBean.getType().equals(ExercisesStatus.ATTACHMENT.getType())) {
            if (exerciseBean.getQuestionArray().size() != 1)
                viewHolder.titleTv.setText(exerciseBean.getTitle());
            else
                viewHolder.titleTv.setText(exerciseBean.getQuestionArray().get(0).getQuestion());
            viewHolder.exerciseTypeTv.setText(ExercisesStatus.ATTACHMENT.getName());
        } else if (exerciseBean.getType().equals(ExercisesStatus.FILL_BLANK.getType())) {
            viewHolder.titleTv.setText(exerciseBean.getTitle());
            viewHolder.exerciseTypeTv.setText(ExercisesStatus.FILL_BLANK.getName());
        } else if (exerciseBean.getType().equals(ExercisesStatus.JUDGE.getType())) {
            if (exerciseBean.getQuestionArray().size() != 1)
                viewHolder.titleTv.setText(exerciseBean.getTitle());
            else
                viewHolder.titleTv.setText(exerciseBean.getQuestionArray().get(0).getQuestion());
            viewHolder.exerciseTypeTv.setText(ExercisesStatus.JUDGE.getName());
        } else if (exerciseBean.getType().equals(ExercisesStatus.CHOOSE_AND_FILL_BLANK.getType())) {
            viewHolder.titleTv.setText(exerciseBean.getTitle());
            viewHolder.exerciseTypeTv.setText(ExercisesStatus.CHOOSE_AND_FILL_BLANK.getName());
        }
        // The values are concatenated as they are. For example, a use count of 12 gives 被使用12次 in
        // userCountTv.
        viewHolder.contentTv.setText("考点：" + exerciseBean.getCheckPoint());
        viewHolder.userCountTv.setText("被使用" + exerciseBean.getUseNum() + "次");

        //题型
        exercisesTaskItemAdapter = new ExercisesTaskItemAdapter(context, exerciseBean.getQuestionArray(), exerciseBean.getType());
        // A new inner adapter on every bind replaces whatever a recycled holder's nested list
        // showed before.
        viewHolder.mRecyclerView.setAdapter(exercisesTaskItemAdapter);

        // myItemClickListener is read at click time, so a listener set after binding still
        // receives clicks. The position passed is the one captured when this row was bound.
        viewHolder.selectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myItemClickListener != null) {
                    myItemClickListener.onItemClick(view,exerciseBean, position, 0);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Only one listener is kept. A later call replaces it, and null stops click reporting.
     */
    public void setOnItemClick(MyItemClickListener listener) {
        this.myItemClickListener = listener;
    }

}
