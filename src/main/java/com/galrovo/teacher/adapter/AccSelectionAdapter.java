package com.galrovo.teacher.adapter;

import android.content.Context;
import android.view.View;

import com.galrovo.teacher.R;
import com.galrovo.teacher.base.adapter.CommonAdapter;
import com.galrovo.teacher.base.adapter.ViewHolder;
import com.galrovo.teacher.bean.AccSearchTypesBean;
import com.galrovo.teacher.bean.base.SelectHelper;
import com.galrovo.teacher.utils.ViewUtils;

import java.util.List;

/**
 * Shows search-type choices as a single-select row of tags. The first and last items get extra
 * margin. A tap resets the selection across the list, marks the tapped bean, tells the listener,
 * and redraws all items so each label's selected state matches its bean.
 */
public class AccSelectionAdapter extends CommonAdapter<AccSearchTypesBean> {

    private OnSelectionSelectedListener onSelectionSelectedListener;

    public void setOnSelectionSelectedListener(OnSelectionSelectedListener onSelectionSelectedListener) {
        this.onSelectionSelectedListener = onSelectionSelectedListener;
    }

    public AccSelectionAdapter(Context context, List<AccSearchTypesBean> list) {
        super(context, list, R.layout.item_acc_selection);
    }

    @Override
    protected void bindData(ViewHolder holder, int position) {
        AccSearchTypesBean bean = mData.get(position);
        holder.setText(R.id.type_tv, bean.getContent());
        // The first and last items get 20 where middle items get 8 and 0, so the two ends of the
        // list sit farther from the edges.
        ViewUtils.setMargin(holder.itemView, position == 0 ? 20 : 8, 8, position == mData.size() - 1 ? 20 : 0, 8);
        // The selected state is read from the bean on every bind, so the bean flags are the only
        // source of truth.
        holder.getView(R.id.type_tv).setSelected(bean.isSelect());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selection changes only when a listener is set. Otherwise a tap does nothing. The
                // full refresh after the callback is needed to un-highlight the previously
                // selected item.
                if (onSelectionSelectedListener != null) {
                    SelectHelper.selectAllSelectBeans(mData, false);
                    bean.setSelect(true);
                    onSelectionSelectedListener.onSelection(bean, position);
                    notifyDataSetChanged();
                }
            }
        });
    }

    public interface OnSelectionSelectedListener {
        void onSelection(AccSearchTypesBean bean, int position);
    }
}
