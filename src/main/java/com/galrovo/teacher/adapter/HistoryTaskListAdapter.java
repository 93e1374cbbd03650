/*
 * Lists past tasks, one row each. A row shows the class, a status label, the title, the task
 * category, a progress count and a date. Status codes and task-type values are turned into display
 * text by two private lookups. A row tap goes to the listener unless AntiShake.check rejects it.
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
import com.galrovo.teacher.bean.TaskSituationCheckBean;
import com.galrovo.teacher.utils.HomeTaskType;
import com.galrovo.teacher.utils.ViewUtils;
import com.galrovo.teacher.utils.clickCheck.AntiShake;

import java.util.List;

public class HistoryTaskListAdapter extends RecyclerView.Adapter<HistoryTaskListAdapter.HistoryTaskListHolder> {

    private Context context;
    /**
     * Backing list held by reference and shared through getMyResults.
     */
    private List<TaskSituationCheckBean.RecordsBean> listData;

    private MyItemClickListener myItemClickListener;

    public List<TaskSituationCheckBean.RecordsBean> getMyResults() {
        return listData;
    }

    //构造方法
    public HistoryTaskListAdapter(Context context, List<TaskSituationCheckBean.RecordsBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public HistoryTaskListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_history_task_list_view, parent, false);
        return new HistoryTaskListHolder(view);
    }

    @Override
    public void onBindViewHolder(HistoryTaskListHolder holder, int position) {
        TaskSituationCheckBean.RecordsBean dataBean = listData.get(position);
        // When type is 0 and isDictationOrMemoryWrite is 1, the hint line is shown and the last
        // margin argument is 0; any other pair hides the hint and uses 12. For example, type 0
        // with flag 0 gives 12 and a hidden hint.
        int top = (dataBean.getType()==0&&dataBean.getIsDictationOrMemoryWrite()==1)?0:12;
        ViewUtils.setMargin(holder.endUpTv, 12, 4, 12, top);
        holder.hintTv.setVisibility((dataBean.getType()==0&&dataBean.getIsDictationOrMemoryWrite()==1)?View.VISIBLE:View.GONE);
        holder.classNameTv.setText(dataBean.getClassName());
        // statusTv takes its text from getTypeName, which maps the bean's type code, not its
        // status.
        holder.statusTv.setText(getTypeName(dataBean.getType()));
        holder.titleTv.setText(dataBean.getTaskName());
        // taskTypeTv takes its text from getStatus, fed the task type.
        holder.taskTypeTv.setText(getStatus(dataBean.getTaskType()));
        // Submitted count and commit count fill the two placeholders of the progress string
        // resource, in that order.
        holder.progressTv.setText(context.getString(R.string.finished_progress_text,dataBean.getSubmittedCount(), dataBean.getCommitCount()));
        holder.endUpTv.setText(context.getString(R.string.task_situation_check_date_text, dataBean.getWorkTime()));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the click only when one is set and AntiShake.check, keyed by
                // the view id, returns false.
                if (myItemClickListener != null&&!AntiShake.check(v.getId())) {
                    myItemClickListener.onItemClick(dataBean, position);
                }
            }
        });
    }

    /**
     * Maps type codes 0 to 3 to their resource labels; any other code gives an empty string.
     */
    private String getTypeName(int statusType) {
        switch (statusType) {
            case 0:
                return context.getString(R.string.history_task_list_to_be_checked_text);
            case 1:
                return context.getString(R.string.history_task_list_unfinished_text);
            case 2:
                return context.getString(R.string.history_task_list_unpublished_text);
            case 3:
                return context.getString(R.string.history_task_list_checked_text);
            default:
                return "";
        }
    }


    /**
     * Converts the int to a HomeTaskType and then to a label. The first four types use their enum
     * description. Book and extracurricular share one resource string. The two extracurricular
     * accumulation types share one fixed label, and any other type gives an empty string.
     */
    private String getStatus(int mTaskStatus) {
        switch (HomeTaskType.getHomeTaskTypeEnumByValue(mTaskStatus)) {
            case TASK_PREVIEW:
                return HomeTaskType.TASK_PREVIEW.getDescription();
            case TASK_AFTER_CLASS:
                return HomeTaskType.TASK_AFTER_CLASS.getDescription();
            case TASK_UNIT_TESTING:
                return HomeTaskType.TASK_UNIT_TESTING.getDescription();
            case TASK_CUSTOM:
                return HomeTaskType.TASK_CUSTOM.getDescription();
            case TASK_BOOK:
                return context.getString(R.string.extracurricular_text);
            case TASK_EXTRACURRICULAR:
                return context.getString(R.string.extracurricular_text);
            case TASK_EXTRACURRICULAR_POETRY:
                return  "每日积累";
            case TASK_EXTRACURRICULAR_PHRASE:
                return "每日积累";
            default:
                return "";
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public void setOnItemClick(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    //定义接口
    public interface MyItemClickListener {
        /**
         * Only the bean and its bound position are reported; no view or click type is passed.
         */
        void onItemClick(TaskSituationCheckBean.RecordsBean listData, int position);
    }

    class HistoryTaskListHolder extends RecyclerView.ViewHolder {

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
        @BindView(R.id.hint_tv)
        TextView hintTv;

        public HistoryTaskListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
