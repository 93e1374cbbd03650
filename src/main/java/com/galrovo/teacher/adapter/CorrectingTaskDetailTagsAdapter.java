package com.galrovo.teacher.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrovo.teacher.R;
import com.galrovo.teacher.base.adapter.CommonAdapter;
import com.galrovo.teacher.base.adapter.ViewHolder;
import com.galrovo.teacher.bean.CheckDetailBean;
import com.galrovo.teacher.utils.ViewUtils;

import java.util.List;

/**
 * Shows answers as toggleable tags whose selected state marks an answer result of 0. Tapping a tag
 * flips that item's result in place, reports the item and position to the listener, then rebinds
 * every tag. The toggle happens only when a listener is set, so without one the tags do not react
 * to taps.
 */
public class CorrectingTaskDetailTagsAdapter extends CommonAdapter<CheckDetailBean.AnswerListDTO> {

    private OnTagClickListener onTagClickListener;

    public CorrectingTaskDetailTagsAdapter(Context context, List<CheckDetailBean.AnswerListDTO> mData) {
        super(context, mData, R.layout.item_correcting_task_detail_tag);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    @Override
    protected void bindData(ViewHolder holder, int position) {
        CheckDetailBean.AnswerListDTO answerListDTO = mData.get(position);

        // Same edge margins as the other tag rows: 20 in the first slot for the first item and 20
        // in the third slot for the last item.
        ViewUtils.setMargin(holder.itemView, position == 0 ? 20 : 0,
                8, position == mData.size() - 1 ? 20 : 8, 0);

        TextView mTextView = holder.getView(R.id.content_layout);
        // '<br />' markers, newlines and '&' are stripped so the tag shows a single line of plain
        // text. getAnswerContent() must not be null.
        mTextView.setText(answerListDTO.getAnswerContent().replace("<br />", "").replace("\n", "").replace("&", ""));
        mTextView.setSelected(answerListDTO.getAnswerResult().equals(0));
        ImageView status_iv = holder.getView(R.id.status_iv);
        // The text and the status icon share the same selected flag, so both always show the same
        // state.
        status_iv.setSelected(answerListDTO.getAnswerResult().equals(0));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onTagClickListener != null) {
                    // The flip runs before the callback, so the listener sees the new value. 0
                    // becomes 1 and any other value becomes 0; for example, 2 becomes 0.
                    answerListDTO.setAnswerResult(answerListDTO.getAnswerResult().equals(0) ? 1 : 0);
                    onTagClickListener.onDictationTagClick(answerListDTO, position);
                    // Rebinding every tag redraws the flipped state and renews the captured
                    // positions.
                    notifyDataSetChanged();
                }
            }
        });
    }

    public interface OnTagClickListener {
        void onDictationTagClick(CheckDetailBean.AnswerListDTO bean, int position);
    }
}
