/*
 * Shows TaskUnitListBean rows in a RecyclerView, each with a lesson name, a task count, a
 * formatted finish time, a select icon and a flow of tags for the chosen tasks. onCreateViewHolder
 * inflates the row and MultipleTextHolder binds its views. onBindViewHolder fills them from
 * listData and wires two click listeners. A tap on the icon flips the bean's select flag in place,
 * redraws the list and reports type 0 to the listener set through setOnItemClick. A tap elsewhere
 * on the row reports type 1 and changes no state.
 */
package com.galrovo.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.teacher.R;
import com.galrovo.teacher.bean.DefaultTaskBean;
import com.galrovo.teacher.bean.TaskUnitListBean;
import com.galrovo.teacher.utils.TimeUtil;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class MultipleTextAdapter extends RecyclerView.Adapter<MultipleTextAdapter.MultipleTextHolder> {
    private Context context;
    private List<TaskUnitListBean> listData;
    private MyItemClickListener myItemClickListener;

    /**
     * Returns the list passed to the constructor, so the caller sees any select flags that clicks
     * have toggled.
     */
    public List<TaskUnitListBean> getMyResults() {
        return listData;
    }

    public MultipleTextAdapter(Context context, List<TaskUnitListBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public MultipleTextHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_multip_text_list_view,
                viewGroup, false);

        return new MultipleTextHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MultipleTextHolder holder, final int position) {
        //赋值
        TaskUnitListBean unitListBean = listData.get(position);

        holder.nameTv.setText(unitListBean.getLessonName());
        // The count is the size of the whole single list, not just the selected tasks that appear
        // as tags below.
        holder.taskTv.setText("推荐" + unitListBean.getSingleList().size() + "个任务");
        holder.timeTv.setText("预计完成时间：" + TimeUtil.formatTimeS(unitListBean.getFinishTime()));
        if (unitListBean.isSelect()) {
            holder.selectIv.setImageResource(R.mipmap.yellow_selected);
        } else {
            holder.selectIv.setImageResource(R.mipmap.yellow_select);
        }
        // Only tasks that are selected and have a chooseNum above zero become tags. For example,
        // take three tasks: one selected with chooseNum 2, one selected with chooseNum 0 and one
        // unselected. That gives exactly one tag.
        List<DefaultTaskBean> mVals = new ArrayList<>();
        for (int i = 0; i < unitListBean.getSingleList().size(); i++) {
            if (unitListBean.getSingleList().get(i).isSelect() && unitListBean.getSingleList().get(i).getChooseNum() > 0) {
                mVals.add(unitListBean.getSingleList().get(i));
            }
        }
        // A new TagAdapter is set on every bind, so a reused holder shows the tags of its current
        // bean rather than those of the row it showed before.
        holder.taskFlowlayout.setAdapter(new TagAdapter<DefaultTaskBean>(mVals) {
            @Override
            public View getView(FlowLayout parent, int position, DefaultTaskBean s) {
                // Each tag is a TextView inflated from its own layout into the row's flow layout
                // and labelled with the task's type name.
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.text_task_tv_flowlayout,
                        holder.taskFlowlayout, false);

                tv.setText(s.getTypeName());
                return tv;
            }
        });
        holder.selectIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The bean is changed before notifyDataSetChanged so the rebind draws the new
                // icon; the listener then receives the already toggled bean.
                unitListBean.setSelect(!unitListBean.isSelect());
                notifyDataSetChanged();
                if (myItemClickListener != null) {
                    // Type 0 tells the listener the select icon was tapped; position is the value
                    // captured when this row was bound.
                    myItemClickListener.onItemClick(view, unitListBean, position, 0);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myItemClickListener != null) {
                    // Type 1 marks a tap on the rest of the row; the bean is passed unchanged.
                    myItemClickListener.onItemClick(view, unitListBean, position, 1);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    class MultipleTextHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.task_tv)
        TextView taskTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.task_flowlayout)
        TagFlowLayout taskFlowlayout;
        @BindView(R.id.select_iv)
        ImageView selectIv;

        public MultipleTextHolder(View view) {
            super(view);
            // Fills the annotated fields through the matching binding class; none of them may be
            // used before this call.
            ButterKnife.bind(this, view);

        }
    }

    public void setOnItemClick(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    /**
     * type is 0 for the select icon and 1 for the row itself, as passed by the two listeners in
     * onBindViewHolder.
     */
    public interface MyItemClickListener {
        /**
         * Item中子布局点击事件
         *
         * @param v
         * @param unitListBean
         * @param position
         * @param type
         */
        void onItemClick(View v, TaskUnitListBean unitListBean, int position, int type);
    }
}
