/*
 * Lists help entries grouped by InstructionsListBean: each row shows the group name and a stack of
 * entry titles built in code rather than inflated. onBindViewHolder rebuilds that stack on every
 * bind and gives each title a click handler. The handler reports the entry and its group's
 * position through the listener set by setOnItemClick; without a listener, clicks are ignored.
 */
package com.galrovo.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.teacher.R;
import com.galrovo.teacher.bean.InstructionsListBean;
import com.galrovo.teacher.utils.CommonUtils;

import java.util.List;

/**
 * 操作指南：按分组列出帮助条目，点击条目回调
 */
public class InstructionsListAdapter extends RecyclerView.Adapter<InstructionsListAdapter.InstructionsListHolder> {
    private List<InstructionsListBean> listData;
    private Context context;

    private MyItemClickListener myItemClickListener;

    public InstructionsListAdapter(Context context, List<InstructionsListBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public InstructionsListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_instructions_list_view, parent, false);
        return new InstructionsListHolder(view);
    }

    @Override
    public void onBindViewHolder(InstructionsListHolder holder, final int position) {
        InstructionsListBean bean = listData.get(position);
        holder.nameTv.setText(bean.getName());
        // Holders are recycled, so the titles of the group last shown in this row must be removed
        // first, or they would pile up under the new group.
        holder.listLayout.removeAllViews();
        // The 16dp padding is converted to pixels once per bind and reused for all four sides of
        // every title.
        int padding = CommonUtils.dip2px(context, 16);
        for (final InstructionsListBean.ListBean item : bean.getList()) {
            TextView titleTv = new TextView(context);
            titleTv.setText(item.getTitle());
            titleTv.setTextSize(15);
            titleTv.setTextColor(0xFF333333);
            titleTv.setBackgroundColor(0xFFFFFFFF);
            titleTv.setPadding(padding, padding, padding, padding);
            titleTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (myItemClickListener != null) {
                        // The position is the group's adapter position, not the entry's index
                        // within the group, and the last argument is always 0.
                        myItemClickListener.onItemClick(v, item, position, 0);
                    }
                }
            });
            holder.listLayout.addView(titleTv);
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * 自定义item点击监听
     */
    public interface MyItemClickListener {
        void onItemClick(View view, InstructionsListBean.ListBean bean, int position, int status);
    }

    public void setOnItemClick(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    class InstructionsListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.list_layout)
        LinearLayout listLayout;

        public InstructionsListHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
