/*
 * Lists task statuses in a dropdown and tracks the chosen one through the select flag on the
 * TaskStatusBean objects in mData. A row click clears every flag through SelectHelper, marks the
 * clicked bean, tells the listener and redraws. After any click, only the clicked status is
 * selected.
 */
package com.galrovo.teacher.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrovo.teacher.R;
import com.galrovo.teacher.base.adapter.CommonAdapter;
import com.galrovo.teacher.base.adapter.ViewHolder;
import com.galrovo.teacher.bean.TaskStatusBean;
import com.galrovo.teacher.bean.base.SelectHelper;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.List;

/**
 * 任务状态下拉列表（与班级下拉列表同一条目布局）
 */
public class StatusPopupAdapter extends CommonAdapter<TaskStatusBean> {

    private OnStatusSelectListener onStatusSelectListener;

    public StatusPopupAdapter(Context context, List<TaskStatusBean> datas) {
        super(context, datas, R.layout.item_class_popup);
    }

    public void setOnStatusSelectListener(OnStatusSelectListener onStatusSelectListener) {
        this.onStatusSelectListener = onStatusSelectListener;
    }

    @Override
    protected void bindData(ViewHolder holder, int position) {
        final TaskStatusBean bean = mData.get(position);
        TextView contentTv = (TextView) holder.getView(R.id.content_tv);
        // Rows get 11dp above and below, except 16dp above the first row and 13dp below the last.
        // With one status, that single row gets 16dp on top and 13dp at the bottom; horizontal
        // padding is always 20dp.
        int paddingTop = position == 0 ? DensityUtil.dp2px(16) : DensityUtil.dp2px(11);
        int paddingBottom = position == mData.size() - 1 ? DensityUtil.dp2px(13) : DensityUtil.dp2px(11);
        contentTv.setPadding(DensityUtil.dp2px(20), paddingTop, DensityUtil.dp2px(20), paddingBottom);
        contentTv.setText(bean.getName());

        ImageView selectedIv = (ImageView) holder.getView(R.id.selected_iv);
        contentTv.setSelected(bean.isSelect());
        selectedIv.setSelected(bean.isSelect());
        // INVISIBLE rather than GONE keeps the tick's space reserved in unselected rows.
        selectedIv.setVisibility(bean.isSelect() ? View.VISIBLE : View.INVISIBLE);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a listener, a click changes nothing, not even the selection.
                if (onStatusSelectListener != null) {
                    SelectHelper.selectAllSelectBeans(mData, false);
                    bean.setSelect(true);
                    onStatusSelectListener.onStatusSelected(bean, position);
                    notifyDataSetChanged();
                }
            }
        });
    }

    public interface OnStatusSelectListener {
        void onStatusSelected(TaskStatusBean status, int position);
    }
}
