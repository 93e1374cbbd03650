/*
 * Lists unit test tasks with their name, question count and release time, and totals the expected
 * time of the chosen exercises across all tasks. The count comes from a stored number when the
 * release type is 1; otherwise it counts exercises whose choose flag is 1. getTaskTime uses that
 * same flag test, over every task in the list.
 */
package com.galrovo.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.teacher.R;
import com.galrovo.teacher.bean.ExerciseBean;
import com.galrovo.teacher.bean.UnitTestingTaskBean;

import java.util.ArrayList;
import java.util.List;

public class UnitTestingTaskReleaseAdapter extends RecyclerView.Adapter<UnitTestingTaskReleaseAdapter.UnitTestingTaskReleaseHolder> {

    private Context context;
    private List<UnitTestingTaskBean> listData;
    private UnitTestingTaskReleaseAdapter.MyItemClickListener myItemClickListener;
    /**
     * Fixed at construction: 1 selects the stored count, and any other value counts chosen
     * exercises.
     */
    private int taskReleaseType;

    public List<UnitTestingTaskBean> getMyResults (){
        return listData;
    }

    public UnitTestingTaskReleaseAdapter(Context context, List<UnitTestingTaskBean> listData, int taskReleaseType) {
        this.context = context;
        this.listData = listData;
        this.taskReleaseType = taskReleaseType;
    }

    @NonNull
    @Override
    public UnitTestingTaskReleaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_preview_unit_test_release_list_view, parent, false);
        UnitTestingTaskReleaseHolder teachPlanRelevancyReleaseHolder = new UnitTestingTaskReleaseHolder(v);
        return teachPlanRelevancyReleaseHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull UnitTestingTaskReleaseHolder holder, final int position) {
        final UnitTestingTaskBean bean = listData.get(position);
        holder.nameTv.setText(bean.getName());
        if (taskReleaseType == 1) {
            // The count is followed by the 题 character, e.g. 5 shows as "5题".
            holder.taskNumTv.setText(bean.getNum() + "题");
        } else {
            holder.taskNumTv.setText(getTaskList(bean.getExerciseList())+"题");
        }
        // The release date is shown as the bean returns it, after a fixed label.
        holder.releaseTimeTv.setText("发布时间：" + bean.getReleaseDate());
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public void setOnItemClick(UnitTestingTaskReleaseAdapter.MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    /**
     * Counts the exercises whose choose flag equals 1; e.g. flags 1, 0, 1 give 2. The list must
     * not be null, since its size is read first.
     */
    private int getTaskList(List<ExerciseBean> list) {
        List<ExerciseBean> lst = new ArrayList<>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getChoose() == 1) {
                lst.add(list.get(i));
            }
        }
        return lst.size();
    }

    /**
     * Sums expectTime over the chosen exercises of every task into a long, in whatever unit
     * expectTime uses. E.g. chosen times 30 and 45 with an unchosen 20 give 75.
     */
    public long getTaskTime(){
        long temp = 0;
        for (int i = 0; i < listData.size(); i++) {
            for (int j = 0; j < listData.get(i).getExerciseList().size(); j++) {
                if (listData.get(i).getExerciseList().get(j).getChoose() == 1){
                    temp = temp + listData.get(i).getExerciseList().get(j).getExpectTime();
                }
            }
        }
        return temp;
    }


    /**
     * Click callback shape, carrying the tapped view, its bean and position, and an int type.
     */
    public interface MyItemClickListener {
        void onItemClick(View view, UnitTestingTaskBean bean, int position, int type);
    }

    /**
     * Row holder whose four text views are injected by ButterKnife.bind from the row layout.
     */
    class UnitTestingTaskReleaseHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.task_num_tv)
        TextView taskNumTv;
        @BindView(R.id.release_time_tv)
        TextView releaseTimeTv;
        @BindView(R.id.check_time_tv)
        TextView checkTimeTv;

        public UnitTestingTaskReleaseHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
