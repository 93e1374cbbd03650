/*
 * Shows a read-only list of task types. Each row gives the type name and the chosen amount,
 * followed by a unit word picked from the question type. Binding only copies text from each
 * DefaultTaskBean in the list passed in, which getMyResults returns as is.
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
import com.galrovo.teacher.bean.DefaultTaskBean;

import java.util.List;

public class TaskCountListAdapter  extends RecyclerView.Adapter<TaskCountListAdapter.TaskCountListHolder> {
    private Context context;
    private List<DefaultTaskBean> listData;

    public List<DefaultTaskBean> getMyResults() {
        return listData;
    }

    private MyItemClickListener myItemClickListener;

    public TaskCountListAdapter(Context context, List<DefaultTaskBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    @NonNull
    @Override
    public TaskCountListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_task_count_list_view, parent, false);
        return new TaskCountListHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull TaskCountListHolder holder, int position) {

        DefaultTaskBean data = listData.get(position);
        holder.nameTv.setText(data.getTypeName());

        // The unit word depends on the question type: 段 for types 0 and 3 to 7, 字 for 1, 字词 for 2
        // and 9, and 题 for 8. For example, a chooseNum of 3 with type 8 shows 3题.
        switch (data.getQuestionType()) {
            case 0 :
                // The int count is joined to the unit by string concatenation, so a count of 5
                // shows as 5段.
                holder.valueTv.setText(data.getChooseNum()+"段");
                break;
            case 1 :
                holder.valueTv.setText(data.getChooseNum()+"字");
                break;
            case 2 :
                holder.valueTv.setText(data.getChooseNum()+"字词");
                break;
            case 3 :
                holder.valueTv.setText(data.getChooseNum()+"段");
                break;
            case 4 :
                holder.valueTv.setText(data.getChooseNum()+"段");
                break;
            case 5 :
                holder.valueTv.setText(data.getChooseNum()+"段");
                break;
            case 6 :
                holder.valueTv.setText(data.getChooseNum()+"段");
                break;
            case 7 :
                holder.valueTv.setText(data.getChooseNum()+"段");
                break;
            case 8 :
                holder.valueTv.setText(data.getChooseNum()+"题");
                break;
            case 9 :
                holder.valueTv.setText(data.getChooseNum()+"字词");
                break;
                // Any other type leaves valueTv unchanged, so the row keeps whatever text the
                // holder showed from its previous bind.
                default:
                    break;
        }

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Each row has only a name and a value text view, bound by ButterKnife when the holder is
     * built.
     */
    class TaskCountListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.value_tv)
        TextView valueTv;

        public TaskCountListHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public interface MyItemClickListener {
        void onItemClick(View view, String str, int position, int type);
    }

    public void setOnItemClick(MyItemClickListener listener) {
        this.myItemClickListener = listener;
    }
}
