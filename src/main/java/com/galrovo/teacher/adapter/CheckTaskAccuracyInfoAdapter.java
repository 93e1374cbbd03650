/*
 * Shows one row per TaskDetailVoListDTO. Each row holds a task name, an optional count with a
 * unit, a value with a unit, an optional tip and an optional label, and the task type decides
 * which parts appear. onBindViewHolder branches on getTaskType against StudentTaskDetailEnum
 * values. It then calls getCountUnit, getAccuracyInfo and getAccuracyUnit, each of which maps the
 * type to a constant through getStudentTaskDetailEnumByValue and switches on it. The list is held
 * by reference and re-read on every bind.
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
import com.galrovo.teacher.bean.TaskCorrectDetailBean;
import com.galrovo.teacher.utils.StudentTaskDetailEnum;
import com.galrovo.teacher.widget.RotateTextView;

import java.util.List;

public class CheckTaskAccuracyInfoAdapter extends RecyclerView.Adapter<CheckTaskAccuracyInfoAdapter.CheckTaskAccuracyInfoHolder> {
    private Context context;
    private List<TaskCorrectDetailBean.TaskDetailVoListDTO> listData;
    private MyItemClickListener myItemClickListener;

    public List<TaskCorrectDetailBean.TaskDetailVoListDTO> getMyResults() {
        return listData;
    }

    //自定义的一个接口，用来实现回调
    public interface MyItemClickListener{
        void onItemClick(TaskCorrectDetailBean.TaskDetailVoListDTO bean, int position);
    }

    public CheckTaskAccuracyInfoAdapter(Context context, List<TaskCorrectDetailBean.TaskDetailVoListDTO> listData){
        this.context = context;
        this.listData = listData;
    }

    @Override
    public CheckTaskAccuracyInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_check_task_accuracy_info_list_view,parent,false);
        CheckTaskAccuracyInfoHolder checkTaskAccuracyInfoHolder= new CheckTaskAccuracyInfoHolder(view);
        return checkTaskAccuracyInfoHolder;
    }

    @Override
    public void onBindViewHolder(CheckTaskAccuracyInfoHolder holder, final int position) {
        // Each branch below sets its view both ways, so a recycled holder from another task type
        // never keeps stale visibility or colour.
        final TaskCorrectDetailBean.TaskDetailVoListDTO bean = listData.get(position);
        //作业任务内容
        holder.typeTv.setText(bean.getTaskName());
        //第几段
        holder.countTv.setVisibility((bean.getTaskType().equals(StudentTaskDetailEnum.TYPE_FAN_TING.getValue())
                ||bean.getTaskType().equals(StudentTaskDetailEnum.TYPE_LITERACY.getValue())
                ||bean.getTaskType().equals(StudentTaskDetailEnum.TYPE_INTERPRETATION.getValue())
                ||bean.getTaskType().equals(StudentTaskDetailEnum.TYPE_TEXT_INVENTORY.getValue()))?View.GONE:View.VISIBLE);
        // The visibility set just above decides this step. The four types that hide the count show
        // getTaskNum as their main value instead, in getAccuracyInfo. For example, an exercises
        // row with taskNum 5 shows "5" followed by the topic unit string.
        if(holder.countTv.getVisibility() == View.VISIBLE){
            holder.countTv.setText(bean.getTaskNum() + getCountUnit(bean.getTaskType()));
        }
        //分数
        holder.pointTv.setText(getAccuracyInfo(bean));
        // The value and its unit come from two switches over the same type groups, so a type added
        // to one switch likely needs adding to the other.
        holder.pintUnitTv.setText(getAccuracyUnit(bean.getTaskType()));
        // Unit text is color_999999 for the three percent types (exercises, dictation, write from
        // memory) and color_333333 for every other type.
        holder.pintUnitTv.setTextColor(context.getResources().getColor((bean.getTaskType().equals(StudentTaskDetailEnum.TYPE_EXERCISES.getValue())
                ||bean.getTaskType().equals(StudentTaskDetailEnum.TYPE_DICTATION.getValue())
                ||bean.getTaskType().equals(StudentTaskDetailEnum.TYPE_WRITE_FROM_MEMORY.getValue()))?R.color.color_999999:R.color.color_333333));

        // INVISIBLE, not GONE, so the tip keeps its layout space on rows where it is hidden.
        holder.tipTv.setVisibility((bean.getTaskType().equals(StudentTaskDetailEnum.TYPE_READING_ALOUD.getValue())
                ||bean.getTaskType().equals(StudentTaskDetailEnum.TYPE_RECITE.getValue()))?View.VISIBLE:View.INVISIBLE);
        if(holder.tipTv.getVisibility() == View.VISIBLE){
            // Describe text is set only for reading-aloud and recite rows. On other rows the old
            // text stays but cannot be seen.
            holder.tipTv.setText(bean.getDescribe());
        }

        if(bean.getTaskType().equals(StudentTaskDetailEnum.TYPE_DICTATION.getValue())
                ||bean.getTaskType().equals(StudentTaskDetailEnum.TYPE_WRITE_FROM_MEMORY.getValue())){
            // The label is shown only for dictation and write-from-memory rows whose isReferTo is
            // non-zero. A value of 0 hides it, and the else branch hides it for all other types.
            holder.labelTv.setVisibility((bean.getIsReferTo() == 0)?View.GONE:View.VISIBLE);
        }else{
            holder.labelTv.setVisibility(View.GONE);
        }

        // The listener captures bean and position at bind time, and it calls back only if a
        // listener was set through setOnItemClick.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myItemClickListener != null) {
                    myItemClickListener.onItemClick(bean,position);
                }
            }
        });
    }

    /**
     * Returns the unit after the count. Reading aloud and recite share the paragraph string, and
     * write from memory uses the piece string. Types not listed get an empty string, though
     * onBindViewHolder calls this only while countTv is visible.
     */
    private String getCountUnit(int type){
        String tag = "";
        // A null result from the lookup would make the switch throw NullPointerException before
        // reaching default.
        switch (StudentTaskDetailEnum.getStudentTaskDetailEnumByValue(type)){
            case TYPE_FOLLOW_UP:
                tag = context.getString(R.string.student_task_detail_task_task_text);
                break;
            case TYPE_READING_ALOUD:
            case TYPE_RECITE:
                tag = context.getString(R.string.check_task_accuracy_info_paragraph_text);
                break;
            case TYPE_EXERCISES:
                tag = context.getString(R.string.check_task_accuracy_info_topic_text);
                break;
            case TYPE_DICTATION:
                tag = context.getString(R.string.check_task_accuracy_info_word_text);
                break;
            case TYPE_WRITE_FROM_MEMORY:
                tag = context.getString(R.string.check_task_accuracy_info_piece_text);
                break;
            default:
                tag = "";
        }
        return tag;
    }

    /**
     * Picks what the main value shows, by type group. The score string goes to follow-up, reading
     * aloud and recite, and the correct-rate string goes to exercises, dictation and write from
     * memory. The four count-only types get their task number as text, so taskNum 12 gives "12".
     */
    private String getAccuracyInfo(TaskCorrectDetailBean.TaskDetailVoListDTO bean){
        String accuracy = "";
        switch (StudentTaskDetailEnum.getStudentTaskDetailEnumByValue(bean.getTaskType())) {
            case TYPE_FOLLOW_UP:
            case TYPE_READING_ALOUD:
            case TYPE_RECITE:
                accuracy =  bean.getTaskScore();
                break;
            case TYPE_EXERCISES:
            case TYPE_DICTATION:
            case TYPE_WRITE_FROM_MEMORY:
                accuracy = bean.getTaskCorrect();
                break;
            case TYPE_FAN_TING:
            case TYPE_LITERACY:
            case TYPE_INTERPRETATION:
            case TYPE_TEXT_INVENTORY:
                // String.valueOf gives the number itself as text, which fills the slot left by the
                // hidden countTv for these types.
                accuracy =  String.valueOf(bean.getTaskNum());
                break;
            default:
                accuracy = "";
        }
        return accuracy;
    }

    /**
     * Returns the unit next to the main value, matching getAccuracyInfo's groups. It is the score
     * string for scored types and the percent string for rate types.
     */
    private String getAccuracyUnit(int type){
        String unit = "";
        switch (StudentTaskDetailEnum.getStudentTaskDetailEnumByValue(type)) {
            case TYPE_FOLLOW_UP:
            case TYPE_READING_ALOUD:
            case TYPE_RECITE:
                unit = context.getString(R.string.student_task_detail_task_score_text);
                break;
            case TYPE_EXERCISES:
            case TYPE_DICTATION:
            case TYPE_WRITE_FROM_MEMORY:
                unit = context.getString(R.string.student_task_detail_task_percent_text);
                break;
            // These three take the piece unit, while literacy alone takes the word unit below,
            // even though getAccuracyInfo treats all four alike.
            case TYPE_FAN_TING:
            case TYPE_INTERPRETATION:
            case TYPE_TEXT_INVENTORY:
                unit = context.getString(R.string.check_task_accuracy_info_piece_text);
                break;
            case TYPE_LITERACY:
                unit = context.getString(R.string.check_task_accuracy_info_word_text);
                break;
            default:
                unit = "";
        }
        return unit;
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }


    //这个方法可以给这个自定义的adapter设置一个监听器
    public void setOnItemClick(MyItemClickListener myItemClickListener){
        this.myItemClickListener = myItemClickListener;
    }

    class CheckTaskAccuracyInfoHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.type_tv)
        TextView typeTv;
        @BindView(R.id.count_tv)
        TextView countTv;
        @BindView(R.id.point_tv)
        TextView pointTv;
        @BindView(R.id.point_unit_tv)
        TextView pintUnitTv;
        @BindView(R.id.tip_tv)
        TextView tipTv;
        @BindView(R.id.label_tv)
        RotateTextView labelTv;

        public CheckTaskAccuracyInfoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
