/*
 * Lists text-inventory exercises, one row per ExerciseBean, each with a title and that exercise's
 * result items. onBindViewHolder reads the bean's text-inventory type and, when it matches a known
 * value, shows one of two containers. Fallibility, polyphony, extend, match and conclude use a
 * nested vertical RecyclerView fed by a new TextInventoryTaskItemAdapter. Synonym and antonym use
 * a TagFlowLayout of two-word tiles. The holder sets the nested list's layout manager once at
 * creation, so binding only swaps adapters and visibility.
 */
package com.galrovo.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.teacher.R;
import com.galrovo.teacher.bean.ExerciseBean;
import com.galrovo.teacher.bean.ResultListBean;
import com.galrovo.teacher.utils.TextInventoryTaskStatus;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

public class TextInventoryTaskAdapter extends RecyclerView.Adapter<TextInventoryTaskAdapter.TextInventoryTaskHolder> {

    private Context context;
    /**
     * Held by reference; getMyResults hands back this same list.
     */
    private List<ExerciseBean> listData;
    private MyItemClickListener myItemClickListener;
    /**
     * Reassigned on each bind of a nested-list row, so it holds the item adapter of whichever row
     * was bound last, not one per row.
     */
    private TextInventoryTaskItemAdapter textInventoryTaskItemAdapter;

    public List<ExerciseBean> getMyResults() {
        return listData;
    }

    public TextInventoryTaskAdapter(Context context, List<ExerciseBean> list) {
        this.context = context;
        this.listData = list;
    }


    @Override
    public TextInventoryTaskHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.item_text_inventory_task_list_view, parent, false);
        return new TextInventoryTaskHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull TextInventoryTaskHolder holder, int position) {
        ExerciseBean bean = listData.get(position);
        // The branches compare the type against each TextInventoryTaskStatus value in turn. A type
        // matching none of them leaves both containers' visibility and content as the reused
        // holder last had them.
        holder.titleTv.setText(bean.getTypeName());

        /**
         * 易错字
         */
        if (bean.getTextInventoryType() == TextInventoryTaskStatus.FALLIBILITY.getValue()) {
            holder.flowLayout.setVisibility(View.GONE);
            holder.mRecyclerView.setVisibility(View.VISIBLE);
            // Creates a fresh item adapter on each bind, given the result list and the type value.
            // Setting it replaces whatever adapter the reused nested list held before.
            textInventoryTaskItemAdapter = new TextInventoryTaskItemAdapter(context, bean.getResultList(), bean.getTextInventoryType());
            holder.mRecyclerView.setAdapter(textInventoryTaskItemAdapter);
        }

        /**
         * 多音字
         */
        else if (bean.getTextInventoryType() == TextInventoryTaskStatus.POLYPHONY.getValue()) {
            holder.flowLayout.setVisibility(View.GONE);
            holder.mRecyclerView.setVisibility(View.VISIBLE);
            textInventoryTaskItemAdapter = new TextInventoryTaskItemAdapter(context, bean.getResultList(), bean.getTextInventoryType());
            holder.mRecyclerView.setAdapter(textInventoryTaskItemAdapter);
        }

        /**
         * 近义词
         */
        else if (bean.getTextInventoryType() == TextInventoryTaskStatus.SYNONYM.getValue()) {
            holder.flowLayout.setVisibility(View.VISIBLE);
            holder.mRecyclerView.setVisibility(View.GONE);
            // TagAdapter takes the result list, and TagFlowLayout asks getView for one tile per
            // item.
            holder.taskFlowlayout.setAdapter(new TagAdapter<ResultListBean>(bean.getResultList()) {
                @Override
                public View getView(FlowLayout parent, int position, ResultListBean bean) {
                    // Inflating against taskFlowlayout without attaching gives the tile that
                    // parent's layout params. The cast needs the layout's root to be a
                    // LinearLayout. The first word shows lessonContent and the second shows
                    // expand.
                    LinearLayout queue = (LinearLayout) LayoutInflater.from(context).
                            inflate(R.layout.text_inventory_word_task_tv_flowlayout, holder.taskFlowlayout, false);
                    TextView wordTv1 = queue.findViewById(R.id.word_tv_1);
                    TextView wordTv2 = queue.findViewById(R.id.word_tv_2);
                    wordTv1.setText(bean.getLessonContent());
                    wordTv2.setText(bean.getExpand());
                    return queue;
                }
            });
        }

        /**
         * 扩句
         */
        else if (bean.getTextInventoryType() == TextInventoryTaskStatus.EXTEND.getValue()) {
            // Extend, match and conclude take the same nested-list path as fallibility and
            // polyphony, differing only in the type value passed to the item adapter.
            holder.flowLayout.setVisibility(View.GONE);
            holder.mRecyclerView.setVisibility(View.VISIBLE);
            textInventoryTaskItemAdapter = new TextInventoryTaskItemAdapter(context, bean.getResultList(), bean.getTextInventoryType());
            holder.mRecyclerView.setAdapter(textInventoryTaskItemAdapter);
        }

        /**
         * 搭配
         */
        else if (bean.getTextInventoryType() == TextInventoryTaskStatus.MATCH.getValue()) {
            holder.flowLayout.setVisibility(View.GONE);
            holder.mRecyclerView.setVisibility(View.VISIBLE);
            textInventoryTaskItemAdapter = new TextInventoryTaskItemAdapter(context, bean.getResultList(), bean.getTextInventoryType());
            holder.mRecyclerView.setAdapter(textInventoryTaskItemAdapter);
        }

        /**
         * 归纳
         */
        else if (bean.getTextInventoryType() == TextInventoryTaskStatus.CONCLUDE.getValue()) {
            holder.flowLayout.setVisibility(View.GONE);
            holder.mRecyclerView.setVisibility(View.VISIBLE);
            textInventoryTaskItemAdapter = new TextInventoryTaskItemAdapter(context, bean.getResultList(), bean.getTextInventoryType());
            holder.mRecyclerView.setAdapter(textInventoryTaskItemAdapter);
        }

        /**
         * 反义词
         */
        else if (bean.getTextInventoryType() == TextInventoryTaskStatus.ANTONYM.getValue()) {
            // Antonym rows reuse the synonym tile layout, filling the two words from lessonContent
            // and expand in the same order.
            holder.flowLayout.setVisibility(View.VISIBLE);
            holder.mRecyclerView.setVisibility(View.GONE);
            holder.taskFlowlayout.setAdapter(new TagAdapter<ResultListBean>(bean.getResultList()) {
                @Override
                public View getView(FlowLayout parent, int position, ResultListBean bean) {
                    LinearLayout queue = (LinearLayout) LayoutInflater.from(context).
                            inflate(R.layout.text_inventory_word_task_tv_flowlayout, holder.taskFlowlayout, false);
                    TextView wordTv1 = queue.findViewById(R.id.word_tv_1);
                    TextView wordTv2 = queue.findViewById(R.id.word_tv_2);
                    wordTv1.setText(bean.getLessonContent());
                    wordTv2.setText(bean.getExpand());
                    return queue;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Reads listData directly, so an empty list shows no rows.
        return listData.size();
    }

    class TextInventoryTaskHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.m_RecyclerView)
        RecyclerView mRecyclerView;
        @BindView(R.id.task_flowlayout)
        TagFlowLayout taskFlowlayout;
        @BindView(R.id.flow_layout)
        LinearLayout flowLayout;

        /**
         * Runs once per created holder, so the nested list's layout manager is set only once;
         * context here is the enclosing adapter's field, reachable because the holder is an inner
         * class.
         */
        public TextInventoryTaskHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            //布局管理器
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(context);
            mRecyclerView.setLayoutManager(mLayoutManager);
        }
    }

    /**
     * Replaces any previously stored listener.
     */
    public void setOnItemClick(MyItemClickListener l) {
        myItemClickListener = l;
    }

    /**
     * Callback for a tap on a result item, carrying the tapped view, its ResultListBean and two
     * positions, parent first and then child.
     */
    public interface MyItemClickListener {
        void onItemClick(View v, ResultListBean bean, int parentPosition, int childPosition);
    }
}
