/*
 * Binds detail items, showing either a main-body block or a title block depending on whether the
 * bean has a title. It sets the content text view in both cases.
 */
package com.galrovo.teacher.adapter;

import android.content.Context;
import android.view.View;

import com.galrovo.teacher.R;
import com.galrovo.teacher.base.adapter.CommonAdapter;
import com.galrovo.teacher.base.adapter.ViewHolder;
import com.galrovo.teacher.bean.AccumulationMultiItemBean;

import java.util.List;

public class AccumulationMultiDetailAdapter extends CommonAdapter<AccumulationMultiItemBean> {

    public AccumulationMultiDetailAdapter(Context context, List<AccumulationMultiItemBean> list) {
        super(context, list, R.layout.item_accumulation_multi_detail);
    }

    @Override
    protected void bindData(ViewHolder holder, int position) {
        AccumulationMultiItemBean bean = mData.get(position);
        // With no title, the content goes into the main-body view with each "&" turned into a line
        // break. For example, "a&b" shows on two lines.
        if (bean.getTitle().isEmpty()) {
            holder.getView(R.id.main_body_layout).setVisibility(View.VISIBLE);
            holder.getView(R.id.default_layout).setVisibility(View.GONE);
            holder.setText(R.id.main_body_tv, bean.getContent().replace("&", "\n"));
        } else {
            holder.getView(R.id.main_body_layout).setVisibility(View.GONE);
            holder.getView(R.id.default_layout).setVisibility(View.VISIBLE);
            holder.setText(R.id.title_tv, bean.getTitle());
        }
        // An empty content hides both the title and content views even when a title exists.
        holder.getView(R.id.title_tv).setVisibility(bean.getContent().isEmpty() ? View.GONE : View.VISIBLE);
        holder.getView(R.id.content_tv).setVisibility(bean.getContent().isEmpty() ? View.GONE : View.VISIBLE);
        holder.setText(R.id.content_tv, bean.getContent().replace("&", "\n"));
    }
}
