/*
 * Shows a vertical list with one row per unit. Each row has a unit label and its own nested
 * RecyclerView, which an ExtracurricularReadTaskItemAdapter fills with that unit's lessons. Clicks
 * in a nested list reach a single outer listener. The outer listener adds the row's own position,
 * so the receiver knows both which unit and which lesson was clicked.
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

public class ExtracurricularReadTaskAdapter extends RecyclerView.Adapter<ExtracurricularReadTaskAdapter.ExtracurricularReadTaskHolder> {

    private Context context;
    /**
     * Backing list shared with the caller and returned by getMyResults; item count and binding
     * read it directly.
     */
    private List<MultipleDefaultTaskBean> listData;

    private MyItemClickListener myItemClickListener;
    /**
     * Holds only the child adapter of the most recently bound row, since each bind replaces it.
     */
    private ExtracurricularReadTaskItemAdapter extracurricularReadTaskItemAdapter;

    public List<MultipleDefaultTaskBean> getMyResults() {
        return listData;
    }

    //构造方法
    public ExtracurricularReadTaskAdapter(Context context, List<MultipleDefaultTaskBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public ExtracurricularReadTaskHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_extracurricular_read_task_list_view, parent, false);
        return new ExtracurricularReadTaskHolder(view);
    }

    @Override
    public void onBindViewHolder(ExtracurricularReadTaskHolder holder, int position) {
        MultipleDefaultTaskBean dataBean = listData.get(position);
        // The unit number is concatenated to a string (unit 3 becomes "3") and passed through
        // StringUtils.getString before being wrapped in the fixed prefix and suffix.
        holder.nameTv.setText("第" + StringUtils.getString(false, dataBean.getUnit() + "") + "单元");
        // A fresh child adapter is built over the bean's own unit list on every bind, so selection
        // changes made by the child act on the same TaskUnitListBean objects this adapter's data
        // holds.
        extracurricularReadTaskItemAdapter = new ExtracurricularReadTaskItemAdapter(context, dataBean.getUnitList());
        holder.mRecyclerView.setAdapter(extracurricularReadTaskItemAdapter);
        extracurricularReadTaskItemAdapter.setOnItemClick(new ExtracurricularReadTaskItemAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View view, TaskUnitListBean extracurricularBean, int childPosition, int clickType) {
                // Only click types 0 and 1 are forwarded, each with the parent row index added;
                // any other type is dropped. The position is the one captured when this row was
                // bound.
                if (clickType == 0) {
                    if (myItemClickListener != null) {
                        myItemClickListener.onItemClick(view, extracurricularBean, position, childPosition, 0);
                    }
                } else if (clickType == 1) {
                    if (myItemClickListener != null) {
                        myItemClickListener.onItemClick(view, extracurricularBean, position, childPosition, 1);
                    }
                }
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

    //定义接口
    public interface MyItemClickListener {
        /**
         * firstPosition is the unit row, position is the lesson row inside it, and isSelect
         * carries the child's click type (0 or 1).
         */
        void onItemClick(View view, TaskUnitListBean extracurricularBean, int firstPosition, int position, int isSelect);
    }

    class ExtracurricularReadTaskHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name_tv)
        TextView nameTv;

        @BindView(R.id.m_RecyclerView)
        RecyclerView mRecyclerView;

        public ExtracurricularReadTaskHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Every holder gets its own LinearLayoutManager, vertical by default; the nested
            // RecyclerView lays out nothing until it has one.
            LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(context);
            mRecyclerView.setLayoutManager(mLinearLayoutManager);
        }
    }

}
