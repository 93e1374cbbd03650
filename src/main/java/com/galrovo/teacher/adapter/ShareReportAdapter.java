/*
 * Shows share-report groups, each a title above a nested grid of people drawn by
 * ShareReportItemAdapter. Each outer holder sets up its nested list once, with five columns and a
 * 6 dp grid decoration. Each bind only swaps in a new inner adapter for that group's person list.
 */
package com.galrovo.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.teacher.R;
import com.galrovo.teacher.bean.ReportShareListBean;
import com.galrovo.teacher.utils.CommonUtils;
import com.galrovo.teacher.utils.GridDividerItemDecoration;

import java.util.List;

/**
 * @Description 分享报告 人员列表 适配器
 */

public class ShareReportAdapter extends RecyclerView.Adapter<ShareReportAdapter.ShareReportHolder> {
    /**
     * The caller's list is kept by reference, and getMyResults returns it unchanged.
     */
    private List<ReportShareListBean> listData;
    private Context context;

    private MyItemClickListener myItemClickListener;

    //获取数据
    public List<ReportShareListBean> getMyResults() {
        return listData;
    }


    public ShareReportAdapter(Context context, List<ReportShareListBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public ShareReportHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_share_report_list_view, parent, false);
        return new ShareReportHolder(view);
    }

    @Override
    public void onBindViewHolder(ShareReportHolder holder, int position) {
        final ReportShareListBean reportShareListBean = listData.get(position);
        holder.titleTv.setText(reportShareListBean.getName());
        // A new inner adapter on each bind replaces whatever group the recycled holder showed
        // before. The layout manager and decoration set up by the holder stay in place.
        holder.mRecyclerView.setAdapter(new ShareReportItemAdapter(context, reportShareListBean.getPersonList()));
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }


    /**
     *  自定义item点击监听
     */
    public interface MyItemClickListener {
        void onItemClick(View v, String id, int position, int type);
    }

    /**
     *  自定义item点击事件
     */
    public void setOnItemClick(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    class ShareReportHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.m_RecyclerView)
        RecyclerView mRecyclerView;

        public ShareReportHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            // The grid and decoration are set once per holder, not on every bind.
            // addItemDecoration adds another decoration on each call, so repeating it would stack
            // the spacing.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
            mRecyclerView.setLayoutManager(gridLayoutManager);
            // The decoration gets 6 dp converted to pixels through CommonUtils.dip2px, along with
            // the transparent color resource.
            GridDividerItemDecoration gridDividerItemDecoration = new GridDividerItemDecoration(CommonUtils.dip2px(context, 6), context.getResources().getColor(R.color.transparent));
            mRecyclerView.addItemDecoration(gridDividerItemDecoration);
        }
    }
}
