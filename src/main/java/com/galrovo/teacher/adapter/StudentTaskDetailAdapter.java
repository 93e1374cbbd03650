/*
 * Shows a student's per-task results as RecyclerView rows, one row per TaskDetailVoListDTO in the
 * list passed to the constructor. onBindViewHolder compares the row's task type string with
 * StudentTaskDetailEnum values. That comparison chooses the type label, whether the count shows,
 * which figure fills the point field with which unit text and colour, and whether the describe tip
 * appears. The list is held by reference, so getMyResults, getItemCount and binding all read the
 * same live entries.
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
import com.galrovo.teacher.bean.SingleStudentTaskBean;
import com.galrovo.teacher.utils.StudentTaskDetailEnum;
import com.galrovo.teacher.widget.RotateTextView;

import java.util.List;

public class StudentTaskDetailAdapter extends RecyclerView.Adapter<StudentTaskDetailAdapter.StudentTaskDetailHolder>  {
    private List<SingleStudentTaskBean.TaskDetailVoListDTO> listData;
    private Context context;
    private MyItemClickListener myItemClickListener;

    public interface MyItemClickListener {
        void onItemClick(View v, String type, int position, int code);
    }

    /**
     * Returns the adapter's own list rather than a copy, so edits made through it change what
     * later binds show once the RecyclerView is notified.
     */
    public List<SingleStudentTaskBean.TaskDetailVoListDTO> getMyResults() {
        return listData;
    }

    public StudentTaskDetailAdapter(Context context, List<SingleStudentTaskBean.TaskDetailVoListDTO> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public StudentTaskDetailHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_student_task_detail_list_view, parent, false);
        StudentTaskDetailAdapter.StudentTaskDetailHolder holder = new StudentTaskDetailAdapter.StudentTaskDetailHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(StudentTaskDetailHolder holder, int position) {
        // position must be below listData.size(), which is what getItemCount reports from this
        // same list.
        SingleStudentTaskBean.TaskDetailVoListDTO data = listData.get(position);

        // INVISIBLE hides the label but keeps its space, so the other views stay where the layout
        // puts them.
        holder.labelTv.setVisibility(View.INVISIBLE);
        holder.typeTv.setText(StudentTaskDetailEnum.getStudentTaskDetailDescByValue(data.getTaskType()));

        // Six task types show the count and all others get INVISIBLE, which keeps the row width
        // stable. equals is called on getTaskType(), so a null task type throws here.
        holder.countTv.setVisibility(data.getTaskType().equals(StudentTaskDetailEnum.TYPE_FOLLOW_UP.getValue())
                || data.getTaskType().equals(StudentTaskDetailEnum.TYPE_READING_ALOUD.getValue())
                || data.getTaskType().equals(StudentTaskDetailEnum.TYPE_RECITE.getValue())
                || data.getTaskType().equals(StudentTaskDetailEnum.TYPE_EXERCISES.getValue())
                || data.getTaskType().equals(StudentTaskDetailEnum.TYPE_DICTATION.getValue())
                || data.getTaskType().equals(StudentTaskDetailEnum.TYPE_WRITE_FROM_MEMORY.getValue())
                ? View.VISIBLE : View.INVISIBLE);

        // The visibility just set is read back, so this block runs for exactly the six types
        // above. For exercises, dictation and write-from-memory, the unit colour set here is
        // replaced by the first branch below.
        if (holder.countTv.getVisibility() == View.VISIBLE) {
            holder.countTv.setText(context.getString(R.string.student_task_detail_task_count_text, data.getTaskNum()));
            holder.pointUnitTv.setTextColor(context.getResources().getColor(R.color.color_333333));
        }

        // The four branches are exclusive. Exercises, dictation and write-from-memory get
        // getTaskCorrect with the percent unit in colour 999999. Follow-up, reading aloud and
        // recite get getTaskScore with the score unit. TYPE_FAN_TING, literacy and interpretation
        // get getTaskNum with the task unit. Text inventory gets getTaskNum with the piece unit.
        // Any other type leaves pointTv and pointUnitTv untouched in this call.
        if (data.getTaskType().equals(StudentTaskDetailEnum.TYPE_EXERCISES.getValue())
                || data.getTaskType().equals(StudentTaskDetailEnum.TYPE_DICTATION.getValue())
                || data.getTaskType().equals(StudentTaskDetailEnum.TYPE_WRITE_FROM_MEMORY.getValue())) {
            holder.pointTv.setText(data.getTaskCorrect());
            holder.pointUnitTv.setText(context.getString(R.string.student_task_detail_task_percent_text));
            holder.pointUnitTv.setTextColor(context.getResources().getColor(R.color.color_999999));
        } else if (data.getTaskType().equals(StudentTaskDetailEnum.TYPE_FOLLOW_UP.getValue())
                || data.getTaskType().equals(StudentTaskDetailEnum.TYPE_READING_ALOUD.getValue())
                || data.getTaskType().equals(StudentTaskDetailEnum.TYPE_RECITE.getValue())) {
            holder.pointTv.setText(data.getTaskScore());
            holder.pointUnitTv.setText(context.getString(R.string.student_task_detail_task_score_text));
            holder.pointUnitTv.setTextColor(context.getResources().getColor(R.color.color_333333));
        } else if (data.getTaskType().equals(StudentTaskDetailEnum.TYPE_FAN_TING.getValue())
                || data.getTaskType().equals(StudentTaskDetailEnum.TYPE_LITERACY.getValue())
                || data.getTaskType().equals(StudentTaskDetailEnum.TYPE_INTERPRETATION.getValue())) {
            holder.pointTv.setText(data.getTaskNum());
            holder.pointUnitTv.setText(context.getString(R.string.student_task_detail_task_task_text));
            holder.pointUnitTv.setTextColor(context.getResources().getColor(R.color.color_333333));
        } else if (data.getTaskType().equals(StudentTaskDetailEnum.TYPE_TEXT_INVENTORY.getValue())) {
            holder.pointTv.setText(data.getTaskNum());
            holder.pointUnitTv.setText(context.getString(R.string.check_task_accuracy_info_piece_text));
            holder.pointUnitTv.setTextColor(context.getResources().getColor(R.color.color_333333));
        }

        // Only reading aloud and recite show the tip. GONE removes it from layout entirely, unlike
        // the INVISIBLE count view, so rows without a tip take less height.
        holder.tipTv.setVisibility(data.getTaskType().equals(StudentTaskDetailEnum.TYPE_READING_ALOUD.getValue())
                || data.getTaskType().equals(StudentTaskDetailEnum.TYPE_RECITE.getValue())
                ? View.VISIBLE : View.GONE);

        // The describe text is written only when the tip is visible, so hidden tips keep whatever
        // text they had.
        if (holder.tipTv.getVisibility() == View.VISIBLE) {
            holder.tipTv.setText(data.getDescribe());
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    class StudentTaskDetailHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.label_tv)
        RotateTextView labelTv;
        @BindView(R.id.type_tv)
        TextView typeTv;
        @BindView(R.id.count_tv)
        TextView countTv;
        @BindView(R.id.point_tv)
        TextView pointTv;
        @BindView(R.id.point_unit_tv)
        TextView pointUnitTv;
        @BindView(R.id.tip_tv)
        TextView tipTv;


        public StudentTaskDetailHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * Stores the listener, replacing any earlier one.
     */
    public void setOnItemClick(MyItemClickListener listener) {
        this.myItemClickListener = listener;
    }
}
