/*
 * Shows one name string per row: CommonAdapter inflates the row layout passed to super, and
 * bindData writes the string at that position of mData into name_tv.
 */
package com.galrovo.teacher.adapter;

import android.content.Context;

import com.galrovo.teacher.R;
import com.galrovo.teacher.base.adapter.CommonAdapter;
import com.galrovo.teacher.base.adapter.ViewHolder;

import java.util.List;

/**
 * @Description 分享报告 一组学生的姓名 适配器
 */
public class ShareReportItemAdapter extends CommonAdapter<String> {

    public ShareReportItemAdapter(Context context, List<String> data) {
        super(context, data, R.layout.item_share_report_item_list_view);
    }

    @Override
    protected void bindData(ViewHolder holder, int position) {
        holder.setText(R.id.name_tv, mData.get(position));
    }
}
