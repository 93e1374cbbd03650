/*
 * Lists recommended unit-test tasks and lets the user toggle each one in or out of a selection.
 * The selection lives in each UnitTestingTaskBean's select flag inside the list passed to the
 * constructor. getMyResults returns that same list object, so callers read the choices straight
 * from the beans. onBindViewHolder draws the row from that flag and wires two clicks: the select
 * control reports type 1 and the whole row reports type 0.
 */
package com.galrovo.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.teacher.R;
import com.galrovo.teacher.bean.UnitTestingTaskBean;
import com.galrovo.teacher.utils.TimeUtil;

import java.util.List;

/**
 * 单元检测--推荐任务列表：点击条目查看(type 0)，选入/移除(type 1)
 */
public class SingleUnitTestingAdapter extends RecyclerView.Adapter<SingleUnitTestingAdapter.SingleUnitTestingHolder> {
    private Context context;
    private List<UnitTestingTaskBean> listData;
    private MyItemClickListener myItemClickListener;

    public List<UnitTestingTaskBean> getMyResults() {
        return listData;
    }

    public SingleUnitTestingAdapter(Context context, List<UnitTestingTaskBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public SingleUnitTestingHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_single_unit_testing_list_view,
                viewGroup, false);

        return new SingleUnitTestingHolder(itemView);
    }

    @Override
    public void onBindViewHolder(SingleUnitTestingHolder holder, final int position) {
        final UnitTestingTaskBean unitTestingTaskBean = listData.get(position);
        holder.nameTv.setText(unitTestingTaskBean.getName());
        holder.countTv.setText("推荐习题:" + unitTestingTaskBean.getNum() + "题");
        holder.timeTv.setText("预计:" + TimeUtil.formatTimeS(unitTestingTaskBean.getExpectTime()));
        // The selected state shows the minus icon and "移除" on one background; the unselected state
        // shows the add icon and "选入" on the other. Both branches set all three views, because a
        // recycled holder keeps whatever the previous row set.
        if (unitTestingTaskBean.isSelect()) {
            holder.selectLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_cfdb13f_r44_bg));
            holder.selectIv.setImageResource(R.mipmap.ic_white_minus);
            holder.selectTv.setText("移除");
        } else {
            holder.selectLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_c4b70ef_r44_bg));
            holder.selectIv.setImageResource(R.mipmap.ic_white_add);
            holder.selectTv.setText("选入");
        }
        holder.selectLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The flag flips even when no listener is set, and it flips before the callback.
                // The listener therefore already sees the new value: a bean that was unselected
                // arrives with isSelect() true.
                unitTestingTaskBean.setSelect(!unitTestingTaskBean.isSelect());
                // notifyDataSetChanged redraws every row, which is what repaints this row with its
                // new state.
                notifyDataSetChanged();
                if (myItemClickListener != null) {
                    myItemClickListener.onItemClick(view, unitTestingTaskBean, position, 1);
                }
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (myItemClickListener != null) {
                    // A row click only reports the bean with type 0 and leaves the selection
                    // unchanged.
                    myItemClickListener.onItemClick(view, unitTestingTaskBean, position, 0);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    class SingleUnitTestingHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.count_tv)
        TextView countTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.select_iv)
        ImageView selectIv;
        @BindView(R.id.select_tv)
        TextView selectTv;
        @BindView(R.id.select_layout)
        LinearLayout selectLayout;

        public SingleUnitTestingHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClick(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    public interface MyItemClickListener {
        /**
         * @param type 0 查看，1 选入/移除
         */
        void onItemClick(View view, UnitTestingTaskBean unitTestingTaskBean, int postion, int type);
    }
}
