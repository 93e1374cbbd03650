/*
 * Lists comment groups, one row per TaskCommentBean. Each row has a select-all icon, the level
 * name, a count of ticked students out of the total, the comment text and a nested five-column
 * grid of students run by TaskCommentItemAdapter. Selection state lives in the beans themselves:
 * group and student flags are flipped in place, reported through MyItemClickListener, and then
 * every row is redrawn with notifyDataSetChanged. The list is kept as passed, so the caller sees
 * the same flags through getMyResults.
 */
package com.galrovo.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.teacher.R;
import com.galrovo.teacher.bean.TaskCommentBean;
import com.galrovo.teacher.bean.base.SelectHelper;
import com.galrovo.teacher.utils.CommonUtils;
import com.galrovo.teacher.utils.GridDividerItemDecoration;

import java.util.List;

public class TaskCommentAdapter extends RecyclerView.Adapter<TaskCommentAdapter.TaskCommentHolder> {
    private Context context;
    private List<TaskCommentBean> listData;
    public List<TaskCommentBean> getMyResults() {
        return listData;
    }
    private MyItemClickListener myItemClickListener;
    /**
     * Replaced on every bind, so it only refers to the inner adapter of the row bound last.
     */
    private TaskCommentItemAdapter itemAdapter;

    public TaskCommentAdapter(Context context, List<TaskCommentBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    @NonNull
    @Override
    public TaskCommentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_tas_comment_list_view, parent, false);
        return new TaskCommentHolder(inflate);
    }

    @Override
    public void onBindViewHolder(@NonNull TaskCommentHolder holder, int position) {

        TaskCommentBean bean = listData.get(position);

        holder.selectAllIv.setImageResource(bean.isSelect() ? R.mipmap.yellow_selected : R.mipmap.yellow_select);
        holder.nameTv.setText(bean.getLevel());

        // Counts ticked students for the label; for example, 3 ticked out of 8 passes 3 and 8 to
        // the format string.
        int selectValue = 0;
        for (int i = 0; i < bean.getUserVoList().size(); i++) {
            if (bean.getUserVoList().get(i).isSelect()) {
                selectValue++;
            }
        }

        holder.countTv.setText(context.getString(R.string.task_comment_select_text, selectValue, bean.getUserVoList().size()));
        holder.contentTv.setText(bean.getComment());
        holder.selectAllIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With an empty student list or no listener the tap does nothing, so a group
                // without students never gets its flag set here.
                if (myItemClickListener != null && bean.getUserVoList().size() > 0) {
                    // The group flag is flipped first, and the new value is then handed to
                    // SelectHelper for every student in the group.
                    bean.setSelect(!bean.isSelect());
                    List<TaskCommentBean.UserVoListDTO> list1 = bean.getUserVoList();
                    SelectHelper.selectAllSelectBeans(list1, bean.isSelect());
                    bean.setUserVoList(list1);
                    myItemClickListener.onLevelSelected(bean, position);
                    // Redrawing all rows refreshes the count label and rebuilds the nested grid
                    // from the updated flags.
                    notifyDataSetChanged();
                }
            }
        });
        // The inner adapter works on the group's own student list, so a student tap there changes
        // this bean's data directly.
        itemAdapter = new TaskCommentItemAdapter(context, bean.getUserVoList());
        holder.mRecyclerView.setAdapter(itemAdapter);
        itemAdapter.setOnItemClick(new TaskCommentItemAdapter.MyItemClickListener() {
            @Override
            public void onItemClick(TaskCommentBean.UserVoListDTO bean1, int position1) {
                List<TaskCommentBean.UserVoListDTO> list = bean.getUserVoList();
                list.set(position1, bean1);
                bean.setUserVoList(list);
                // The group flag is recomputed from the students through SelectHelper.isSelectAll
                // rather than toggled, so the icon follows the state of the students.
                bean.setSelect(SelectHelper.isSelectAll(bean.getUserVoList()));
                myItemClickListener.onStudentSelected(bean, position);
                notifyDataSetChanged();
            }
        });
        holder.contentTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Comment taps are forwarded only when a listener exists and the group has
                // students; the bean is passed on unchanged.
                if (myItemClickListener != null && bean.getUserVoList().size() > 0) {
                    myItemClickListener.onCommentClicked(bean, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    class TaskCommentHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.select_all_iv)
        ImageView selectAllIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.count_tv)
        TextView countTv;
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.m_RecyclerView)
        RecyclerView mRecyclerView;
        @BindView(R.id.line_view)
        View lineView;

        public TaskCommentHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // Each row's student grid has five columns with 4dp gaps, converted to pixels by
            // CommonUtils.dip2px and drawn in the transparent colour. This runs once per holder,
            // so decorations do not pile up when a holder is rebound.
            GridLayoutManager layoutManager = new GridLayoutManager(context, 5);
            mRecyclerView.setLayoutManager(layoutManager);
            GridDividerItemDecoration Decoration = new GridDividerItemDecoration(CommonUtils.dip2px(context, 4), context.getResources().getColor(R.color.transparent));
            mRecyclerView.addItemDecoration(Decoration);
        }
    }

    /**
     * The callbacks report a comment tap, a group toggle and a single student toggle. In both
     * toggle cases the bean already carries the new flags, and position is the group row's index
     * at bind time.
     */
    public interface MyItemClickListener {
        void onCommentClicked(TaskCommentBean bean, int position);

        void onLevelSelected(TaskCommentBean bean, int position);

        void onStudentSelected(TaskCommentBean bean, int position);
    }

    public void setOnItemClick(MyItemClickListener listener) {
        this.myItemClickListener = listener;
    }
}
