/*
 * Lists the lessons of one reading-evaluation unit. Each row shows the lesson name and, when
 * present, its top score. The whole row is clickable and reports the bean and its position to the
 * listener set through setOnItemClick. ReadingEvaluationAdapter uses this as its nested list and
 * forwards those clicks outward.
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
import com.galrovo.teacher.bean.TaskUnitListBean;

import java.util.List;

public class ReadingEvaluationItemAdapter extends RecyclerView.Adapter<ReadingEvaluationItemAdapter.ReadingEvaluationItemHolder> {

    private List<TaskUnitListBean> listData;
    private Context context;
    private MyItemClickListener myItemClickListener;

    public interface MyItemClickListener {
        public void onItemClick(View view, TaskUnitListBean item, int position);
    }

    public List<TaskUnitListBean> getMyResults() {
        return listData;
    }

    public ReadingEvaluationItemAdapter(Context context, List<TaskUnitListBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    class ReadingEvaluationItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.score_tv)
        TextView scoreTv;
        @BindView(R.id.line_view)
        View lineView;

        public ReadingEvaluationItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @Override
    public ReadingEvaluationItemHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.item_reading_evaluation_list_item_view, viewGroup, false);
        ReadingEvaluationItemHolder holder = new ReadingEvaluationItemHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ReadingEvaluationItemHolder viewHolder, int position) {
        TaskUnitListBean taskUnitListBean = listData.get(position);
        viewHolder.nameTv.setText(taskUnitListBean.getLessonName());
        // A null score gives an empty string, so a reused row never keeps an earlier row's score.
        // Otherwise the value is appended to a fixed prefix, for example 最高分90 for a score of 90.
        viewHolder.scoreTv.setText(taskUnitListBean.getScore() != null ? "最高分" + taskUnitListBean.getScore() : "");

        // The listener is read when the click happens, and position is the value captured at bind
        // time.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myItemClickListener != null)
                    myItemClickListener.onItemClick(v, taskUnitListBean, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Keeps a single listener. A later call replaces it.
     */
    public void setOnItemClick(MyItemClickListener listener) {
        this.myItemClickListener = listener;
    }

}
