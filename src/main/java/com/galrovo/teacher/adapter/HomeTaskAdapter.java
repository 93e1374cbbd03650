/*
 * Shows one day's tasks in a RecyclerView, one row per TaskDateBean in the list handed to the
 * constructor, which the adapter reads but never copies or changes. onCreateViewHolder inflates
 * the row and HomeTaskHolder binds its views. onBindViewHolder fills the name, type label and
 * status text and wires the check button. That button forwards a click to the listener from
 * setOnItemClick only when one is set and AntiShake does not drop the click.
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
import com.galrovo.teacher.bean.TaskDateBean;
import com.galrovo.teacher.utils.HomeTaskType;
import com.galrovo.teacher.utils.clickCheck.AntiShake;

import java.util.List;

/**
 * 首页某天的任务列表
 * 相关方法：
 * - setOnItemClick(MyItemClickListener myItemClickListener) ：设置检查点击回调
 */
public class HomeTaskAdapter extends RecyclerView.Adapter<HomeTaskAdapter.HomeTaskHolder> {
    private Context context;
    private List<TaskDateBean> listData;
    private MyItemClickListener myItemClickListener;

    public HomeTaskAdapter(Context context, List<TaskDateBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    @NonNull
    @Override
    public HomeTaskHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_home_task_view, parent, false);
        return new HomeTaskHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull HomeTaskHolder holder, int position) {
        TaskDateBean bean = listData.get(position);
        holder.titleTv.setText(bean.getTaskName());
        // The task type is looked up by its numeric value; an unknown value yields null, and the
        // type label is left blank.
        HomeTaskType type = HomeTaskType.getHomeTaskTypeEnumByValue(Integer.valueOf(bean.getTaskType()));
        holder.taskTypeTv.setText(type == null ? "" : type.getDescription());
        holder.statusTv.setText(getStatusName(bean.getStatus()));
        //未发布的任务不能检查
        holder.checkTv.setVisibility(bean.getStatus() == 2 ? View.GONE : View.VISIBLE);
        // The click handler is replaced on every bind because holders are recycled, so the
        // captured bean and position are those of the latest bind of this holder.
        holder.checkTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myItemClickListener != null) {
                    // 防止重复点击
                    if (AntiShake.check(v.getId())) {
                        return;
                    }
                    myItemClickListener.onCheckClick(bean, position);
                }
            }
        });
    }

    /**
     * Status 0 uses to_be_checked_text, 1 uses unfinished_text and 2 uses un_release_text, the
     * value that also hides the check button. Any other value gives an empty label.
     */
    private String getStatusName(int status) {
        switch (status) {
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

    @Override
    public int getItemCount() {
        return listData.size();
    }

    class HomeTaskHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.task_type_tv)
        TextView taskTypeTv;
        @BindView(R.id.status_tv)
        TextView statusTv;
        @BindView(R.id.check_tv)
        TextView checkTv;

        public HomeTaskHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface MyItemClickListener {
        void onCheckClick(TaskDateBean bean, int position);
    }

    public void setOnItemClick(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }
}
