/*
 * Lists CheckQuestionsBean items as numbered titles with their accuracy text, highlights the
 * selected item and makes a tapped row the single selection. Selection lives in each bean's
 * isSelect flag. A tap rewrites those flags across the shared list, calls the listener registered
 * with setonQuestionClick, then rebinds every row so the colors follow. Without a listener, taps
 * change nothing, not even the selection.
 */
package com.galrovo.teacher.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.teacher.R;
import com.galrovo.teacher.bean.CheckQuestionsBean;
import com.galrovo.teacher.bean.base.SelectHelper;

import java.util.List;

public class TaskDetailExercisesTitleAdapter extends RecyclerView.Adapter<TaskDetailExercisesTitleAdapter.TaskDetailExercisesTitleHolder> {
    private List<CheckQuestionsBean> listData;
    private Context context;
    private MyItemClickListener myItemClickListener;

    public List<CheckQuestionsBean> getMyResults() {
        return listData;
    }

    public TaskDetailExercisesTitleAdapter(Context context, List<CheckQuestionsBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public TaskDetailExercisesTitleHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_task_detial_exercises_title_list_view, viewGroup, false);
        return new TaskDetailExercisesTitleHolder(view);
    }

    @Override
    public void onBindViewHolder(final TaskDetailExercisesTitleHolder holder, final int i) {
        final CheckQuestionsBean bean = listData.get(i);
        holder.nameTv.setText(context.getString(R.string.check_unit_test_task_accuracy_info_num_text, i + 1));
        // A selected row uses color_4B70EF for both texts; other rows use color_666666 for the
        // name and color_999999 for the accuracy.
        holder.nameTv.setTextColor(bean.isSelect() ? context.getResources().getColor(R.color.color_4B70EF) :
                context.getResources().getColor(R.color.color_666666));
        // "85" shows as "85%" and "85%" shows as is. A null or empty rate shows empty text, which
        // also clears text left from a recycled row.
        if (!TextUtils.isEmpty(bean.getRate())) {
            if (bean.getRate().contains("%")) {
                holder.accuracyTv.setText(bean.getRate());
            } else {
                holder.accuracyTv.setText(bean.getRate() + "%");
            }
        } else {
            holder.accuracyTv.setText("");
        }
        holder.accuracyTv.setTextColor(bean.isSelect() ? context.getResources().getColor(R.color.color_4B70EF) :
                context.getResources().getColor(R.color.color_999999));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myItemClickListener != null) {
                    // The list-wide call with false runs before setSelect(true), so the tapped
                    // bean is the one marked last and the listener sees it selected.
                    SelectHelper.selectAllSelectBeans(listData, false);
                    bean.setSelect(true);
                    myItemClickListener.onQuestionClick(bean, i);
                    // Every row is rebound because the row that was selected before also needs its
                    // colors reset.
                    notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    class TaskDetailExercisesTitleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.accuracy_tv)
        TextView accuracyTv;

        public TaskDetailExercisesTitleHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setonQuestionClick(MyItemClickListener l) {
        this.myItemClickListener = l;
    }

    //设置回调接口
    public interface MyItemClickListener {
        void onQuestionClick(CheckQuestionsBean bean, int index);
    }

}
