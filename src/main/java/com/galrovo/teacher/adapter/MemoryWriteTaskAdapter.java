/*
 * Shows ExerciseBean items in a RecyclerView, each with an ordinal heading, title, era and author,
 * description and a selection icon. The adapter keeps the caller's list by reference and reads and
 * writes each item's choose flag in place. Tapping the icon flips that flag, redraws every row and
 * then reports the item to the listener. selectAll, selectNo and isSelectAll act on the same flags
 * across the whole list.
 */
package com.galrovo.teacher.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.galrovo.teacher.bean.ExerciseBean;
import com.galrovo.teacher.utils.StringUtils;

import java.util.List;

public class MemoryWriteTaskAdapter extends RecyclerView.Adapter<MemoryWriteTaskAdapter.MemoryWriteTaskHolder>{

    private Context context;
    private List<ExerciseBean> listData;
    private MyItemClickListener myItemClickListener;

    /**
     * Returns the very list the adapter draws from, so choices made in the rows can be read back
     * through it.
     */
    public List<ExerciseBean> getMyResults() {
        return listData;
    }

    public MemoryWriteTaskAdapter(Context context, List<ExerciseBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    @NonNull
    @Override
    public MemoryWriteTaskHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_memory_write_task_list_view, parent, false);
        return new MemoryWriteTaskHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MemoryWriteTaskHolder holder, int position) {
        ExerciseBean exerciseBean = listData.get(position);
        // The heading uses the 1-based row number: position 0 passes "1" through
        // StringUtils.getString before it is wrapped in the surrounding text.
        holder.titleTv.setText("第" + StringUtils.getString(false, position + 1 + "") + "首");
        holder.nameTv.setText(exerciseBean.getTitle());
        holder.authorTv.setText(exerciseBean.getEra() + "." + exerciseBean.getAuthor());
        // Rows are recycled, so the empty-description branch must clear the text, or the previous
        // item's description would stay visible.
        if (!TextUtils.isEmpty(exerciseBean.getDescription())) {
            if (exerciseBean.getDescription().contains("\n")) {
                String replace;
                if (exerciseBean.getDescription().indexOf("\n") >= 0) {
                    // Each "\n" becomes "\r\n" before display. A description without a newline is
                    // shown unchanged in the else branch.
                    replace = exerciseBean.getDescription().replace("\n", "\r\n");
                    holder.contentTv.setText(replace);
                }
            } else {
                holder.contentTv.setText(exerciseBean.getDescription());
            }
        } else {
            holder.contentTv.setText("");
        }
        // Only a choose value of exactly 1 draws the selected icon. Every other value is drawn
        // unselected.
        if (exerciseBean.getChoose() == 1) {
            holder.selectIv.setImageResource(R.mipmap.yellow_selected);
        } else {
            holder.selectIv.setImageResource(R.mipmap.yellow_select);
        }
        holder.selectIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener captures this row's bean and position as they were at bind time. A
                // value of 1 becomes 0, and any other value becomes 1.
                if (exerciseBean.getChoose() == 1) {
                    exerciseBean.setChoose(0);
                } else {
                    exerciseBean.setChoose(1);
                }
                // Redraws every row, not just this one. The listener is called after the flag has
                // changed, so onItemClick sees the new value.
                notifyDataSetChanged();
                // Without a registered listener, a tap still toggles the flag and redraws.
                if (myItemClickListener != null)
                    myItemClickListener.onItemClick(v, exerciseBean, position, 0);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    class MemoryWriteTaskHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.select_iv)
        ImageView selectIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.author_tv)
        TextView authorTv;

        public MemoryWriteTaskHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClick(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    /**
     * Receives the tapped view, the row's bean, its bind-time position and a click code, which
     * this adapter always passes as 0.
     */
    public interface MyItemClickListener {
        void onItemClick(View view, ExerciseBean course, int position, int click);
    }

    public void selectAll() {
        // Sets every item's flag to 1 and redraws. On an empty list only the redraw happens.
        for (int i = 0; i < listData.size(); i++) {
            listData.get(i).setChoose(1);
        }
        notifyDataSetChanged();
    }

    public void selectNo() {
        for (int i = 0; i < listData.size(); i++) {
            listData.get(i).setChoose(0);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns false if any item has choose 0. Values other than 0 and 1 count as selected here
     * even though they are drawn unselected, and an empty list gives true.
     */
    public boolean isSelectAll() {
        boolean isSelectAll = true;
        for (int i=0; i<listData.size(); i++) {
            if (listData.get(i).getChoose() == 0) {
                isSelectAll = false;
            }
        }
        return isSelectAll;
    }
}
