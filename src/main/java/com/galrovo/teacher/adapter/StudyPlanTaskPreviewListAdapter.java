/*
 * Previews the days of a study plan as RecyclerView rows, one per DayListBean. Each row shows the
 * day's name, its study count and its review count. taskType is fixed at construction and chooses
 * the wording of both count lines for every row.
 */
package com.galrovo.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.teacher.R;
import com.galrovo.teacher.bean.DayListBean;

import java.util.List;

public class StudyPlanTaskPreviewListAdapter  extends RecyclerView.Adapter<StudyPlanTaskPreviewListAdapter.StudyPlanTaskPreviewListHolder> {
    private Context context;
    /**
     * Only compared with 6 during binding; every other value selects the second wording.
     */
    private int taskType;
    private List<DayListBean> listData;

    public List<DayListBean> getMyResults() {
        return listData;
    }

    public StudyPlanTaskPreviewListAdapter(Context context, List<DayListBean> listData, int taskType) {
        this.context = context;
        this.listData = listData;
        this.taskType = taskType;
    }

    @Override
    public StudyPlanTaskPreviewListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_study_plan_preview_task_list_view, parent, false);
        StudyPlanTaskPreviewListAdapter.StudyPlanTaskPreviewListHolder holder = new StudyPlanTaskPreviewListAdapter.StudyPlanTaskPreviewListHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(StudyPlanTaskPreviewListHolder holder, int position) {
        // position must be within listData, whose size is what getItemCount reports.
        DayListBean dayListBean = listData.get(position);

        holder.taskNameTv.setText(dayListBean.getName());

        // task type 6 is the idiom plan, any other type the classical poem plan
        holder.totalCountTv.setText((taskType == 6 ? "学习成语:" : "学习古诗:") + dayListBean.getStudyNum() + "个");
        // Same switch as the line above, applied to the review count. For example, taskType 6 with
        // reviewNum 4 gives "复习成语4个", with no colon, unlike the study line.
        holder.countTv.setText((taskType == 6 ? "复习成语" : "复习古诗") + dayListBean.getReviewNum() + "个");
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    class StudyPlanTaskPreviewListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.task_name_tv)
        TextView taskNameTv;
        @BindView(R.id.total_count_tv)
        TextView totalCountTv;
        @BindView(R.id.count_tv)
        TextView countTv;
        @BindView(R.id.bottom_layout)
        LinearLayout bottomLayout;



        public StudyPlanTaskPreviewListHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }
}
