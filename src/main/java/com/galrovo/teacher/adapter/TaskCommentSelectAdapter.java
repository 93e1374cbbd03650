/*
 * Shows named options, each with a select icon, and lets the user choose one by tapping. Selection
 * flags live in the StringSelectBean items of the list passed in, which getMyResults hands back. A
 * tap rewrites those flags, reports the chosen item through MyItemClickListener and redraws every
 * row.
 */
package com.galrovo.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.teacher.R;
import com.galrovo.teacher.bean.StringSelectBean;
import com.galrovo.teacher.bean.base.SelectHelper;

import java.util.List;

public class TaskCommentSelectAdapter extends RecyclerView.Adapter<TaskCommentSelectAdapter.TaskCommentSelectHolder> {
    private Context context;
    private List<StringSelectBean> listData;

    public List<StringSelectBean> getMyResults() {
        return listData;
    }

    private MyItemClickListener myItemClickListener;

    public TaskCommentSelectAdapter(Context context, List<StringSelectBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    @NonNull
    @Override
    public TaskCommentSelectHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_task_comment_select_list_view, parent, false);
        return new TaskCommentSelectHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull TaskCommentSelectHolder holder, int position) {
        StringSelectBean bean = listData.get(position);
        holder.classTv.setText(bean.getName());
        // Both icon states are set on each bind, since recycled holders keep the last image.
        holder.selectIv.setImageResource(bean.isSelect() ? R.mipmap.yellow_selected : R.mipmap.yellow_select);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myItemClickListener != null) {
                    // All flags are first cleared through SelectHelper and only the tapped item is
                    // then set. Tapping an already chosen item therefore keeps it chosen instead
                    // of toggling it off.
                    SelectHelper.selectAllSelectBeans(listData, false);
                    bean.setSelect(true);
                    myItemClickListener.onItemClick(bean, position);
                    // A full redraw is needed because the previously chosen row changes its icon
                    // too, not just the tapped one.
                    notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    class TaskCommentSelectHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.class_tv)
        TextView classTv;
        @BindView(R.id.select_iv)
        ImageView selectIv;

        public TaskCommentSelectHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface MyItemClickListener {
        void onItemClick(StringSelectBean bean, int position);
    }

    public void setOnItemClick(MyItemClickListener listener) {
        this.myItemClickListener = listener;
    }
}
