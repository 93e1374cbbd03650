/*
 * Shows a RecyclerView list of activities, one ActivityListBean per row, reading straight from the
 * list passed to the constructor. onBindViewHolder fills each row: a center-cropped image, a
 * status badge, the title, the time and a student count. The int type chooses whether a recommend
 * button is shown. Taps on a row or on its image go to the listener set through setOnItemClick.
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
import com.galrovo.teacher.bean.ActivityListBean;
import com.galrovo.teacher.utils.LoadImageUtils;
import com.galrovo.teacher.widget.MLImageView;

import java.util.List;

public class ActivitiesAdapter extends RecyclerView.Adapter<ActivitiesAdapter.ActivitiesHolder> {

    private Context context;
    private List<ActivityListBean> listData;
    private MyItemClickListener myItemClickListener;
    /**
     * Display mode: 0 shows the recommend layout and 1 hides it. Any other value leaves the
     * layout's visibility untouched.
     */
    private int type;

    public ActivitiesAdapter(Context context, List<ActivityListBean> listData, int type) {
        this.context = context;
        this.listData = listData;
        this.type = type;
    }

    /**
     * Returns the same list object the adapter reads from, not a copy. Changes made through it
     * appear after the adapter is notified.
     */
    public List<ActivityListBean> getMyResults() {
        return listData;
    }

    class ActivitiesHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.my_activity_iv)
        MLImageView activityIv;
        @BindView(R.id.zan_iv)
        ImageView zanIv;
        @BindView(R.id.zan_tv)
        TextView zanTv;
        @BindView(R.id.zan_layout)
        LinearLayout zanLayout;
        @BindView(R.id.status_tv)
        TextView statusTv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.date_tv)
        TextView dateTv;
        @BindView(R.id.count_tv)
        TextView countTv;

        public ActivitiesHolder(View view) {
            super(view);
            // Fills the @BindView fields from this row view. The lookups are done by the matching
            // ViewBinding class.
            ButterKnife.bind(this, view);
        }
    }


    @NonNull
    @Override
    public ActivitiesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Passing attachToRoot false lets the RecyclerView attach the row itself while the
        // parent's layout params still apply.
        View view = LayoutInflater.from(context).inflate(R.layout.item_activities_list_view, parent, false);
        return new ActivitiesHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ActivitiesHolder holder, int position) {
        ActivityListBean activityListBean = listData.get(position);
        LoadImageUtils.loadCenterCropImage(context, activityListBean.getImage(), holder.activityIv);
        if (type == 0) {
            holder.zanLayout.setVisibility(View.VISIBLE);
            //"recommend":0,//1表示已推荐
            if (activityListBean.getRecommend() == 0) {
                holder.zanLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_c4b70ef_half_r8_r4_bg));
                holder.zanIv.setImageResource(R.mipmap.ic_activity_zan_light);
                holder.zanTv.setTextColor(context.getResources().getColor(R.color.color_white));
                holder.zanTv.setText("推荐给学生");
            } else if (activityListBean.getRecommend() == 1) {
                holder.zanLayout.setBackground(context.getResources().getDrawable(R.drawable.shape_cf3f6fa_half_r8_r4_bg));
                holder.zanIv.setImageResource(R.mipmap.ic_activity_zan);
                holder.zanTv.setTextColor(context.getResources().getColor(R.color.color_999999));
                holder.zanTv.setText("已推荐");
            }
        } else if (type == 1) {
            holder.zanLayout.setVisibility(View.GONE);
        }
        //0,//0进行中，1已结束
        if (activityListBean.getType() == 0) {
            holder.statusTv.setBackground(context.getResources().getDrawable(R.drawable.shape_cfdb13f_r2_bg));
            holder.statusTv.setTextColor(context.getResources().getColor(R.color.color_white));
            holder.statusTv.setText("进行中");
        } else if (activityListBean.getType() == 1) {
            holder.statusTv.setBackground(context.getResources().getDrawable(R.drawable.shape_cf3f6fa_r2_bg));
            holder.statusTv.setTextColor(context.getResources().getColor(R.color.color_999999));
            holder.statusTv.setText("已结束");
        }
        holder.nameTv.setText(activityListBean.getTitle());
        holder.dateTv.setText(activityListBean.getTime());
        // For example, a student number of 3 gives "我有3名学生参加" ("3 of my students take part").
        holder.countTv.setText("我有" + activityListBean.getStudentNum() + "名学生参加");
        // The row and its image both pass action 0 with the same bean and position, so the
        // listener can tell them apart only by the View. The listener is called without a null
        // check, so setOnItemClick must run before the user can tap.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myItemClickListener.onItemClick(view, activityListBean, position, 0);
            }
        });
        holder.activityIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myItemClickListener.onItemClick(view, activityListBean, position, 0);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * 条目点击接口
     */
    public interface MyItemClickListener {
        /**
         * In this adapter, action is always 0.
         */
        void onItemClick(View v, ActivityListBean data, int position, int action);
    }

    /**
     * 条目点击监听器
     *
     * @param myItemClickListener
     */
    public void setOnItemClick(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }
}
