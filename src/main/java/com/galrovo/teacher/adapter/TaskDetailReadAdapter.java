/*
 * Lists students' results for one task. Each row shows an avatar, a name and, depending on the
 * task type, a score or a percentage, and row taps go to a listener. The task type given to the
 * constructor is compared with StudentTaskDetailEnum values to choose, for each row, which name
 * getter to use and which of the score and percent views to show. Rows are inflated with the
 * constructor's Context, and the list is kept by reference.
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
import com.galrovo.teacher.bean.TaskCorrectDetailInfoBean;
import com.galrovo.teacher.utils.LoadImageUtils;
import com.galrovo.teacher.utils.StudentTaskDetailEnum;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TaskDetailReadAdapter extends RecyclerView.Adapter<TaskDetailReadAdapter.TaskDetailReadHolder> {
    private List<TaskCorrectDetailInfoBean.UserBean> listData;
    private Context context;
    private MyItemClickListener myItemClickListener;
    private ExtracurricularReadTaskItemAdapter extracurricularReadTaskItemAdapter;
    /**
     * Boxed from the constructor's int, so it is never null here; equals compares it with each
     * enum value.
     */
    private Integer taskType;

    public List<TaskCorrectDetailInfoBean.UserBean> getMyResults() {
        return listData;
    }

    public TaskDetailReadAdapter(Context context, List<TaskCorrectDetailInfoBean.UserBean> listData, int TaskType) {
        this.context = context;
        this.listData = listData;
        this.taskType = TaskType;
    }

    @Override
    public TaskDetailReadHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_task_detail_read_list_view, viewGroup, false);
        return new TaskDetailReadHolder(view);
    }

    @Override
    public void onBindViewHolder(final TaskDetailReadHolder holder, final int i) {
        final TaskCorrectDetailInfoBean.UserBean bean = listData.get(i);
        LoadImageUtils.loadImage(context, bean.getAvatar(), holder.avatarIv);
        // Dictation, write-from-memory, recite and reading-aloud rows show getUserName. Any other
        // type, such as follow-up, shows getName.
        holder.nameTv.setText(taskType.equals(StudentTaskDetailEnum.TYPE_DICTATION.getValue()) || taskType.equals(StudentTaskDetailEnum.TYPE_WRITE_FROM_MEMORY.getValue())
                ||taskType.equals(StudentTaskDetailEnum.TYPE_RECITE.getValue())||taskType.equals(StudentTaskDetailEnum.TYPE_READING_ALOUD.getValue())? bean.getUserName() : bean.getName());
        // The score shows for follow-up, recite and reading aloud. For other types it is set to
        // GONE, so it takes no space in the row.
        holder.scoreTv.setVisibility(
                taskType.equals(StudentTaskDetailEnum.TYPE_FOLLOW_UP.getValue()) || taskType.equals(StudentTaskDetailEnum.TYPE_RECITE.getValue())
                        ||taskType.equals(StudentTaskDetailEnum.TYPE_READING_ALOUD.getValue()) ? View.VISIBLE : View.GONE);
        // Text is set only when the view is visible; a hidden score view keeps, unseen, any text
        // from an earlier bind.
        if (holder.scoreTv.getVisibility() == View.VISIBLE){
            holder.scoreTv.setText(bean.getScore());
        }
        // The percent view shows only for write-from-memory and dictation, so none of the types
        // checked here shows both a score and a percent.
        holder.percentTv.setVisibility(taskType.equals(StudentTaskDetailEnum.TYPE_WRITE_FROM_MEMORY.getValue()) || taskType.equals(StudentTaskDetailEnum.TYPE_DICTATION.getValue()) ? View.VISIBLE : View.GONE);
        if (holder.percentTv.getVisibility() == View.VISIBLE){
            // The rate is formatted into correcting_task_total_percent_text, and the percent_text
            // string is appended after it.
            holder.percentTv.setText(context.getString(R.string.correcting_task_total_percent_text, bean.getRate()) + context.getString(R.string.percent_text));
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myItemClickListener != null) {
                    // position is the index i captured when this row was bound.
                    myItemClickListener.onItemClick(bean, i);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }


    //设置回调接口
    public interface MyItemClickListener {
        void onItemClick(TaskCorrectDetailInfoBean.UserBean bean, int position);
    }

    public void setOnItemClick(MyItemClickListener l) {
        this.myItemClickListener = l;
    }

    /**
     * ButterKnife fills the four annotated views during construction, so they are ready before
     * onBindViewHolder uses them.
     */
    class TaskDetailReadHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.avatar_iv)
        CircleImageView avatarIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.score_tv)
        TextView scoreTv;
        @BindView(R.id.percent_tv)
        TextView percentTv;

        public TaskDetailReadHolder(View itemView) {
            super(itemView);
            
            ButterKnife.bind(this, itemView);
        }
    }

}
