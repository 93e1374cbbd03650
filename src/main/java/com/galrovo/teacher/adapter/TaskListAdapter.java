/*
 * Shows the default task types as a RecyclerView list in which each row has a name, total and
 * chosen counts, and a toggle button. onBindViewHolder fills a row from the DefaultTaskBean at its
 * position and attaches two click handlers. The toggle flips the bean's select flag in the shared
 * list and redraws, and both the toggle and the whole row report to the single MyItemClickListener
 * with a type code. The list is held by reference, so getMyResults returns the same list whose
 * flags the toggle changes.
 */
package com.galrovo.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.teacher.R;
import com.galrovo.teacher.bean.DefaultTaskBean;

import java.util.List;

/**
 * 默认任务列表
 * 相关方法：
 * - getMyResults() ：获取本地数据列表
 * - setOnItemClick(MyItemClickListener myItemClickListener) ：设置点击回调
 *
 */
public class TaskListAdapter extends RecyclerView.Adapter<TaskListAdapter.TaskListHolder> {
private Context context;
/**
 * Kept as given by the constructor, not copied, so changes made by callers or by the toggle show
 * both here and through getMyResults.
 */
private List<DefaultTaskBean> listData;
private MyItemClickListener myItemClickListener;

public List<DefaultTaskBean> getMyResults() {
    return listData;
}

public TaskListAdapter(Context context, List<DefaultTaskBean> listData) {
    this.context = context;
    this.listData = listData;
}

@NonNull
@Override
public TaskListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View itemView = LayoutInflater.from(context).inflate(R.layout.item_task_list_view, parent, false);
    return new TaskListHolder(itemView);
}

@Override
public void onBindViewHolder(@NonNull TaskListHolder holder, int position) {
    DefaultTaskBean defaultTaskBean = listData.get(position);
    // The question type picks the unit word in both count texts: types 0 and 3 to 7 count in 段, 1
    // in 字, 2 in 字词 and 8 in 题. For example, a type 8 bean with allNum 10 and chooseNum 3 shows
    // 共10题 and 已选3题. Type 9 hides the bottom bar instead.
    if (defaultTaskBean.getQuestionType() == 0 || defaultTaskBean.getQuestionType() == 3 || defaultTaskBean.getQuestionType() == 4 || defaultTaskBean.getQuestionType() == 5 || defaultTaskBean.getQuestionType() == 6 || defaultTaskBean.getQuestionType() == 7) {
        holder.bottomLayout.setVisibility(View.VISIBLE);
        holder.totalCountTv.setText("共" + defaultTaskBean.getAllNum() + "段");
        holder.countTv.setText("已选"  + defaultTaskBean.getChooseNum() + "段");
    } else if (defaultTaskBean.getQuestionType() == 1) {
        holder.bottomLayout.setVisibility(View.VISIBLE);
        holder.totalCountTv.setText("共" + defaultTaskBean.getAllNum() + "字");
        holder.countTv.setText("已选"  + defaultTaskBean.getChooseNum() + "字");
    } else if (defaultTaskBean.getQuestionType() == 2) {
        holder.bottomLayout.setVisibility(View.VISIBLE);
        holder.totalCountTv.setText("共" + defaultTaskBean.getAllNum() + "字词");
        holder.countTv.setText("已选"  + defaultTaskBean.getChooseNum() + "字词");
    } else if (defaultTaskBean.getQuestionType() == 8) {
        holder.bottomLayout.setVisibility(View.VISIBLE);
        holder.totalCountTv.setText("共" + defaultTaskBean.getAllNum() + "题");
        holder.countTv.setText("已选"  + defaultTaskBean.getChooseNum() + "题");
    } else if (defaultTaskBean.getQuestionType() == 9) {
        holder.bottomLayout.setVisibility(View.GONE);
    }
    holder.taskNameTv.setText(defaultTaskBean.getTypeName());
    // The select flag drives the toggle's look: a selected row shows the minus icon with 移除, and
    // an unselected one shows the add icon with 选入.
    if (defaultTaskBean.isSelect()) {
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
        public void onClick(View v) {
            // The flag flips only while chooseNum is above zero, so a row with nothing chosen
            // stays unselected, although the listener below still receives type 1.
            // notifyDataSetChanged rebinds every row so the new toggle look appears.
            if (defaultTaskBean.getChooseNum() > 0) {
                listData.get(position).setSelect(!defaultTaskBean.isSelect());
                notifyDataSetChanged();
            }
            if (myItemClickListener != null) {
                myItemClickListener.onItemClick(v, defaultTaskBean, position,1);
            }
        }
    });
    // A tap anywhere else on the row reports type 0, which lets the listener tell row taps apart
    // from toggle taps (type 1).
    holder.itemView.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (myItemClickListener != null) {
                myItemClickListener.onItemClick(v, defaultTaskBean, position, 0);
            }
        }
    });
}

@Override
public int getItemCount() {
    return listData.size();
}

class TaskListHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.task_name_tv)
    TextView taskNameTv;
    @BindView(R.id.total_count_tv)
    TextView totalCountTv;
    @BindView(R.id.count_tv)
    TextView countTv;
    @BindView(R.id.select_iv)
    ImageView selectIv;
    @BindView(R.id.select_tv)
    TextView selectTv;
    @BindView(R.id.select_layout)
    LinearLayout selectLayout;
    @BindView(R.id.bottom_layout)
    LinearLayout bottomLayout;

    public TaskListHolder(@NonNull View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}

/**
 * Receives the tapped view, the row's bean, the position captured at bind time, and the type code:
 * 0 for a row tap, 1 for a toggle tap.
 */
public interface MyItemClickListener {
    void onItemClick(View v, DefaultTaskBean defaultTaskBean, int position, int type);
}

public void setOnItemClick(MyItemClickListener myItemClickListener) {
    this.myItemClickListener = myItemClickListener;
}
}
