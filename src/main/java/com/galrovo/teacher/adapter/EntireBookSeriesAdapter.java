/*
 * Shows one RecyclerView row per book: a center-cropped cover, the name, word and reader counts,
 * an expected reading time, the task cycle, and a badge that appears only for required books. Data
 * comes from the list given to the constructor, kept by reference. A tap reports the view, the
 * book, its position and a type of 0 to the listener from setOnItemClick, read at click time.
 */
package com.galrovo.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.teacher.R;
import com.galrovo.teacher.bean.OverallBookListBean;
import com.galrovo.teacher.utils.LoadImageUtils;
import com.galrovo.teacher.utils.TimeUtil;

import java.util.List;

public class EntireBookSeriesAdapter extends RecyclerView.Adapter<EntireBookSeriesAdapter.EntireBookSeriesHolder> {

    private Context context;
    private List<OverallBookListBean> listData;

    private EntireBookSeriesAdapter.MyItemClickListener myItemClickListener;

    public List<OverallBookListBean> getMyResults() {
        return listData;
    }

    public EntireBookSeriesAdapter(Context context, List<OverallBookListBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public EntireBookSeriesAdapter.EntireBookSeriesHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_entire_book_series_list_view, parent,false);
        return new EntireBookSeriesAdapter.EntireBookSeriesHolder(convertView);
    }

    @Override
    public void onBindViewHolder(EntireBookSeriesAdapter.EntireBookSeriesHolder holder, int position) {

        OverallBookListBean listBean = listData.get(position);

        LoadImageUtils.loadCenterCropImage(context, listBean.getImage(), holder.bookIv);

        holder.nameTv.setText(listBean.getName());
        // The count line is built by concatenating fixed Chinese text with the word count and read
        // count, not from string resources.
        holder.readCountTv.setText(listBean.getWordCount() + "字·已有" + listBean.getReadNum() + "人阅读");
        // The 60L factors make the multiplication long, so the value is multiplied by 3600 without
        // int overflow before formatting. For example, 2 becomes 7200.
        holder.durationTv.setText("预计阅读时长：" + TimeUtil.formatTimeS(listBean.getReadExpectTime() * 60L * 60L));
        holder.periodTv.setText("任务周期：" + listBean.getCycle());

        // Only a value of 1 shows the badge. Every other value hides it, and both branches are
        // needed because holders are recycled.
        if(listBean.getMust() == 1) {
            holder.statusTv.setVisibility(View.VISIBLE);
        } else {
            holder.statusTv.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myItemClickListener != null)
                    myItemClickListener.onItemClick(v, listBean, position, 0);
            }
        });
    }




    @Override
    public int getItemCount() {
        return listData.size();
    }


    /**
     * Holds the six row views. Their fields are filled by ButterKnife.bind in the constructor.
     */
    class EntireBookSeriesHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.book_iv)
        ImageView bookIv;
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.status_tv)
        TextView statusTv;
        @BindView(R.id.read_count_tv)
        TextView readCountTv;
        @BindView(R.id.duration_tv)
        TextView durationTv;
        @BindView(R.id.period_tv)
        TextView periodTv;


        public EntireBookSeriesHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    public void setOnItemClick(EntireBookSeriesAdapter.MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    public interface MyItemClickListener {
        void onItemClick(View view, OverallBookListBean overallBookListBean, int position, int type);
    }
}
