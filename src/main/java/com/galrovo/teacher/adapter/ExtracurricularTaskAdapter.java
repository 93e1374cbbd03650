/*
 * Shows outside tasks as rows of image, name and description. The image is loaded with center crop
 * from the bean's image value. Taps on the row and on the image both reach the single registered
 * listener with the same bean and position.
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
import com.galrovo.teacher.bean.OutSideTaskListBean;
import com.galrovo.teacher.utils.LoadImageUtils;
import com.galrovo.teacher.widget.MLImageView;

import java.util.List;

public class ExtracurricularTaskAdapter extends RecyclerView.Adapter<ExtracurricularTaskAdapter.ExtracurricularTaskHolder> {

    private Context context;
    /**
     * Backing list held by reference; getMyResults and getItemCount read the caller's list
     * directly.
     */
    private List<OutSideTaskListBean> listData;

    private MyItemClickListener myItemClickListener;

    public List<OutSideTaskListBean> getMyResults() {
        return listData;
    }

    //构造方法
    public ExtracurricularTaskAdapter(Context context, List<OutSideTaskListBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public ExtracurricularTaskHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_extracurricular_task_list_view, parent, false);
        return new ExtracurricularTaskHolder(view);
    }

    @Override
    public void onBindViewHolder(ExtracurricularTaskHolder holder, int position) {
        OutSideTaskListBean dataBean = listData.get(position);
        holder.nameTv.setText(dataBean.getName());
        holder.descTv.setText(dataBean.getDescribes());
        // Image loading is delegated to LoadImageUtils with center-crop scaling into the holder's
        // image view.
        LoadImageUtils.loadCenterCropImage(context, dataBean.getImage(), holder.taskIv);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myItemClickListener != null) {
                    // Row taps always pass 0 as the last argument.
                    myItemClickListener.onItemClick(v, dataBean, position, 0);
                }
            }
        });
        holder.taskIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myItemClickListener != null) {
                    // The image has its own listener, reporting the same arguments as a row tap,
                    // so either target leads to the same callback.
                    myItemClickListener.onItemClick(v, dataBean, position, 0);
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
         * From this adapter isSelect is always 0; the view argument tells the row tap and image
         * tap apart.
         */
        void onItemClick(View view, OutSideTaskListBean extracurricularBean, int position, int isSelect);
    }

    class ExtracurricularTaskHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.task_iv)
        MLImageView taskIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.desc_tv)
        TextView descTv;

        public ExtracurricularTaskHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
