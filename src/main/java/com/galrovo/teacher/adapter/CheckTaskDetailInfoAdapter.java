/*
 * Shows one row per student submission, with an overdue mark, the student name, score, correct
 * rate and a completion level. It also alternates row backgrounds. The adapter reads the caller's
 * list by reference on each bind and count call, and forwards row taps to the listener set through
 * setOnItemClick.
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
import com.galrovo.teacher.bean.TaskDetailBean;
import com.galrovo.teacher.widget.SingleLineZoomTextView;

import java.util.List;

public class CheckTaskDetailInfoAdapter extends RecyclerView.Adapter<CheckTaskDetailInfoAdapter.CheckTaskDetailInfoHolder> {
    private Context context;
    private List<TaskDetailBean.TeacherTaskVoListDTO.SubmitConditionVoListDTO> listData;
    private MyItemClickListener myItemClickListener;

    public List<TaskDetailBean.TeacherTaskVoListDTO.SubmitConditionVoListDTO> getMyResults() {
        return listData;
    }

    //自定义的一个接口，用来实现回调
    public interface MyItemClickListener{
        void onItemClick(TaskDetailBean.TeacherTaskVoListDTO.SubmitConditionVoListDTO bean, int position);
    }

    public CheckTaskDetailInfoAdapter(Context context, List<TaskDetailBean.TeacherTaskVoListDTO.SubmitConditionVoListDTO> listData){
        this.context = context;
        this.listData = listData;
    }

    @Override
    public CheckTaskDetailInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_check_task_detail_info_list_view,parent,false);
        CheckTaskDetailInfoHolder checkTaskDetailInfoHolder= new CheckTaskDetailInfoHolder(view);
        return checkTaskDetailInfoHolder;
    }

    @Override
    public void onBindViewHolder(CheckTaskDetailInfoHolder holder, final int position) {
        // The overdue mark shows only when getIsTimeout is exactly 1, so 0 or any other value
        // hides it with INVISIBLE. This keeps its layout space.
        final TaskDetailBean.TeacherTaskVoListDTO.SubmitConditionVoListDTO bean = listData.get(position);
        //是否逾期
        holder.overdueTv.setVisibility((bean.getIsTimeout() == 1)?View.VISIBLE:View.INVISIBLE);
        //学生名称
        holder.nameTv.setText(bean.getStudentName());
        //分数
        holder.pointTv.setText(bean.getScore());
        //正确率
        holder.accuracyTv.setText(bean.getCorrect());
        //完成情况
        holder.levelTv.setText(bean.getLevel());
        // Exactly the literal shown gets color_4B70EF, and any other level text gets color_999999.
        // getLevel must not return null, since equals is called on it.
        holder.levelTv.setTextColor(context.getResources().getColor(bean.getLevel().equals("未完成")?R.color.color_4B70EF:R.color.color_999999));

        // Even positions (0, 2, 4…) get a white background and odd ones get color_F3F6FA. Both
        // branches are set because recycled holders keep their last background. The stripe follows
        // the bind position, so rows inserted without rebinding the rest can leave two rows of the
        // same colour side by side.
        if(position % 2 == 0){
            holder.contentLayout.setBackgroundColor(context.getResources().getColor(R.color.color_white));
        }else{
            holder.contentLayout.setBackgroundColor(context.getResources().getColor(R.color.color_F3F6FA));
        }

        // Each bind replaces the previous listener with one that captures this row's bean and
        // position.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myItemClickListener != null) {
                    myItemClickListener.onItemClick(bean,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }


    //这个方法可以给这个自定义的adapter设置一个监听器
    public void setOnItemClick(MyItemClickListener myItemClickListener){
        this.myItemClickListener = myItemClickListener;
    }

    class CheckTaskDetailInfoHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.overdue_tv)
        TextView overdueTv;
        @BindView(R.id.name_tv)
        SingleLineZoomTextView nameTv;
        @BindView(R.id.point_tv)
        TextView pointTv;
        @BindView(R.id.accuracy_tv)
        TextView accuracyTv;
        @BindView(R.id.level_tv)
        TextView levelTv;
        @BindView(R.id.content_layout)
        LinearLayout contentLayout;

        public CheckTaskDetailInfoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
