/*
 * Shows one row per CheckQuestionsBean, with a round progress bar for that question's accuracy
 * rate and a numbered label, and reports row taps to a listener. The Context given to the
 * constructor inflates rows and formats labels. The list is kept by reference, so changes made to
 * it by the caller appear only after the adapter is notified. A listener is set with
 * setOnItemClick; until then taps do nothing.
 */
package com.galrovo.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.teacher.R;
import com.galrovo.teacher.bean.CheckQuestionsBean;
import com.galrovo.teacher.widget.RoundProgressBar;

import java.util.List;

public class TaskDetailExercisesListAdapter extends RecyclerView.Adapter<TaskDetailExercisesListAdapter.TaskDetailExercisesListHolder> {
    private List<CheckQuestionsBean> listData;
    private Context context;
    private MyItemClickListener myItemClickListener;

    /**
     * Returns the same list object the adapter renders, not a copy, so edits to it change what the
     * rows show.
     */
    public List<CheckQuestionsBean> getMyResults() {
        return listData;
    }

    public TaskDetailExercisesListAdapter(Context context, List<CheckQuestionsBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public TaskDetailExercisesListHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_task_detail_exercises_list_view, viewGroup, false);
        return new TaskDetailExercisesListHolder(view);
    }

    @Override
    public void onBindViewHolder(final TaskDetailExercisesListHolder holder, final int i) {
        final CheckQuestionsBean bean = listData.get(i);
        // A rate such as "87.5%" becomes 87.5. A null rate, or text that is not a number once "%"
        // is removed, throws here and stops the bind.
        double rate = Double.parseDouble(bean.getRate().replace("%", ""));
        // The cast truncates, so 87.5 sets progress 87 and 99.9 sets 99.
        holder.accuracyProgressBar.setProgress(((int) rate));
        // Only an exact 100 picks color_01AF66; any other value, even 99.9, gets color_FC3926.
        holder.accuracyProgressBar.setCricleProgressColor(rate == 100 ? R.color.color_01AF66 : R.color.color_FC3926);
        // Labels number rows from 1, so position 0 shows 1 in the formatted string.
        holder.nameTv.setText(context.getString(R.string.check_unit_test_task_accuracy_info_num_text, i + 1));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myItemClickListener != null) {
                    // The index passed is the position i captured when this row was bound.
                    myItemClickListener.onItemClick(bean, i);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    class TaskDetailExercisesListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.accuracy_progressBar)
        RoundProgressBar accuracyProgressBar;
        @BindView(R.id.name_tv)
        TextView nameTv;

        public TaskDetailExercisesListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClick(MyItemClickListener l) {
        this.myItemClickListener = l;
    }

    //设置回调接口
    public interface MyItemClickListener {
        void onItemClick(CheckQuestionsBean bean, int index);
    }
}
