/*
 * Shows units as rows, each titled with its unit number and holding a nested vertical list of
 * UnitTestingTaskBean rows drawn by a MultipleUnitTestItemAdapter. Every bind creates a child
 * adapter over the unit's task list. It wraps the child's clicks so the listener set here gets the
 * unit position, the child position and the click type. The holder gives its nested RecyclerView a
 * LinearLayoutManager once at creation, before any adapter is attached.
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
import com.galrovo.teacher.bean.UnitTestingTaskBean;
import com.galrovo.teacher.bean.UnitTestingTaskListBean;
import com.galrovo.teacher.utils.StringUtils;

import java.util.List;

public class MultipleUnitTestingAdapter extends RecyclerView.Adapter<MultipleUnitTestingAdapter.MultipleUnitTestingHolder> {
    private Context context;
    private List<UnitTestingTaskListBean> listData;
    /**
     * Refers only to the child adapter from the latest bind; each row's nested list keeps its own
     * instance.
     */
    private MultipleUnitTestItemAdapter multipleUnitTestItemAdapter;
    private MyItemClickListener myItemClickListener;

    public List<UnitTestingTaskListBean> getMyResults() {
        return listData;
    }

    public MultipleUnitTestingAdapter(Context context, List<UnitTestingTaskListBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public MultipleUnitTestingHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_multip_unit_testing_list_view,
                viewGroup, false);

        return new MultipleUnitTestingHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MultipleUnitTestingHolder holder, final int position) {
        //赋值
        UnitTestingTaskListBean dataBean = listData.get(position);
        // The unit number is converted to a string and passed through StringUtils.getString before
        // being wrapped in the title text.
        holder.nameTv.setText("第" + StringUtils.getString(false, dataBean.getUnit() + "") + "单元");


        // A fresh child adapter per bind makes a reused holder show this unit's tasks instead of
        // the previous unit's.
        multipleUnitTestItemAdapter = new MultipleUnitTestItemAdapter(context, dataBean.getUnitTaskList());

        holder.mRecyclerView.setAdapter(multipleUnitTestItemAdapter);

        // Types 0 and 1 are forwarded with this row's position added; any other type from the
        // child is ignored.
        multipleUnitTestItemAdapter.setOnItemClick(new MultipleUnitTestItemAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View v, UnitTestingTaskBean unitTestingTaskBean, int cPosition, int type) {
                if (type == 0) {
                    if (myItemClickListener != null) {
                        myItemClickListener.onItemClick(v, unitTestingTaskBean, position, cPosition, 0);
                    }
                } else if (type == 1) {
                    if (myItemClickListener != null) {
                        myItemClickListener.onItemClick(v, unitTestingTaskBean, position, cPosition, 1);
                    }
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return listData.size();
    }

    class MultipleUnitTestingHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.m_RecyclerView)
        RecyclerView mRecyclerView;

        public MultipleUnitTestingHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Setting the layout manager here, once per holder, means binds only need to attach a
            // new adapter.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);

            mRecyclerView.setLayoutManager(layoutManager);
        }
    }

    public void setOnItemClick(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    /**
     * position is the unit row, cPosition the task row within it, and type 0 for the select button
     * or 1 for the row tap.
     */
    public interface MyItemClickListener {
        /**
         * Item中子布局点击事件
         *
         * @param v
         * @param position
         * @param type
         */
        void onItemClick(View v, UnitTestingTaskBean unitTestingTaskBean, int position, int cPosition, int type);
    }
}
