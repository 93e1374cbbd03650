/*
 * Shows the pairs of a matching exercise, one row per TaskItemLinkBean, with the left side as text
 * or as an image and the right side always as text. The questionType string, fixed for the
 * adapter, picks the left-side form for every row. Exactly "TEXT" means text, and anything else
 * sends the left content to LoadImageUtils as an image source. getMyResults returns the same list
 * the adapter displays.
 */
package com.galrovo.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.teacher.R;
import com.galrovo.teacher.bean.TaskItemLinkBean;
import com.galrovo.teacher.utils.LoadImageUtils;
import com.galrovo.teacher.utils.StringUtils;
import com.galrovo.teacher.widget.MLImageView;

import java.util.List;

public class ExercisesTaskItemLinkAdapter extends RecyclerView.Adapter<ExercisesTaskItemLinkAdapter.ExercisesTaskItemLinkHolder> {


    private Context                context;
    private List<TaskItemLinkBean> listData;
    private String                 questionType;

    /**
     * 获取当前的数据列表
     */
    public List<TaskItemLinkBean> getMyResults() {
        return listData;
    }

    public ExercisesTaskItemLinkAdapter(Context context, List<TaskItemLinkBean> listData, String questionType) {
        this.context = context;
        this.listData = listData;
        this.questionType = questionType;
    }


    @NonNull
    @Override
    public ExercisesTaskItemLinkHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_text_exercise_task_link_item_list_view, parent, false);
        return new ExercisesTaskItemLinkHolder(view); //实例化ViewHolder

    }

    @Override
    public void onBindViewHolder(@NonNull ExercisesTaskItemLinkHolder holder, int position) {
        TaskItemLinkBean bean = listData.get(position);
        // Both branches set the visibility of leftLayout and leftTv because a recycled row may
        // last have shown the other form; equals is case-sensitive, so "text" takes the image
        // branch.
        if (questionType.equals("TEXT")) {
            holder.leftLayout.setVisibility(View.GONE);
            holder.leftTv.setVisibility(View.VISIBLE);
            StringUtils.getRanges(holder.leftTv, bean.getLeftContent());
        } else {
            holder.leftLayout.setVisibility(View.VISIBLE);
            holder.leftTv.setVisibility(View.GONE);
            LoadImageUtils.loadCenterCropImage(context, bean.getLeftContent(), holder.leftIv);
        }
        // The right column goes through StringUtils.getRanges for every row, whatever questionType
        // is.
        StringUtils.getRanges(holder.rightTv, bean.getRightContent());
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    class ExercisesTaskItemLinkHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.left_tv)
        TextView       leftTv;
        @BindView(R.id.left_iv)
        MLImageView    leftIv;
        @BindView(R.id.left_layout)
        RelativeLayout leftLayout;
        @BindView(R.id.right_tv)
        TextView       rightTv;

        public ExercisesTaskItemLinkHolder(View itemView) {
            super(itemView);
            // Binding in the constructor means each holder looks up its views once, not on every
            // bind.
            ButterKnife.bind(this, itemView);
        }
    }
}
