/*
 * Shows one row per TaskCorrectDetailBean, with an avatar, a user name and a correct-rate text
 * whose colour depends on whether the rate is exactly 100. The adapter holds the caller's list by
 * reference and reads it on each getItemCount and onBindViewHolder call. A row tap goes to the
 * listener set through setOnItemClick, if one is set. Holders get their views through
 * ButterKnife.bind, which relies on the matching ViewBinding class.
 */
package com.galrovo.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.teacher.R;
import com.galrovo.teacher.bean.TaskCorrectDetailBean;
import com.galrovo.teacher.utils.LoadImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

/**
 * listData must not be null, since getItemCount and onBindViewHolder dereference it without a
 * check.
 */
public class CheckEntireBookTaskAccuracyInfoAdapter extends RecyclerView.Adapter<CheckEntireBookTaskAccuracyInfoAdapter.CheckEntireBookTaskAccuracyInfoHolder> {
    private Context context;
    private List<TaskCorrectDetailBean> listData;
    private MyItemClickListener myItemClickListener;

    public List<TaskCorrectDetailBean> getMyResults() {
        return listData;
    }

    //自定义的一个接口，用来实现回调
    public interface MyItemClickListener{
        void onItemClick(TaskCorrectDetailBean bean, int position);
    }

    public CheckEntireBookTaskAccuracyInfoAdapter(Context context, List<TaskCorrectDetailBean> listData){
        this.context = context;
        this.listData = listData;
    }

    @Override
    public CheckEntireBookTaskAccuracyInfoHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Passing parent with attachToRoot false lets the row take the RecyclerView's layout
        // params without being added to it twice.
        View view = LayoutInflater.from(context).inflate(R.layout.item_check_entire_book_task_accuracy_info_list_view,parent,false);
        CheckEntireBookTaskAccuracyInfoHolder checkEntireBookTaskAccuracyInfoHolder= new CheckEntireBookTaskAccuracyInfoHolder(view);
        return checkEntireBookTaskAccuracyInfoHolder;
    }

    @Override
    public void onBindViewHolder(CheckEntireBookTaskAccuracyInfoHolder holder, final int position) {
        final TaskCorrectDetailBean bean = listData.get(position);
        //头像
        LoadImageUtils.loadImage(context,bean.getAvatar(),holder.avatarIv);
        //用户名称
        holder.nameTv.setText(bean.getUserName());
        //正确率
        holder.accuracyTv.setText(context.getString(R.string.check_entire_book_task_accuracy_info_percent_text,bean.getCorrect())+context.getString(R.string.percent_text));
        // The correct text is parsed as a double, so "100" and "100.0" both get color_01AF66 while
        // "99.5" gets color_FC3926. Text that does not parse throws NumberFormatException. Both
        // branches set a colour because a recycled holder keeps the colour of its last row.
        if(Double.parseDouble(bean.getCorrect()) == 100){
            holder.accuracyTv.setTextColor(context.getResources().getColor(R.color.color_01AF66));
        }else{
            holder.accuracyTv.setTextColor(context.getResources().getColor(R.color.color_FC3926));
        }

        // A new listener is attached on every bind and captures this bean and position. The
        // listener field is read only when the click happens, so calling setOnItemClick after
        // binding still takes effect.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myItemClickListener != null) {
                    myItemClickListener.onItemClick(bean,position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }


    //这个方法可以给这个自定义的adapter设置一个监听器
    public void setOnItemClick(MyItemClickListener myItemClickListener){
        this.myItemClickListener = myItemClickListener;
    }

    /**
     * Inner class, so each holder keeps a reference to its adapter.
     */
    class CheckEntireBookTaskAccuracyInfoHolder extends RecyclerView.ViewHolder{
        @BindView(R.id.avatar_iv)
        CircleImageView avatarIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.accuracy_tv)
        TextView accuracyTv;

        public CheckEntireBookTaskAccuracyInfoHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }
}
