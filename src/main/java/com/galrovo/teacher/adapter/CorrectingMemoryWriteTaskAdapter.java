/*
 * Shows one RecyclerView row per student of a correcting task: name, avatar, an accuracy rate with
 * a percent suffix, and a label that appears only for a non-zero status. The list given to the
 * constructor is kept by reference, so callers who change it must notify the adapter themselves.
 * Row taps go by position to the listener from setOnItemClick. The click handler reads that field
 * at click time, so the listener may be set before or after rows are bound.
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
import com.galrovo.teacher.bean.CorrectingTaskBean;
import com.galrovo.teacher.utils.LoadImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CorrectingMemoryWriteTaskAdapter extends RecyclerView.Adapter<CorrectingMemoryWriteTaskAdapter.CorrectingMemoryWriteTaskHolder> {


    private Context context;
    private List<CorrectingTaskBean.StudentListDTO> listData;
    private CorrectingMemoryWriteTaskAdapter.MyItemClickListener myItemClickListener;


    /**
     * Returns the list field itself, so changes made through it show up after the next notify.
     */
    public List<CorrectingTaskBean.StudentListDTO> getMyResults() {
        return listData;
    }

    public CorrectingMemoryWriteTaskAdapter(Context context, List<CorrectingTaskBean.StudentListDTO> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public CorrectingMemoryWriteTaskAdapter.CorrectingMemoryWriteTaskHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_correcting_memory_write_task_list_view, parent,false);
        return new CorrectingMemoryWriteTaskAdapter.CorrectingMemoryWriteTaskHolder(convertView);
    }

    @Override
    public void onBindViewHolder(CorrectingMemoryWriteTaskAdapter.CorrectingMemoryWriteTaskHolder holder, int position) {
        CorrectingTaskBean.StudentListDTO studentListDTO = listData.get(position);
        holder.nameTv.setText(studentListDTO.getUserName());

        LoadImageUtils.loadImage(context, studentListDTO.getAvatar(), holder.avatarIv);

        // The percent resource is concatenated after the formatted rate text instead of being part
        // of the format string.
        holder.accuracyTv.setText(context.getString(R.string.correcting_task_student_correct_percent_text, studentListDTO.getRate()) + context.getString(R.string.percent_text));

        // getStatus() is compared with equals, so it must not be null. Status 0 hides the label
        // and any other value shows it. Both outcomes are set on every bind because holders are
        // recycled.
        holder.labelTv.setVisibility(studentListDTO.getStatus().equals(0) ? View.GONE : View.VISIBLE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(myItemClickListener != null) {
                    // The position is captured at bind time. If items are inserted or removed
                    // without a rebind, the reported index can be stale.
                    myItemClickListener.onItemClick(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }


    class CorrectingMemoryWriteTaskHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.avatar_iv)
        CircleImageView avatarIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.accuracy_tv)
        TextView accuracyTv;
        @BindView(R.id.label_tv)
        TextView labelTv;

        public CorrectingMemoryWriteTaskHolder(View itemView) {
            super(itemView);
            // Fills the @BindView fields through the matching _ViewBinding class, which throws if
            // any id is missing from itemView.
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClick(CorrectingMemoryWriteTaskAdapter.MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    public interface MyItemClickListener {
        void onItemClick(int position);

    }
}
