/*
 * Lists the lessons of one unit. Each row shows the lesson name, a selection icon and a flow of
 * tags. The tags are only the selected entries of the lesson's single list. Tapping the icon flips
 * the lesson's select flag in place, redraws the list and reports click type 0. Tapping anywhere
 * else on the row reports type 1 without changing any state.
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
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ExtracurricularReadTaskItemAdapter extends RecyclerView.Adapter<ExtracurricularReadTaskItemAdapter.ExtracurricularReadTaskItemHolder> {

    private Context context;
    private List<TaskUnitListBean> listData;

    private MyItemClickListener myItemClickListener;

    public List<TaskUnitListBean> getMyResults() {
        return listData;
    }

    //构造方法
    public ExtracurricularReadTaskItemAdapter(Context context, List<TaskUnitListBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public ExtracurricularReadTaskItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_extracurricular_read_task_item_list_view, parent, false);
        return new ExtracurricularReadTaskItemHolder(view);
    }

    @Override
    public void onBindViewHolder(ExtracurricularReadTaskItemHolder holder, int position) {
        TaskUnitListBean dataBean = listData.get(position);
        holder.nameTv.setText(dataBean.getLessonName());
        // The icon reflects the bean's current flag on every bind, so after a toggle and redraw it
        // switches image.
        if (dataBean.isSelect()) {
            holder.selectIv.setImageResource(R.mipmap.yellow_selected);
        } else {
            holder.selectIv.setImageResource(R.mipmap.yellow_select);
        }
        // Keeps only entries whose isSelect is true. For example, singleList [A selected, B not, C
        // selected] gives tags A and C, and a list with nothing selected leaves the flow layout
        // empty.
        List<DefaultTaskBean> list = new ArrayList<>();
        for (int i = 0; i < dataBean.getSingleList().size(); i++) {
            if (dataBean.getSingleList().get(i).isSelect()) {
                list.add(dataBean.getSingleList().get(i));
            }
        }
        holder.taskFlowlayout.setAdapter(new TagAdapter<DefaultTaskBean>(list) {
            @Override
            public View getView(FlowLayout parent, int position, DefaultTaskBean bean) {
                // Each tag is inflated against the flow layout without attaching, so the layout
                // params come from it while TagFlowLayout adds the view itself.
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.text_task_tv_flowlayout,
                        holder.taskFlowlayout, false);
                tv.setText(bean.getTypeName());
                return tv;
            }
        });
        holder.selectIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is flipped on the bean object in the list, then notifyDataSetChanged
                // rebinds every row so the icon updates before the listener is told.
                dataBean.setSelect(!dataBean.isSelect());
                notifyDataSetChanged();
                if (myItemClickListener != null) {
                    myItemClickListener.onItemClick(v, dataBean, position, 0);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myItemClickListener != null) {
                    // Row click passes type 1 and leaves the selection flag untouched.
                    myItemClickListener.onItemClick(v, dataBean, position, 1);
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
         * isSelect is the click type: 0 after the select icon toggles, 1 for a plain row tap.
         */
        void onItemClick(View view, TaskUnitListBean extracurricularBean, int position, int isSelect);
    }

    class ExtracurricularReadTaskItemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.task_flowlayout)
        TagFlowLayout taskFlowlayout;
        @BindView(R.id.select_iv)
        ImageView selectIv;

        public ExtracurricularReadTaskItemHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
