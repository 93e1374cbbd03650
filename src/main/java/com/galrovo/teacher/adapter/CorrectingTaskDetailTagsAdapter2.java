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
 * Shows the content pieces of one answer as toggleable tags, selected when a piece's answer result
 * is 0. Tapping a tag flips that piece's result in place, passes the piece and its position to
 * onMemoryTagClick, then rebinds all tags. With no listener set, taps do nothing.
 */
public class CorrectingTaskDetailTagsAdapter2 extends CommonAdapter<CheckDetailBean.AnswerListDTO.ContentListDTO> {

    private OnTagClickListener onTagClickListener;

    public CorrectingTaskDetailTagsAdapter2(Context context, List<CheckDetailBean.AnswerListDTO.ContentListDTO> mData) {
        super(context, mData, R.layout.item_correcting_task_detail_tag);
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    @Override
    protected void bindData(ViewHolder holder, int position) {
        CheckDetailBean.AnswerListDTO.ContentListDTO contentListDTO = mData.get(position);

        // The first item gets 20 instead of 0 in the first margin slot, and the last item gets 20
        // instead of 8 in the third. A single item gets both.
        ViewUtils.setMargin(holder.itemView, position == 0 ? 20 : 0,
                8, position == mData.size() - 1 ? 20 : 8, 0);

        TextView mTextView = holder.getView(R.id.content_layout);
        // Line-break markers, newlines and '&' are removed so the tag shows flat text. A null
        // content would throw here.
        mTextView.setText(contentListDTO.getAnswerContent().replace("<br />", "").replace("\n", "").replace("&", ""));
        mTextView.setSelected(contentListDTO.getAnswerResult().equals(0));
        mTextView.setSelected(contentListDTO.getAnswerResult().equals(0));
        ImageView status_iv = holder.getView(R.id.status_iv);
        // The icon mirrors the text's selected flag, so both switch together when the result
        // changes.
        status_iv.setSelected(contentListDTO.getAnswerResult().equals(0));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onTagClickListener != null) {
                    // Flipped before the callback so the listener receives the updated piece: 0
                    // becomes 1 and any other value becomes 0.
                    contentListDTO.setAnswerResult(contentListDTO.getAnswerResult().equals(0) ? 1 : 0);
                    onTagClickListener.onMemoryTagClick(contentListDTO, position);
                    // A full rebind is needed because the toggled piece's views only change when
                    // bindData runs again.
                    notifyDataSetChanged();
                }
            }
        });
    }

    public interface OnTagClickListener {
        void onMemoryTagClick(CheckDetailBean.AnswerListDTO.ContentListDTO bean, int position);
    }
}
