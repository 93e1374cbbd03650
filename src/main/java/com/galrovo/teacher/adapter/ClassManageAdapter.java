/*
 * Lists classes from ClassListBean entries, one row each, showing the name, teacher count, student
 * count and class code. Each row has three click targets: a copy action that hands the class code
 * to CommonUtils.copy, an invite action, and the whole row. The invite action and the row report
 * to the same optional listener and are told apart by the type argument, 0 and 1.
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
import com.galrovo.teacher.bean.ClassListBean;
import com.galrovo.teacher.utils.CommonUtils;

import java.util.List;

public class ClassManageAdapter extends RecyclerView.Adapter<ClassManageAdapter.ClassManageHolder> {
    private Context context;
    private List<ClassListBean> listData;
    private MyItemClickListener myItemClickListener;

    public List<ClassListBean> getMyResults() {
        return listData;
    }

    public ClassManageAdapter(Context context, List<ClassListBean> trayItems) {
        this.context = context;
        this.listData = trayItems;
    }

    @Override
    public ClassManageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_class_manage_list_view, parent, false);
        return new ClassManageHolder(v);
    }

    @Override
    public void onBindViewHolder(ClassManageHolder holder, int position) {
        final ClassListBean classListBean = listData.get(position);
        holder.nameTv.setText(classListBean.getName());
        // Counts are wrapped in fixed Chinese labels, so a bean with teacher count 3 shows 教师：3人.
        holder.teacherNumTv.setText("教师：" + classListBean.getTeacherNum() + "人");
        holder.studentNumTv.setText("学生：" + classListBean.getStudentNum() + "人");
        // getCode feeds both this label and the copy action below.
        holder.classCodeTv.setText("班级码：" + classListBean.getCode());
        holder.copyTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The copy action does not go through the listener, so it works even when
                // setOnItemClick was never called.
                CommonUtils.copy(context, classListBean.getCode());
            }
        });
        holder.inviteStudentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 0 marks the invite button, and a null listener makes the tap a no-op.
                if (myItemClickListener != null)
                    myItemClickListener.onItemClick(v, classListBean,position, 0);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Type 1 marks a tap on the row itself, outside the copy and invite views that
                // have their own listeners.
                if (myItemClickListener != null)
                    myItemClickListener.onItemClick(v, classListBean,position, 1);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public void setOnItemClick(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    /**
     * Callers branch on type to tell the invite tap (0) from the row tap (1).
     */
    public interface MyItemClickListener {
        void onItemClick(View view, ClassListBean item, int position, int type);
    }

    class ClassManageHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.teacher_num_tv)
        TextView teacherNumTv;
        @BindView(R.id.student_num_tv)
        TextView studentNumTv;
        @BindView(R.id.class_code_tv)
        TextView classCodeTv;
        @BindView(R.id.copy_tv)
        TextView copyTv;
        @BindView(R.id.invite_student_tv)
        TextView inviteStudentTv;
        public ClassManageHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
