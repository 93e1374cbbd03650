/*
 * Lists reading tasks grouped by exercise type. Each ExerciseBean row shows its type name over a
 * nested ReadingTaskItemAdapter built from its result list. Clicks from the inner adapter are
 * passed to one outer listener with the row position added. selectAll and selectNo set the choose
 * flag on every ResultListBean in every row and then rebind all rows. isSelectAll and
 * getSelectList read those same flags back.
 */
package com.galrovo.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.teacher.R;
import com.galrovo.teacher.bean.ExerciseBean;
import com.galrovo.teacher.bean.ResultListBean;

import java.util.List;

public class ReadingTaskAdapter extends RecyclerView.Adapter<ReadingTaskAdapter.ReadingTaskHolder> {

    private List<ExerciseBean> listData;
    private Context context;
    private ReadingTaskItemAdapter readingTaskItemAdapter;
    private MyItemClickListener myItemClickListener;

    /**
     * Gets the tapped view, the result bean and the outer row position. It then gets the two
     * indices from the inner adapter, unchanged.
     */
    public interface MyItemClickListener {
        public void onItemClick(View view, ResultListBean item, int position, int pos, int index);
    }

    public List<ExerciseBean> getMyResults() {
        return listData;
    }

    public ReadingTaskAdapter(Context context, List<ExerciseBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    class ReadingTaskHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.type_tv)
        TextView typeTv;
        @BindView(R.id.m_RecyclerView)
        RecyclerView mRecyclerView;

        public ReadingTaskHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            //设置管理器
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
            mRecyclerView.setLayoutManager(mLayoutManager);
        }
    }

    @Override
    public ReadingTaskHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.item_reading_task_list_view, viewGroup, false);
        ReadingTaskHolder holder = new ReadingTaskHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ReadingTaskHolder viewHolder, int position) {
        ExerciseBean exerciseBean = listData.get(position);
        viewHolder.typeTv.setText(exerciseBean.getTypeName());

        readingTaskItemAdapter = new ReadingTaskItemAdapter(context, exerciseBean.getResultList());
        viewHolder.mRecyclerView.setAdapter(readingTaskItemAdapter);
        // Adds this row's bind-time position in front of the inner adapter's indices. The outer
        // listener is read at click time.
        readingTaskItemAdapter.setOnItemClick(new ReadingTaskItemAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, ResultListBean item, int pos, int index) {
                if (myItemClickListener != null)
                    myItemClickListener.onItemClick(view, item, position, pos, index);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public void setOnItemClick(MyItemClickListener listener) {
        this.myItemClickListener = listener;
    }

    /**
     * Sets choose to 1 on every result of every row. notifyDataSetChanged then makes the rows
     * rebind, which creates new inner adapters over the updated lists.
     */
    public void selectAll() {
        for (int j = 0; j < listData.size(); j++) {
            for (int i = 0; i < listData.get(j).getResultList().size(); i++) {
                listData.get(j).getResultList().get(i).setChoose(1);
            }
        }
        notifyDataSetChanged();
    }

    public void selectNo() {
        for (int j = 0; j < listData.size(); j++) {
            for (int i = 0; i < listData.get(j).getResultList().size(); i++) {
                listData.get(j).getResultList().get(i).setChoose(0);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * True only if no result anywhere has choose equal to 0, so any non-zero value counts as
     * chosen. An empty list, or rows with empty result lists, give true. The loops do not stop at
     * the first 0, but the result is the same.
     */
    public boolean isSelectAll() {
        boolean selectAll = true;
        for (int j = 0; j < listData.size(); j++) {
            for (int i = 0; i < listData.get(j).getResultList().size(); i++) {
                if (listData.get(j).getResultList().get(i).getChoose() == 0) {
                    selectAll = false;
                }
            }
        }
        return selectAll;
    }

    /**
     * Applies the same test as isSelectAll, returning false as soon as any result has choose 0 and
     * true otherwise, including when there are no results at all.
     */
    public boolean getSelectList() {
        boolean boo = true;
        for (int j = 0; j < listData.size(); j++) {
            for (int i = 0; i < listData.get(j).getResultList().size(); i++) {
                if (listData.get(j).getResultList().get(i).getChoose() == 0) {
                    boo = false;
                }
            }
        }
        return boo;
    }

}
