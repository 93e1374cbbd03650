/*
 * Lists tasks with their type name and, for most question types, a total and a chosen count whose
 * unit word depends on the type. Taps go to the listener set with setOnItemClick, with a type code
 * that tells the select area from the rest of the row. The list shown is the caller's own list,
 * read on every bind.
 */
package com.galrovo.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.teacher.R;
import com.galrovo.teacher.bean.DefaultTaskBean;

import java.util.List;

public class PreviewTaskListAdapter extends RecyclerView.Adapter<PreviewTaskListAdapter.PreviewTaskListHolder> {

    private Context context;
    private List<DefaultTaskBean> listData;
    /**
     * Null until setOnItemClick is called; clicks are ignored while it is null.
     */
    private MyItemClickListener myItemClickListener;

    public List<DefaultTaskBean> getMyResults() {
        return listData;
    }

    public PreviewTaskListAdapter(Context context, List<DefaultTaskBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public PreviewTaskListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_preview_task_list_view, parent, false);
        return new PreviewTaskListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PreviewTaskListHolder holder, final int position) {
        // Final so the click listeners below can capture it.
        final DefaultTaskBean defaultTaskBean = listData.get(position);
        // Types 0 and 3 to 7 count in segments (段), 1 in characters (字), 2 in words (字词) and 8 in
        // questions (题). For example, type 1 with allNum 5 and chooseNum 2 reads "共5字" and "已选2字".
        // Type 9 shows no counts.
        if (defaultTaskBean.getQuestionType() == 0 || defaultTaskBean.getQuestionType() == 3 ||
                defaultTaskBean.getQuestionType() == 4 || defaultTaskBean.getQuestionType() == 5 ||
                defaultTaskBean.getQuestionType() == 6 || defaultTaskBean.getQuestionType() == 7) {
            // Visibility is set in each branch because holders are recycled, and an earlier type 9
            // row may have hidden the bottom layout.
            holder.bottomLayout.setVisibility(View.VISIBLE);
            holder.totalCountTv.setText("共" + defaultTaskBean.getAllNum() + "段");
            holder.countTv.setText("已选" + defaultTaskBean.getChooseNum() + "段");
        } else if (defaultTaskBean.getQuestionType() == 1) {
            holder.bottomLayout.setVisibility(View.VISIBLE);
            holder.totalCountTv.setText("共" + defaultTaskBean.getAllNum() + "字");
            holder.countTv.setText("已选" + defaultTaskBean.getChooseNum() + "字");
        } else if (defaultTaskBean.getQuestionType() == 2) {
            holder.bottomLayout.setVisibility(View.VISIBLE);
            holder.totalCountTv.setText("共" + defaultTaskBean.getAllNum() + "字词");
            holder.countTv.setText("已选" + defaultTaskBean.getChooseNum() + "字词");
        } else if (defaultTaskBean.getQuestionType() == 8) {
            holder.bottomLayout.setVisibility(View.VISIBLE);
            holder.totalCountTv.setText("共" + defaultTaskBean.getAllNum() + "题");
            holder.countTv.setText("已选" + defaultTaskBean.getChooseNum() + "题");
        } else if(defaultTaskBean.getQuestionType() == 9) {
            holder.bottomLayout.setVisibility(View.GONE);
        }
        holder.taskNameTv.setText(defaultTaskBean.getTypeName());
        // Type code 1 marks a tap on the select area; the position passed is the one captured at
        // this bind.
        holder.selectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myItemClickListener != null) {
                    myItemClickListener.onItemClick(view, defaultTaskBean, position, 1);
                }
            }
        });
        // Type code 0 marks a tap elsewhere on the row; the select area has its own listener, so
        // taps there report 1 instead.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myItemClickListener != null) {
                    myItemClickListener.onItemClick(view, defaultTaskBean, position, 0);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Replaces any earlier listener; passing null turns click reporting off.
     */
    public void setOnItemClick(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    class PreviewTaskListHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.task_name_tv)
        TextView taskNameTv;
        @BindView(R.id.total_count_tv)
        TextView totalCountTv;
        @BindView(R.id.count_tv)
        TextView countTv;
        @BindView(R.id.bottom_layout)
        LinearLayout bottomLayout;
        @BindView(R.id.select_iv)
        ImageView selectIv;
        @BindView(R.id.select_tv)
        TextView selectTv;
        @BindView(R.id.select_layout)
        LinearLayout selectLayout;

        public PreviewTaskListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface MyItemClickListener {
        void onItemClick(View view, DefaultTaskBean bean, int position, int type);
    }
}
