/*
 * Shows the students of one comment group as grid cells with an avatar, a name, an overdue mark
 * and a background that changes when the student is ticked. A tap flips the student's flag in
 * place and reports it through the listener. This adapter never redraws by itself; that is left to
 * the listener, which in TaskCommentAdapter calls notifyDataSetChanged on the outer list.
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
import com.galrovo.teacher.bean.TaskCommentBean;
import com.galrovo.teacher.utils.LoadImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TaskCommentItemAdapter extends RecyclerView.Adapter<TaskCommentItemAdapter.TaskCommentItemHolder> {
    private Context context;
    /**
     * Held as passed, so toggling a student here changes the objects in the list that
     * TaskCommentAdapter hands in.
     */
    private List<TaskCommentBean.UserVoListDTO> listData;

    public List<TaskCommentBean.UserVoListDTO> getMyResults() {
        return listData;
    }

    private MyItemClickListener myItemClickListener;

    public TaskCommentItemAdapter(Context context, List<TaskCommentBean.UserVoListDTO> listData) {
        this.context = context;
        this.listData = listData;
    }

    @NonNull
    @Override
    public TaskCommentItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_tas_comment_item_list_view, parent, false);
        return new TaskCommentItemHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull TaskCommentItemHolder holder, int position) {

        TaskCommentBean.UserVoListDTO bean = listData.get(position);

        // Only an isTimeout value of 1 shows the overdue mark; any other value hides it with GONE,
        // so it takes no space in the cell.
        holder.overdueIv.setVisibility(bean.getIsTimeout() == 1 ? View.VISIBLE : View.GONE);


        LoadImageUtils.loadImage(context, bean.getAvatar(), holder.avatarIv);
        holder.nameTv.setText(bean.getName());
        // Both background states are set on every bind because holders are recycled and would
        // otherwise keep a previous student's background.
        holder.contentLayout.setBackground(bean.isSelect() ? context.getResources().getDrawable(R.drawable.shape_stroke_2682beff_82beff_r4_bg) : context.getResources().getDrawable(R.drawable.shape_cf8f9fa_r4_bg));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myItemClickListener != null) {
                    // Without a listener the tap is ignored and the flag stays as it was. The flag
                    // is flipped before the callback so the listener receives the new state.
                    bean.setSelect(!bean.isSelect());
                    myItemClickListener.onItemClick(bean, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    class TaskCommentItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.overdue_iv)
        ImageView overdueIv;
        @BindView(R.id.avatar_iv)
        CircleImageView avatarIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.content_layout)
        LinearLayout contentLayout;

        public TaskCommentItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface MyItemClickListener {
        void onItemClick(TaskCommentBean.UserVoListDTO t, int position);
    }

    public void setOnItemClick(MyItemClickListener listener) {
        this.myItemClickListener = listener;
    }
}
