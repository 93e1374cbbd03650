/*
 * Renders a read-only list of exercises, one card for each ExerciseBean, and each card holds a
 * nested list of its sub-questions. For each row, onBindViewHolder takes the title either from the
 * exercise itself or from its single sub-question, depending on the exercise type. It also sets a
 * type label and a content line, and gives the nested RecyclerView a new ExercisesTaskItemAdapter
 * over the question array. Selection lives in each bean's choose flag: selectAll and selectNo
 * rewrite it for every item and redraw, and isSelectAll reads it back.
 */
package com.galrovo.teacher.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * ExercisesDetailTaskAdapter
 * describe : 已完成任务
 */
public class ExercisesDetailTaskAdapter extends RecyclerView.Adapter<ExercisesDetailTaskAdapter.ExercisesChooseTaskHolder> {

    private Context context;
    private MyItemClickListener myItemClickListener;
    private List<ExerciseBean> listData;
    /**
     * Overwritten on every bind, so it only ever holds the adapter made most recently; each row's
     * nested list keeps its own instance.
     */
    private ExercisesTaskItemAdapter exercisesTaskItemAdapter;
    private int type;


    public ExercisesDetailTaskAdapter(Context context, List<ExerciseBean> listData, int type) {
        this.context = context;
        this.listData = listData;
        this.type = type;
    }

    @Override
    public ExercisesChooseTaskHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_text_exercise_detail_task_list_view, parent, false);
        return new ExercisesChooseTaskHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ExercisesChooseTaskHolder holder, final int position) {
        final ExerciseBean bean = listData.get(position);
        // TextUtils.isEmpty treats null and "" alike, so a missing description hides the view.
        // Both branches are set because holders are recycled, and GONE also removes the space the
        // view took.
        if (!TextUtils.isEmpty(bean.getDescription())) {
            holder.descTv.setVisibility(View.VISIBLE);
            holder.descTv.setText(bean.getDescription());
        } else {
            holder.descTv.setVisibility(View.GONE);
        }
        // getType() is compared with equals against each ExercisesStatus type, so a null type
        // throws here. A type that matches none leaves the title and type label as a recycled
        // holder last set them.
        if (bean.getType().equals(ExercisesStatus.CHOOSE.getType())) {
            //选择题
            if (bean.getQuestionArray().size() != 1) {
                holder.titleTv.setText(bean.getTitle());
            } else {
                if (TextUtils.isEmpty(bean.getQuestionArray().get(0).getQuestion())) {
                    holder.titleTv.setText(bean.getTitle());
                } else {
                    holder.titleTv.setText(bean.getQuestionArray().get(0).getQuestion());
                }
            }
            holder.exerciseTypeTv.setText(ExercisesStatus.CHOOSE.getName());
        } else if (bean.getType().equals(ExercisesStatus.ATTACHMENT.getType())) {
            // Unlike the choice branch, an attachment item with a single question uses that
            // question's text even when it is empty.
            if (bean.getQuestionArray().size() != 1) {
                holder.titleTv.setText(bean.getTitle());
            } else {
                holder.titleTv.setText(bean.getQuestionArray().get(0).getQuestion());
            }
            holder.exerciseTypeTv.setText(ExercisesStatus.ATTACHMENT.getName());
        } else if (bean.getType().equals(ExercisesStatus.FILL_BLANK.getType())) {
            holder.titleTv.setText(bean.getTitle());
            holder.exerciseTypeTv.setText(ExercisesStatus.FILL_BLANK.getName());
        } else if (bean.getType().equals(ExercisesStatus.JUDGE.getType())) {
            //判断题
            if (bean.getQuestionArray().size() > 1) {
                holder.titleTv.setText(bean.getTitle());
            } else {
                if (bean.getQuestionArray().isEmpty()) {
                    holder.titleTv.setText(bean.getTitle());
                } else {
                    if (bean.getQuestionArray().get(0).getQuestion().isEmpty()) {
                        holder.titleTv.setText(bean.getTitle());
                    } else {
                        holder.titleTv.setText(bean.getQuestionArray().get(0).getQuestion());
                    }
                }
            }
            holder.exerciseTypeTv.setText(ExercisesStatus.JUDGE.getName());
        } else if (bean.getType().equals(ExercisesStatus.CHOOSE_AND_FILL_BLANK.getType())) {
            //选择带填空
            holder.titleTv.setText(bean.getTitle());
            holder.exerciseTypeTv.setText(ExercisesStatus.CHOOSE_AND_FILL_BLANK.getName());
        }
        // String concatenation is used, so a null check point shows as the word null after the
        // label.
        holder.contentTv.setText("考点：" + bean.getCheckPoint());

        // A new item adapter is built on every bind and handed the bean's question array and type,
        // replacing whatever adapter the recycled row's nested list had.
        exercisesTaskItemAdapter = new ExercisesTaskItemAdapter(context, bean.getQuestionArray(), bean.getType());
        holder.mRecyclerView.setAdapter(exercisesTaskItemAdapter);

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    class ExercisesChooseTaskHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.desc_tv)
        TextView descTv;
        @BindView(R.id.m_RecyclerView)
        RecyclerView mRecyclerView;
        @BindView(R.id.exercise_type_tv)
        TextView exerciseTypeTv;
        @BindView(R.id.content_tv)
        TextView contentTv;

        public ExercisesChooseTaskHolder(View itemView) {
            super(itemView);
            // mRecyclerView stays null until this call returns, so the layout manager can only be
            // set after it.
            ButterKnife.bind(this, itemView);
            // 嵌套列表不单独滚动
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mRecyclerView.setLayoutManager(linearLayoutManager);
        }
    }

    /**
     * 获取成绩
     */
    public List<ExerciseBean> getMyResults() {
        return listData;
    }

    public interface MyItemClickListener {
        public void onItemClick(View view, ExerciseBean bean, int childPos, int flag);
    }

    public void setOnItemClick(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    /**
     * 全选
     */
    public void selectAll() {
        // Sets choose to 1 on every bean, then redraws all rows once; an empty list only triggers
        // the redraw.
        for (int i = 0; i < listData.size(); i++) {
            listData.get(i).setChoose(1);
        }
        notifyDataSetChanged();
    }

    /**
     * 全不选
     */
    public void selectNo() {
        for (int i = 0; i < listData.size(); i++) {
            listData.get(i).setChoose(0);
        }
        notifyDataSetChanged();
    }

    /**
     * 检查是否全选
     */
    public boolean isSelectAll() {
        // The loop never runs on an empty list, so the result is true. The first bean with choose
        // 0 ends the scan with false, and any value other than 0 counts as selected.
        boolean b = true;
        for (int i = 0; i < listData.size(); i++) {
            if (listData.get(i).getChoose() == 0) {
                return false;
            }
        }
        return b;
    }
}
