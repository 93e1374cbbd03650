/*
 * Lists reading-evaluation units: one row per MultipleDefaultTaskBean, each showing a unit label
 * over a nested list of that unit's lessons. onBindViewHolder creates a
 * ReadingEvaluationItemAdapter for the row's unit list. It then forwards clicks from that inner
 * adapter to the single listener set through setOnItemClick, so an outer click handler only ever
 * sees lesson-level clicks. The nested list cannot scroll vertically.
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
import com.galrovo.teacher.bean.MultipleDefaultTaskBean;
import com.galrovo.teacher.bean.TaskUnitListBean;
import com.galrovo.teacher.utils.StringUtils;

import java.util.List;

public class ReadingEvaluationAdapter extends RecyclerView.Adapter<ReadingEvaluationAdapter.ReadingEvaluationHolder> {

    private List<MultipleDefaultTaskBean> listData;
    private Context context;
    /**
     * Overwritten on each bind, so it holds only the inner adapter created last.
     */
    private ReadingEvaluationItemAdapter readingEvaluationItemAdapter;
    private MyItemClickListener myItemClickListener;

    public interface MyItemClickListener {
        public void onItemClick(View view, TaskUnitListBean item, int position);
    }

    public List<MultipleDefaultTaskBean> getMyResults() {
        return listData;
    }

    public ReadingEvaluationAdapter(Context context, List<MultipleDefaultTaskBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    class ReadingEvaluationHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.m_RecyclerView)
        RecyclerView mRecyclerView;

        public ReadingEvaluationHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            //设置嵌套recycler不会自己动
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context) {
                @Override
                public boolean canScrollVertically() {
                    return false;
                }
            };
            mRecyclerView.setLayoutManager(linearLayoutManager);
        }
    }

    @Override
    public ReadingEvaluationHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater mInflater = LayoutInflater.from(context);
        View view = mInflater.inflate(R.layout.itemreading_evaluation_list_view, viewGroup, false);
        ReadingEvaluationHolder holder = new ReadingEvaluationHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ReadingEvaluationHolder viewHolder, int position) {
        MultipleDefaultTaskBean multipleDefaultTaskBean = listData.get(position);
        // The unit number is turned into a string, passed to StringUtils.getString with false, and
        // wrapped between the fixed texts 第 and 单元.
        viewHolder.nameTv.setText("第" + StringUtils.getString(false, multipleDefaultTaskBean.getUnit() + "") + "单元");
        readingEvaluationItemAdapter = new ReadingEvaluationItemAdapter(context, multipleDefaultTaskBean.getUnitList());
        viewHolder.mRecyclerView.setAdapter(readingEvaluationItemAdapter);
        // The forwarded position is the lesson's position inside this unit's inner list, not the
        // unit row's position. The outer listener is looked up at click time, so it may be set
        // after binding.
        readingEvaluationItemAdapter.setOnItemClick(new ReadingEvaluationItemAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, TaskUnitListBean item, int pos) {
                if (myItemClickListener != null)
                    myItemClickListener.onItemClick(view, item, pos);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * Replaces any earlier listener. Null makes forwarded clicks do nothing.
     */
    public void setOnItemClick(MyItemClickListener listener) {
        this.myItemClickListener = listener;
    }

}
