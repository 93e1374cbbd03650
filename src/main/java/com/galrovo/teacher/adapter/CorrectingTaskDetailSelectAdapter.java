package com.galrovo.teacher.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galrovo.teacher.R;
import com.galrovo.teacher.base.adapter.CommonAdapter;
import com.galrovo.teacher.base.adapter.ViewHolder;
import com.galrovo.teacher.bean.CheckDetailBean;
import com.galrovo.teacher.utils.ViewUtils;

import java.util.List;

/**
 * Shows a horizontal row of answer titles. The selected one gets a blue stroke background and blue
 * text, the rest a grey background and grey text. The adapter holds no selection state of its own;
 * it reads isSelect() from each item. The listener set through setOnSelectClickListener must
 * therefore update those flags and refresh the adapter for the highlight to move. Each click
 * passes the item and its position.
 */
public class CorrectingTaskDetailSelectAdapter extends CommonAdapter<CheckDetailBean.AnswerListDTO> {

    private OnSelectClickListener onSelectClickListener;

    public CorrectingTaskDetailSelectAdapter(Context context, List<CheckDetailBean.AnswerListDTO> mData) {
        super(context, mData, R.layout.item_correcting_task_detail_select);
    }

    public void setOnSelectClickListener(OnSelectClickListener onSelectClickListener) {
        this.onSelectClickListener = onSelectClickListener;
    }

    @Override
    protected void bindData(ViewHolder holder, int position) {
        CheckDetailBean.AnswerListDTO answerListDTO = mData.get(position);

        // The first item gets 20 instead of 0 in the first margin slot, and the last item gets 20
        // instead of 8 in the third. With three items the margins are (20,8,8,0), (0,8,8,0) and
        // (0,8,20,0). A single item gets (20,8,20,0).
        ViewUtils.setMargin(holder.itemView, position == 0 ? 20 : 0,
                8, position == mData.size() - 1 ? 20 : 8, 0);

        TextView mTextView = holder.getView(R.id.mTextView);

        if(answerListDTO.isSelect()) {
            mTextView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_stroke_c4b70ef_c1a4b70ef_r4_bg));
            mTextView.setTextColor(mContext.getResources().getColor(R.color.color_4B70EF));
        } else {
            mTextView.setBackground(mContext.getResources().getDrawable(R.drawable.shape_ebeef1_r4_bg));
            mTextView.setTextColor(mContext.getResources().getColor(R.color.color_7E8BAC));
        }
        mTextView.setText(answerListDTO.getTitle());


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The click changes nothing locally; updating the selection is left entirely to
                // the listener.
                if(onSelectClickListener != null) {
                    onSelectClickListener.onSelectClicked(answerListDTO, position);
                }
            }
        });
    }

    public interface OnSelectClickListener {
        void onSelectClicked(CheckDetailBean.AnswerListDTO bean, int position);
    }
}
