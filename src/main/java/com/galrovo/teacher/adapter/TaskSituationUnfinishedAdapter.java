/*
 * Shows task records in a RecyclerView, one row per record, with class name, a status label, task
 * name, a task-type label, submission progress and end date. onCreateViewHolder inflates a row,
 * and the holder binds its views. onBindViewHolder then fills them from the record at that
 * position, turning the two numeric codes into text through two lookup helpers. Taps on the whole
 * row or on its edit-time label go to a single listener stored through setOnItemClick, and only
 * fire when that listener is non-null.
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

public class TaskSituationUnfinishedAdapter extends RecyclerView.Adapter<TaskSituationUnfinishedAdapter.TaskSituationUnfinishedHolder> {

    private Context context;
    /**
     * Held by reference, not copied; getMyResults returns this same list, so edits made through it
     * appear only after the matching notify call.
     */
    private List<TaskSituationCheckBean.RecordsBean> listData;
    private MyItemClickListener myItemClickListener;

    public List<TaskSituationCheckBean.RecordsBean> getMyResults() {
        return listData;
    }

    public TaskSituationUnfinishedAdapter(Context context, List<TaskSituationCheckBean.RecordsBean> list) {
        this.context = context;
        this.listData = list;
    }


    @Override
    public TaskSituationUnfinishedHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_task_situation_unfinish_list_view, parent, false);
        return new TaskSituationUnfinishedHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull TaskSituationUnfinishedHolder holder, int position) {
        TaskSituationCheckBean.RecordsBean bean = listData.get(position);

        // Reset on every bind because holders are reused, and this adapter never makes the hint
        // visible.
        holder.hintTv.setVisibility(View.GONE);
        holder.classNameTv.setText(bean.getClassName());
        // Note the pairing: getTypeName fills statusTv from type, while getStatus fills taskTypeTv
        // from taskType.
        holder.statusTv.setText(getTypeName(bean.getType()));
        holder.titleTv.setText(bean.getTaskName());
        holder.taskTypeTv.setText(getStatus(bean.getTaskType()));
        // Submitted count and commit count go in as the first and second format arguments, so 3
        // and 10 fill the string's two placeholders in that order.
        holder.progressTv.setText(context.getString(R.string.finished_progress_text, bean.getSubmittedCount(), bean.getCommitCount()));
        holder.endUpTv.setText(context.getString(R.string.task_situation_check_date_text, bean.getWorkTime()));

        // The listener captures this bean and position at bind time and is replaced on every
        // rebind, so a recycled row reports the record it currently shows.
        holder.amendEndTimeTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myItemClickListener != null) {
                    if (!AntiShake.check(v.getId())) {   //判断是否多次点击
                        myItemClickListener.onEditTimeClick(bean, position);
                    }
                }
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myItemClickListener != null) {
                    if (!AntiShake.check(v.getId())) {   //判断是否多次点击
                        myItemClickListener.onItemClick(bean, position);
                    }
                }
            }
        });

    }

    /**
     * Maps type 2, 1 and 0 to the unreleased, unfinished and to-be-checked string resources; for
     * example, type 1 yields R.string.unfinished_text. Any other value returns an empty string,
     * which leaves statusTv blank.
     */
    private String getTypeName(int type) {
        String statusName = "";
        switch (type) {
            case 2:
                //未发布
                statusName = context.getString(R.string.un_release_text);
                break;
            case 1:
                //待完成
                statusName = context.getString(R.string.unfinished_text);
                break;
            case 0:
                //待批改
                statusName = context.getString(R.string.to_be_checked_text);
                break;
            default:
                break;
        }
        return statusName;
    }

    /**
     * Converts the numeric task type to its HomeTaskType constant and picks a label. After-class,
     * custom, preview and unit-testing tasks use the constant's own description. Book and
     * extracurricular share one string resource, and poetry and phrase share one fixed literal.
     * Constants not listed keep the empty string.
     */
    private String getStatus(int taskType) {
        String statusName = "";
        switch (HomeTaskType.getHomeTaskTypeEnumByValue(taskType)) {
            case TASK_AFTER_CLASS:
                statusName = HomeTaskType.TASK_AFTER_CLASS.getDescription();
                break;
            case TASK_CUSTOM:
                statusName = HomeTaskType.TASK_CUSTOM.getDescription();
                break;
            case TASK_EXTRACURRICULAR:
            case TASK_BOOK:
                statusName = context.getString(R.string.extracurricular_text);
                break;
            case TASK_EXTRACURRICULAR_POETRY:
            case TASK_EXTRACURRICULAR_PHRASE:
                // A literal rather than a string resource, so this label does not change with the
                // device locale.
                statusName = "每日积累";
                break;
            case TASK_PREVIEW:
                statusName = HomeTaskType.TASK_PREVIEW.getDescription();
                break;
            case TASK_UNIT_TESTING:
                statusName = HomeTaskType.TASK_UNIT_TESTING.getDescription();
                break;
        }
        return statusName;
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * ButterKnife.bind in the constructor fills every annotated field, so the views are ready as
     * soon as onCreateViewHolder returns the holder.
     */
    class TaskSituationUnfinishedHolder extends RecyclerView.ViewHolder {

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
        @BindView(R.id.hint_tv)
        TextView hintTv;

        public TaskSituationUnfinishedHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Click listeners read this field when they fire, not when they are wired, so setting or
     * replacing it takes effect without rebinding rows.
     */
    public void setOnItemClick(MyItemClickListener l) {
        myItemClickListener = l;
    }


    /**
     * Both callbacks receive the row's record and the adapter position captured when the row was
     * last bound.
     */
    public interface MyItemClickListener {
        void onItemClick(TaskSituationCheckBean.RecordsBean bean, int position);
        void onEditTimeClick(TaskSituationCheckBean.RecordsBean bean, int position);
    }
}
