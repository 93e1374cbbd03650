/*
 * Shows one row per UserListBean with a circular avatar, the name and a study count. The count is
 * coloured by whether the user met the finish standard. The adapter has no click handling; it only
 * renders the list given to its constructor, and getItemCount follows that list's size.
 */
package com.galrovo.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.teacher.R;
import com.galrovo.teacher.bean.UserListBean;
import com.galrovo.teacher.utils.LoadImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CheckDaysTaskAccuracyInfoAdapter extends RecyclerView.Adapter<CheckDaysTaskAccuracyInfoAdapter.CheckDaysTaskAccuracyInfoHolder> {

    private Context context;
    private List<UserListBean> listData;

    public CheckDaysTaskAccuracyInfoAdapter(Context context, List<UserListBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    /**
     * Hands back the backing list itself, so callers that edit it must notify the adapter.
     */
    public List<UserListBean> getMyResults() {
        return listData;
    }

    class CheckDaysTaskAccuracyInfoHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.avatar_iv)
        CircleImageView avatarIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.accuracy_tv)
        TextView accuracyTv;

        public CheckDaysTaskAccuracyInfoHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    @NonNull
    @Override
    public CheckDaysTaskAccuracyInfoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_check_days_task_accuracy_info_list_view, parent, false);
        return new CheckDaysTaskAccuracyInfoHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CheckDaysTaskAccuracyInfoHolder holder, int position) {
        UserListBean userListBean = listData.get(position);
        // The avatar goes through the circle-loading helper, unlike the other adapters, which use
        // plain or center-crop loading.
        LoadImageUtils.loadCircleImage(context, userListBean.getAvatar(), holder.avatarIv);
        holder.nameTv.setText(userListBean.getName());
        // For example, a study number of 5 shows "学习5次" ("studied 5 times").
        holder.accuracyTv.setText("学习" + userListBean.getStudyNum() + "次");
        //0，1  完成标准
        if (userListBean.getFinish() == 1) {
            holder.accuracyTv.setTextColor(context.getResources().getColor(R.color.color_01AF66));
        } else {
            holder.accuracyTv.setTextColor(context.getResources().getColor(R.color.color_FC3926));
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }
}
