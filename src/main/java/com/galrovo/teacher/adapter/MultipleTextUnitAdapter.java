/*
 * Shows units as rows, each with a unit title and a nested vertical list of TaskUnitListBean rows
 * drawn by a MultipleTextAdapter. Each bind builds a fresh child adapter over that unit's list. It
 * relays the child's clicks to this adapter's listener, adding the unit position to the child
 * position and type. selectAll and selectNo walk every unit's list, set each bean's select flag,
 * then redraw. The redraw rebinds each unit and so recreates its child adapter over the updated
 * beans.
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

public class MultipleTextUnitAdapter extends RecyclerView.Adapter<MultipleTextUnitAdapter.MultipleTextUnitHolder> {
    private Context context;
    private List<MultipleDefaultTaskBean> listData;
    /**
     * Holds only the child adapter from the most recent bind; each row's RecyclerView keeps its
     * own.
     */
    private MultipleTextAdapter multipleTextAdapter;
    private MyItemClickListener myItemClickListener;

    public List<MultipleDefaultTaskBean> getMyResults() {
        return listData;
    }

    public MultipleTextUnitAdapter(Context context, List<MultipleDefaultTaskBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public MultipleTextUnitHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_multip_text_unit_list_view,
                viewGroup, false);

        return new MultipleTextUnitHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MultipleTextUnitHolder holder, final int position) {
        //赋值
        MultipleDefaultTaskBean dataBean = listData.get(position);
        // The unit number is turned into a string and passed through StringUtils.getString before
        // being placed in the title.
        holder.nameTv.setText("第" + StringUtils.getString(false, dataBean.getUnit() + "") + "单元");


        // A new child adapter per bind keeps a reused holder from showing the previous unit's
        // tasks.
        multipleTextAdapter = new MultipleTextAdapter(context, dataBean.getUnitList());

        holder.mRecyclerView.setAdapter(multipleTextAdapter);

        // Types 0 and 1 are forwarded with this row's position as the unit index and cPosition as
        // the task index; any other type is dropped.
        multipleTextAdapter.setOnItemClick(new MultipleTextAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(View v, TaskUnitListBean unitListBean, int cPosition, int type) {
                if (type == 0) {
                    if (myItemClickListener != null) {
                        myItemClickListener.onItemClick(v, unitListBean, position, cPosition, 0);
                    }
                } else if (type == 1) {
                    if (myItemClickListener != null) {
                        myItemClickListener.onItemClick(v, unitListBean, position, cPosition, 1);
                    }
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    class MultipleTextUnitHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.m_RecyclerView)
        RecyclerView mRecyclerView;

        public MultipleTextUnitHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The nested list gets its layout manager once, when the holder is created, so binds
            // only swap the adapter.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);

            mRecyclerView.setLayoutManager(layoutManager);
        }
    }

    public void setOnItemClick(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    /**
     * position is the unit row and cPosition the task row inside it; type is 0 or 1 as reported by
     * MultipleTextAdapter.
     */
    public interface MyItemClickListener {
        /**
         * Item中子布局点击事件
         *
         * @param v
         * @param position
         * @param type
         */
        void onItemClick(View v, TaskUnitListBean unitListBean, int position, int cPosition, int type);
    }

    /**
     * 全选
     */
    public void selectAll() {
        // Sets select on every task unit of every unit. For two units holding 3 and 2 entries,
        // five beans change.
        for (int i = 0; i < listData.size(); i++) {
            for (int j = 0; j < listData.get(i).getUnitList().size(); j++) {
                listData.get(i).getUnitList().get(j).setSelect(true);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * 全取消
     */
    public void selectNo() {
        // Same walk as selectAll with false; the full redraw then resets every icon to the
        // unselected image.
        for (int i = 0; i < listData.size(); i++) {
            for (int j = 0; j < listData.get(i).getUnitList().size(); j++) {
                listData.get(i).getUnitList().get(j).setSelect(false);
            }
        }
        notifyDataSetChanged();
    }
}
