/*
 * Renders each answer as one text block built from its content pieces. Pieces with answer result 0
 * are passed through the task_detail_write_info_replace_text format resource, and all other pieces
 * are appended unchanged. The joined string is then parsed as HTML.
 */
package com.galrovo.teacher.adapter;

import android.content.Context;
import android.text.Html;
import android.widget.TextView;

import com.galrovo.teacher.R;
import com.galrovo.teacher.base.adapter.CommonAdapter;
import com.galrovo.teacher.base.adapter.ViewHolder;
import com.galrovo.teacher.bean.CheckDetailBean;

import java.util.List;

public class CorrectingTaskDetailBannerAdapter extends CommonAdapter<CheckDetailBean.AnswerListDTO> {

    public CorrectingTaskDetailBannerAdapter(Context context, List<CheckDetailBean.AnswerListDTO> mData) {
        super(context, mData, R.layout.item_correcting_task_detail_banner);
    }

    @Override
    protected void bindData(ViewHolder holder, int position) {
        CheckDetailBean.AnswerListDTO answerListDTO = mData.get(position);

        TextView maintext = holder.getView(R.id.mTextView);

        StringBuilder enStr = new StringBuilder();

        for (int i = 0; i < answerListDTO.getContentList().size(); i++) {
            // equals requires a non-null result. Only 0 selects the formatted variant.
            if(answerListDTO.getContentList().get(i).getAnswerResult().equals(0)) {
                enStr.append(mContext.getString(R.string.task_detail_write_info_replace_text, answerListDTO.getContentList().get(i).getAnswerContent()));
            } else {
                enStr.append(answerListDTO.getContentList().get(i).getAnswerContent());
            }
        }

        // Each '&' and each newline becomes <br /> before HTML parsing. As a result '&' acts as a
        // line separator and never reaches the parser as the start of an entity.
        maintext.setText(Html.fromHtml(enStr.toString() .replace("&", "<br />" ).replace("\n", "<br />")));

    }
}
