/*
 * Renders a selectable list of exercises, each with a nested list of sub-questions, a selection
 * icon, a type label, a check point line and a usage count. onBindViewHolder reads the bean at the
 * position, decides what goes in the title and in the separate question line, and attaches a new
 * ExercisesTaskItemAdapter. Selection is kept in each bean's choose flag: tapping the icon or the
 * row toggles it, redraws the list and reports to the listener if one is set. selectAll, selectNo
 * and isSelectAll work on the same flags across the whole list.
 */
package com.galrovo.teacher.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.teacher.R;
import com.galrovo.teacher.bean.ExerciseBean;
import com.galrovo.teacher.utils.ExercisesStatus;
import com.galrovo.teacher.utils.StringUtils;

import java.util.List;

public class ExercisesTaskAdapter extends RecyclerView.Adapter<ExercisesTaskAdapter.ExercisesChooseTaskHolder> {

    private Context context;
    private MyItemClickListener myItemClickListener;
    private List<ExerciseBean> listData;
    private ExercisesTaskItemAdapter exercisesTaskItemAdapter;
    /**
     * Read only in onBindViewHolder, where 1 hides the selection icon and any other value shows
     * it. The row click listener is attached regardless of this value.
     */
    private int type;

    public ExercisesTaskAdapter(Context context, List<ExerciseBean> listData, int type) {
        this.context = context;
        this.listData = listData;
        this.type = type;
    }

    @Override
    public ExercisesChooseTaskHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_text_exercise_task_list_view, parent, false);
        return new ExercisesChooseTaskHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ExercisesChooseTaskHolder holder, final int position) {
        final ExerciseBean exerciseBean = listData.get(position);
        if (!TextUtils.isEmpty(exerciseBean.getDescription())) {
            holder.descTv.setVisibility(View.VISIBLE);
            // The description, title and question lines are passed with their target view to
            // StringUtils.getRanges instead of setText; the description is passed only when it is
            // non-empty.
            StringUtils.getRanges(holder.descTv, exerciseBean.getDescription());
        } else {
            holder.descTv.setVisibility(View.GONE);
        }
        if (type == 1) {
            holder.selectIv.setVisibility(View.GONE);
        } else {
            holder.selectIv.setVisibility(View.VISIBLE);
        }

        // Both image branches are needed because holders are recycled: choose 1 shows the selected
        // image, and any other value shows the unselected one.
        if (exerciseBean.getChoose() == 1) {
            holder.selectIv.setImageResource(R.mipmap.yellow_selected);
        } else {
            holder.selectIv.setImageResource(R.mipmap.yellow_select);
        }
        if (exerciseBean.getType().equals(ExercisesStatus.CHOOSE.getType())) {
            holder.exerciseTypeTv.setText(ExercisesStatus.CHOOSE.getName());
        } else if (exerciseBean.getType().equals(ExercisesStatus.ATTACHMENT.getType())) {
            holder.exerciseTypeTv.setText(ExercisesStatus.ATTACHMENT.getName());
        } else if (exerciseBean.getType().equals(ExercisesStatus.FILL_BLANK.getType())) {
            holder.exerciseTypeTv.setText(ExercisesStatus.FILL_BLANK.getName());
        } else if (exerciseBean.getType().equals(ExercisesStatus.JUDGE.getType())) {
            holder.exerciseTypeTv.setText(ExercisesStatus.JUDGE.getName());
        } else if (exerciseBean.getType().equals(ExercisesStatus.CHOOSE_AND_FILL_BLANK.getType())) {
            holder.exerciseTypeTv.setText(ExercisesStatus.CHOOSE_AND_FILL_BLANK.getName());
        }
        // With zero or several questions, the title is shown and the question line is hidden. With
        // exactly one, an empty title is replaced by the question text. Otherwise the question
        // line appears only if its text is non-empty and differs from the title. For example,
        // title "Read" with question "Pick one" shows both lines, while a title equal to its
        // question shows just the title.
        if (exerciseBean.getQuestionArray().size() != 1) {
            StringUtils.getRanges(holder.titleTv, exerciseBean.getTitle());
            holder.questionTv.setVisibility(View.GONE);
        } else {
            if (TextUtils.isEmpty(exerciseBean.getTitle())) {
                StringUtils.getRanges(holder.titleTv, exerciseBean.getQuestionArray().get(0).getQuestion());
                holder.questionTv.setVisibility(View.GONE);
            } else {
                StringUtils.getRanges(holder.titleTv, exerciseBean.getTitle());

                if (TextUtils.isEmpty(exerciseBean.getQuestionArray().get(0).getQuestion())) {
                    holder.questionTv.setVisibility(View.GONE);
                } else {
                    // The title is known to be non-empty here, and the TextUtils.isEmpty check
                    // above has already excluded a null question.
                    if (exerciseBean.getTitle().equals(exerciseBean.getQuestionArray().get(0).getQuestion())) {
                        holder.questionTv.setVisibility(View.GONE);
                    } else {
                        holder.questionTv.setVisibility(View.VISIBLE);
                        StringUtils.getRanges(holder.questionTv, exerciseBean.getQuestionArray().get(0).getQuestion());
                    }

                }
            }
        }

        holder.contentTv.setText("考点：" + exerciseBean.getCheckPoint());
        // The use count is joined between a fixed prefix and suffix by concatenation, so it shows
        // exactly as getUseNum returns it.
        holder.userCountTv.setText("被使用" + exerciseBean.getUseNum() + "次");

        exercisesTaskItemAdapter = new ExercisesTaskItemAdapter(context, exerciseBean.getQuestionArray(), exerciseBean.getType());
        holder.mRecyclerView.setAdapter(exercisesTaskItemAdapter);
        // Toggles choose between 0 and 1, and any value other than 1 becomes 1.
        // notifyDataSetChanged then redraws every row, not just this one. After that, a listener
        // that is set receives the clicked view, the bean, the position this row was bound at, and
        // flag 0.
        holder.selectIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (exerciseBean.getChoose() == 1) {
                    exerciseBean.setChoose(0);
                } else {
                    exerciseBean.setChoose(1);
                }
                notifyDataSetChanged();
                if (myItemClickListener != null) {
                    myItemClickListener.onItemClick(v, exerciseBean, position, 0);
                }
            }
        });

        // A tap on the row does the same toggle and callback as the icon. It is attached even when
        // type is 1 and the icon is hidden, so the bean's choose flag still changes there.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (exerciseBean.getChoose() == 1) {
                    exerciseBean.setChoose(0);
                } else {
                    exerciseBean.setChoose(1);
                }
                notifyDataSetChanged();
                if (myItemClickListener != null) {
                    myItemClickListener.onItemClick(v, exerciseBean, position, 0);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    class ExercisesChooseTaskHolder extends RecyclerView.ViewHolder {


        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.question_tv)
        TextView questionTv;
        @BindView(R.id.select_iv)
        ImageView selectIv;
        @BindView(R.id.desc_tv)
        TextView descTv;
        @BindView(R.id.m_RecyclerView)
        RecyclerView mRecyclerView;
        @BindView(R.id.exercise_type_tv)
        TextView exerciseTypeTv;
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.user_count_tv)
        TextView userCountTv;

        public ExercisesChooseTaskHolder(View itemView) {
            super(itemView);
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
        // Marks every bean chosen and redraws once; the icons reflect this only after the rebind
        // that the redraw triggers.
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
        // Returns true for an empty list, and false as soon as any bean has choose 0; values other
        // than 0 count as selected.
        boolean b = true;
        for (int i = 0; i < listData.size(); i++) {
            if (listData.get(i).getChoose() == 0) {
                return false;
            }
        }
        return b;
    }
}
