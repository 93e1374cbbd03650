/*
 * Shows class notifications, one row per ClassNoticeBean, with the title, the content, an optional
 * thumbnail, a publish status, the class name and the creation date. The image field holds either
 * one image reference or several joined by commas, and only the first one is loaded into the row.
 * Rows are recycled, so each branch sets visibility and colour explicitly instead of relying on
 * what the holder showed before. A tap on a row reports the bean with type 0 to an optional
 * listener.
 */
package com.galrovo.teacher.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.teacher.R;
import com.galrovo.teacher.bean.ClassNoticeBean;
import com.galrovo.teacher.utils.LoadImageUtils;
import com.galrovo.teacher.widget.MLImageView;

import java.util.List;

public class ClassNotificationAdapter extends RecyclerView.Adapter<ClassNotificationAdapter.ClassNotificationHolder> {
    private Context context;
    private List<ClassNoticeBean> listData;
    private MyItemClickListener myItemClickListener;

    public List<ClassNoticeBean> getMyResults() {
        return listData;
    }

    public ClassNotificationAdapter(Context context, List<ClassNoticeBean> trayItems) {
        this.context = context;
        this.listData = trayItems;
    }

    @Override
    public ClassNotificationHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_class_notification_list_view, parent, false);
        return new ClassNotificationHolder(v);
    }

    @Override
    public void onBindViewHolder(ClassNotificationHolder holder, final int position) {
        final ClassNoticeBean classNotificationBean = listData.get(position);
        holder.nameTv.setText(classNotificationBean.getTitle());
        holder.contentTv.setText(classNotificationBean.getContent());
        // TextUtils.isEmpty treats both null and the empty string as no image, so the thumbnail is
        // hidden with GONE and takes no space.
        if (TextUtils.isEmpty(classNotificationBean.getImages())) {
            holder.notifyIv.setVisibility(View.GONE);
        } else {
            // Visibility is set back to VISIBLE because a recycled holder may have been hidden for
            // an earlier row.
            holder.notifyIv.setVisibility(View.VISIBLE);
            if (classNotificationBean.getImages().contains(",")) {
                // For "a.jpg,b.jpg" the split yields two entries, and only a.jpg is shown.
                String[] imageStrs = classNotificationBean.getImages().split(",");
                LoadImageUtils.loadCenterCropImage(context, imageStrs[0], holder.notifyIv);
            } else {
                // Without a comma, the whole string is the single image reference.
                LoadImageUtils.loadCenterCropImage(context, classNotificationBean.getImages(), holder.notifyIv);
            }
        }

        // Published notices get color_7E8BAC and the text 已发布, unpublished ones get color_4B70EF
        // and 未发布. Both branches set the colour and the text, so a reused row never keeps the
        // other state.
        if (classNotificationBean.isPublish()) {
            holder.statusTv.setTextColor(context.getResources().getColor(R.color.color_7E8BAC));
            holder.statusTv.setText("已发布");
        } else {
            holder.statusTv.setTextColor(context.getResources().getColor(R.color.color_4B70EF));
            holder.statusTv.setText("未发布");
        }
        holder.classTv.setText(classNotificationBean.getClassName());
        holder.timeTv.setText(classNotificationBean.getCreateDate());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myItemClickListener != null)
                    myItemClickListener.onItemClick(v, classNotificationBean,position, 0);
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

    public interface MyItemClickListener {
        void onItemClick(View view, ClassNoticeBean item, int position, int type);
    }

    class ClassNotificationHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.notify_iv)
        MLImageView notifyIv;
        @BindView(R.id.status_tv)
        TextView statusTv;
        @BindView(R.id.class_tv)
        TextView classTv;
        @BindView(R.id.time_tv)
        TextView timeTv;
        public ClassNotificationHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
