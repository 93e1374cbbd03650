/*
 * Shows MessageListBean items in a RecyclerView, each with an icon and title chosen by message
 * type, an unread marker, a formatted time and the content text. The adapter holds the caller's
 * list by reference and only reads it, so it never changes read state itself. The one tap target
 * is the detail text, which hands the bean and its bind-time position to the registered listener
 * with click code 0.
 */
package com.galrovo.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.teacher.R;
import com.galrovo.teacher.bean.MessageListBean;
import com.galrovo.teacher.utils.TimeUtil;

import java.util.List;

public class MessageListAdapter extends RecyclerView.Adapter<MessageListAdapter.MessageListHolder>{

    private Context context;
    private List<MessageListBean> listData;
    private MyItemClickListener myItemClickListener;

    public List<MessageListBean> getMyResults() {
        return listData;
    }

    public MessageListAdapter(Context context, List<MessageListBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    @NonNull
    @Override
    public MessageListHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_message_list_view, parent, false);
        return new MessageListHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MessageListHolder holder, int position) {
        MessageListBean messageListBean = listData.get(position);
        // Types 3, 4 and 5 each set the icon, the title and the visibility of the detail link,
        // divider and placeholder. Any other type sets none of these, so a recycled row keeps
        // whatever the previous item left there.
        switch (messageListBean.getType()) {
            case 3: //系统消息
                holder.messageIv.setImageResource(R.mipmap.ic_system_message);
                holder.messageTitleTv.setText("系统消息");
                // System messages hide the detail link and divider and show the placeholder
                // instead. Types 4 and 5 do the reverse.
                holder.detailTv.setVisibility(View.GONE);
                holder.lineView.setVisibility(View.GONE);
                holder.placeholderView.setVisibility(View.VISIBLE);
                break;
            case 4: //消息提醒
                holder.messageIv.setImageResource(R.mipmap.ic_tip_message);
                holder.messageTitleTv.setText("消息提醒");
                holder.detailTv.setVisibility(View.VISIBLE);
                holder.lineView.setVisibility(View.VISIBLE);
                holder.placeholderView.setVisibility(View.GONE);
                break;
            case 5: //班级报告
                holder.messageIv.setImageResource(R.mipmap.ic_class_message);
                holder.messageTitleTv.setText("班级报告");
                holder.detailTv.setVisibility(View.VISIBLE);
                holder.lineView.setVisibility(View.VISIBLE);
                holder.placeholderView.setVisibility(View.GONE);
                break;
        }
        // An isRead value of 1 hides the unread marker and greys the title. Any other value shows
        // the marker with the darker title colour. Both branches set both properties because rows
        // are reused.
        if (messageListBean.getIsRead() == 1) {
            holder.unreadIv.setVisibility(View.GONE);
            holder.messageTitleTv.setTextColor(context.getResources().getColor(R.color.color_999999));
        } else {
            holder.unreadIv.setVisibility(View.VISIBLE);
            holder.messageTitleTv.setTextColor(context.getResources().getColor(R.color.color_333333));
        }
        // Formatting of createDate is left to TimeUtil.getDateToString3.
        holder.timeTv.setText(TimeUtil.getDateToString3(messageListBean.getCreateDate()));
        holder.contentTv.setText(messageListBean.getContent());
        // Each bind installs a new listener, so a reused row reports the bean it now shows rather
        // than the one it showed before.
        holder.detailTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are ignored until setOnItemClick has been called.
                if (myItemClickListener != null)
                    myItemClickListener.onItemClick(v, messageListBean, position, 0);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    class MessageListHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.time_tv)
        TextView timeTv;
        @BindView(R.id.message_iv)
        ImageView messageIv;
        @BindView(R.id.message_title_tv)
        TextView messageTitleTv;
        @BindView(R.id.unread_iv)
        ImageView unreadIv;
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.placeholder_view)
        View placeholderView;
        @BindView(R.id.line_view)
        View lineView;
        @BindView(R.id.detail_tv)
        TextView detailTv;

        public MessageListHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClick(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    public interface MyItemClickListener {
        void onItemClick(View view, MessageListBean course, int position, int click);
    }
}
