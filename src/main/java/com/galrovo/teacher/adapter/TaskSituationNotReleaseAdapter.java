/*
 * Lists unreleased task records, one row per RecordsBean. Each row has the same display fields as
 * the check list, plus buttons to change the end time, change the start time and delete.
 * onBindViewHolder fills the texts from the bean at a position and attaches four click handlers,
 * each of which runs a repeat-click check and then calls its own method on the single
 * MyItemClickListener. The adapter performs none of these actions itself; editing and deleting are
 * left to the listener, which receives the bean and the position.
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
import com.galrovo.teacher.bean.TaskSituationCheckBean;
import com.galrovo.teacher.utils.HomeTaskType;
import com.galrovo.teacher.utils.clickCheck.AntiShake;

import java.util.List;

/**
 * 未发布任务情况列表
 * 相关方法：
 * - getMyResults() ：获取本地数据列表
 * - setOnItemClick(MyItemClickListener myItemClickListener) ：设置点击回调
 *
 */
public class TaskSituationNotReleaseAdapter extends RecyclerView.Adapter<TaskSituationNotReleaseAdapter.TaskSituationNotReleaseHolder> {
private Context context;
/**
 * Kept as given by the constructor, and getMyResults returns this same list. The adapter neither
 * removes a record nor refreshes after onDelete; both are left to the caller.
 */
private List<TaskSituationCheckBean.RecordsBean> listData;
private MyItemClickListener myItemClickListener;

public List<TaskSituationCheckBean.RecordsBean> getMyResults() {
    return listData;
}

public TaskSituationNotReleaseAdapter(Context context, List<TaskSituationCheckBean.RecordsBean> listData) {
    this.context = context;
    this.listData = listData;
}

@NonNull
@Override
public TaskSituationNotReleaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(context).inflate(R.layout.item_task_situation_not_release_list_view, parent, false);
    return new TaskSituationNotReleaseHolder(itemView);
}

@Override
public void onBindViewHolder(@NonNull TaskSituationNotReleaseHolder holder, int position) {
    TaskSituationCheckBean.RecordsBean recordsBean = listData.get(position);
    holder.classNameTv.setText(recordsBean.getClassName());
    // Status numbers outside 0 to 2 show as empty text.
    holder.statusTv.setText(getTypeName(recordsBean.getType()));
    holder.titleTv.setText(recordsBean.getTaskName());
    holder.taskTypeTv.setText(getStatus(recordsBean.getTaskType()));
    // The format string takes submittedCount first and commitCount second, the same order as in
    // the check list.
    holder.progressTv.setText(context.getString(R.string.finished_progress_text, recordsBean.getSubmittedCount(), recordsBean.getCommitCount()));
    holder.endUpTv.setText(context.getString(R.string.task_situation_check_date_text, recordsBean.getWorkTime()));
    // Each handler captures the bean and the bind-time position. The repeat check receives the
    // button's id, which is the same resource id in every row.
    holder.amendEndTimeTv.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (myItemClickListener != null) {
                // 防止重复点击
                if (AntiShake.check(v.getId())) {
                    return;
                }
                myItemClickListener.onEditEndTimeClick(recordsBean, position);
            }
        }
    });
    holder.amendStartTimeTv.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (myItemClickListener != null) {
                // 防止重复点击
                if (AntiShake.check(v.getId())) {
                    return;
                }
                myItemClickListener.onEditStartTimeClick(recordsBean, position);
            }
        }
    });
    holder.deleteTv.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (myItemClickListener != null) {
                // 防止重复点击
                if (AntiShake.check(v.getId())) {
                    return;
                }
                // Deletion is only reported; the list stays unchanged here and nothing is redrawn.
                myItemClickListener.onDelete(recordsBean, position);
            }
        }
    });
    holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (myItemClickListener != null) {
               // 防止重复点击
                if (AntiShake.check(v.getId())) {
                    return;
                }
                // Row taps pass through the same repeat check, keyed on the row view's id.
                myItemClickListener.onItemClick(recordsBean, position);
            }
        }
    });
}

/**
 * Same mapping as in the check list: 0, 1 and 2 give string resources, and other values give empty
 * text.
 */
private String getTypeName(int type) {
    switch (type) {
        case 0:
            return context.getString(R.string.to_be_checked_text);
        case 1:
            return context.getString(R.string.unfinished_text);
        case 2:
            return context.getString(R.string.un_release_text);
        default:
    }
    return "";
}

/**
 * Resolves the task type to a HomeTaskType constant. The four main kinds show the enum
 * description, and book and extracurricular show one shared resource string. Phrase and poetry
 * show the label 每日积累, and the remaining constants give empty text.
 */
private String getStatus(int taskType) {
    HomeTaskType type = HomeTaskType.getHomeTaskTypeEnumByValue(taskType);
    switch (type) {
        case TASK_PREVIEW:
            return HomeTaskType.TASK_PREVIEW.getDescription();
        case TASK_AFTER_CLASS:
            return HomeTaskType.TASK_AFTER_CLASS.getDescription();
        case TASK_UNIT_TESTING:
            return HomeTaskType.TASK_UNIT_TESTING.getDescription();
        case TASK_CUSTOM:
            return HomeTaskType.TASK_CUSTOM.getDescription();
        case TASK_BOOK:
        case TASK_EXTRACURRICULAR:
            return context.getString(R.string.extracurricular_text);
        case TASK_EXTRACURRICULAR_PHRASE:
        case TASK_EXTRACURRICULAR_POETRY:
            return "每日积累";
    }
    return "";
}

@Override
public int getItemCount() {
    return listData.size();
}

class TaskSituationNotReleaseHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.class_name_tv)
    TextView classNameTv;
    @BindView(R.id.status_tv)
    TextView statusTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.task_type_tv)
    TextView taskTypeTv;
    @BindView(R.id.progress_tv)
    TextView progressTv;
    @BindView(R.id.end_up_tv)
    TextView endUpTv;
    @BindView(R.id.amend_end_time_tv)
    TextView amendEndTimeTv;
    @BindView(R.id.amend_start_time_tv)
    TextView amendStartTimeTv;
    @BindView(R.id.delete_tv)
    TextView deleteTv;

    public TaskSituationNotReleaseHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}

/**
 * One listener handles all four row actions. Each call receives the row's bean and the position
 * captured when the row was bound.
 */
public interface MyItemClickListener {
    void onItemClick(TaskSituationCheckBean.RecordsBean recordsBean, int position);
    void onEditEndTimeClick(TaskSituationCheckBean.RecordsBean recordsBean, int position);
    void onEditStartTimeClick(TaskSituationCheckBean.RecordsBean recordsBean, int position);
    void onDelete(TaskSituationCheckBean.RecordsBean recordsBean, int position);
}

public void setOnItemClick(MyItemClickListener myItemClickListener) {
    this.myItemClickListener = myItemClickListener;
}
}
