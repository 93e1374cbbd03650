/*
 * Lists study plans as RecyclerView rows, one per DayTaskListBean, with the plan name, a
 * centre-cropped image and three text lines built from the bean's numbers. Taps on the whole row
 * and on the image both call the MyItemClickListener with the bean, the position at bind time and
 * code 0. The handlers read myItemClickListener when tapped, so setOnItemClick takes effect even
 * for rows bound earlier, and taps do nothing while it is null.
 */
package com.galrovo.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.teacher.R;
import com.galrovo.teacher.bean.DayTaskListBean;
import com.galrovo.teacher.utils.LoadImageUtils;

import java.util.List;

public class StudyPlanTaskAdapter extends RecyclerView.Adapter<StudyPlanTaskAdapter.StudyPlanTaskHolder> {
    private Context context;
    private List<DayTaskListBean> listData;
    private MyItemClickListener myItemClickListener;


    public interface MyItemClickListener {
        void onItemClick(View v, DayTaskListBean dayTaskListBean, int position, int code);
    }

    public List<DayTaskListBean> getMyResults() {
        return listData;
    }

    public StudyPlanTaskAdapter(Context context, List<DayTaskListBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public StudyPlanTaskHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_study_plan_list_view, parent, false);
        StudyPlanTaskAdapter.StudyPlanTaskHolder holder = new StudyPlanTaskAdapter.StudyPlanTaskHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(StudyPlanTaskHolder holder, int position) {
        // Declared final so the anonymous click listeners below can capture this row's bean.
        final DayTaskListBean dayTaskListBean = listData.get(position);

        holder.nameTv.setText(dayTaskListBean.getName());
        // Image loading is delegated to LoadImageUtils with the bean's getImag value and this
        // row's ImageView.
        LoadImageUtils.loadCenterCropImage(context, dayTaskListBean.getImag(), holder.planIv);

        // Plain concatenation turns the counts into text. For example, studyNum 12 and finishNum 3
        // give "12个·已有3人完成", and a null reference would print as "null".
        holder.wordCountTv.setText(dayTaskListBean.getStudyNum() + "个" +  "·" + "已有" + dayTaskListBean.getFinishNum() + "人完成");
        holder.periodTv.setText("任务周期：" + dayTaskListBean.getDayNum() + "天");
        holder.durationTv.setText("每天预计时长：" + dayTaskListBean.getExpectTime() + "分钟");

        // A new listener is set on every bind and replaces the previous one, so a recycled holder
        // reports its current bean, not the one it showed before.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myItemClickListener != null) {
                    myItemClickListener.onItemClick(v, dayTaskListBean, position, 0);
                }
            }
        });

        // The image gets its own listener with the same call and code 0, so callers can tell the
        // two taps apart only by the view v.
        holder.planIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myItemClickListener != null) {
                    myItemClickListener.onItemClick(v, dayTaskListBean, position, 0);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return listData.size();
    }

    class StudyPlanTaskHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.plan_iv)
        ImageView planIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.word_count_tv)
        TextView wordCountTv;
        @BindView(R.id.period_tv)
        TextView periodTv;
        @BindView(R.id.duration_tv)
        TextView durationTv;
        @BindView(R.id.unit_tv)
        TextView unitTv;

        public StudyPlanTaskHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }


    public void setOnItemClick(MyItemClickListener listener) {
        this.myItemClickListener = listener;
    }
}
