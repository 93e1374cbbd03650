/*
 * Shows a list of users as rows, each with an avatar and a name, built from ErrorUserDTO entries.
 * onCreateViewHolder inflates the row layout. The holder binds its views through ButterKnife, and
 * onBindViewHolder fills them from the entry at the row's position. getItemCount and getMyResults
 * read the same list, so changes a caller makes to it appear after the adapter is notified.
 */
package com.galrovo.teacher.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.teacher.R;
import com.galrovo.teacher.bean.CheckQuestionsBean;
import com.galrovo.teacher.utils.LoadImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * describe : 已完成结果
 */
public class ExercisesCompleteInfoAdapter extends RecyclerView.Adapter<ExercisesCompleteInfoAdapter.ExercisesCompleteInfoHolder> {

    private Context context;
    private MyItemClickListener myItemClickListener;
    /**
     * The caller's list is stored as given, so it backs every row, and a null list makes
     * getItemCount throw.
     */
    private List<CheckQuestionsBean.ErrorUserDTO> listData;



    public ExercisesCompleteInfoAdapter(Context context, List<CheckQuestionsBean.ErrorUserDTO
            > listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public ExercisesCompleteInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout
                .item_exercises_complete_info_list_view, parent, false);
        return new ExercisesCompleteInfoHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindViewHolder(final ExercisesCompleteInfoHolder holder, final int position) {
        CheckQuestionsBean.ErrorUserDTO bean = listData.get(position);
        // Loading the avatar is left to LoadImageUtils, which gets this adapter's context, the
        // avatar value as returned and the target view.
        LoadImageUtils.loadImage(context, bean.getAvatar(), holder.avatarIv);
        holder.nameTv.setText(bean.getName());



    }


    @Override
    public int getItemCount() {
        return listData.size();
    }

    class ExercisesCompleteInfoHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.avatar_iv)
        CircleImageView avatarIv;
        @BindView(R.id.name_tv)
        TextView nameTv;

        public ExercisesCompleteInfoHolder(View itemView) {
            super(itemView);
            // Binding comes right after super, so the annotated fields are set before any
            // onBindViewHolder reads them.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Returns the live backing list, not a copy, so edits made through it change the rows once the
     * adapter is notified.
     */
    public List<CheckQuestionsBean.ErrorUserDTO> getMyResults() {
        return listData;
    }

    public interface MyItemClickListener {
        public void onItemClick(CheckQuestionsBean.ErrorUserDTO bean, int pos);
    }

    public void setOnItemClick(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }
}
