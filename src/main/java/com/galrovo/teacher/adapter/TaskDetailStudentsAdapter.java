/*
 * Shows each ClassStudentBean as a row with its avatar, loaded through LoadImageUtils, and its
 * name. Rows are inflated with the constructor's Context. The list is held by reference, so
 * getMyResults returns that same list.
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
import com.galrovo.teacher.bean.ClassStudentBean;
import com.galrovo.teacher.utils.LoadImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class TaskDetailStudentsAdapter extends RecyclerView.Adapter<TaskDetailStudentsAdapter.TaskDetailStudentsHolder> {
    private List<ClassStudentBean> listData;
    private Context context;
    private MyItemClickListener myItemClickListener;

    public List<ClassStudentBean> getMyResults() {
        return listData;
    }

    public TaskDetailStudentsAdapter(Context context, List<ClassStudentBean> listData) {
        this.context = context;
        this.listData = listData;

    }

    @Override
    public TaskDetailStudentsHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_task_detail_student_list_view, viewGroup, false);
        return new TaskDetailStudentsHolder(view);
    }

    @Override
    public void onBindViewHolder(final TaskDetailStudentsHolder holder, final int i) {
        final ClassStudentBean bean = listData.get(i);
        // The avatar is loaded on every bind, with this row's bean and image view.
        LoadImageUtils.loadImage(context, bean.getAvatar(), holder.avatarIv);
        holder.nameTv.setText(bean.getName());
    }

    @Override
    public int getItemCount() {
        // The count is read from the list on each call, so items added to it appear after the
        // adapter is notified.
        return listData.size();
    }

    public void setOnItemClick(MyItemClickListener l) {
        this.myItemClickListener = l;
    }

    class TaskDetailStudentsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.avatar_iv)
        CircleImageView avatarIv;
        @BindView(R.id.name_tv)
        TextView nameTv;

        /**
         * ButterKnife.bind fills avatarIv and nameTv before onBindViewHolder uses them, and fails
         * if the row layout lacks either id.
         */
        public TaskDetailStudentsHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    //设置回调接口
    public interface MyItemClickListener {
        /**
         * The callback receives the view, the name, the position and the list size.
         */
        void onItemClick(View view,String name, int position, int size);
    }
}
