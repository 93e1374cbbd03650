/*
 * Binds mixed search results, either book rows or non-book rows, into one item layout by toggling
 * which sub-layout is visible. notifyData swaps the list and the search text together, and
 * bindData reads both, so they stay matched. Each row compares its source with the previous row's
 * source to decide between a thin divider and a larger gap, which visually groups consecutive
 * results of the same source. Clicks go through AntiShake and then to the optional
 * OnResultClickListener with the bound bean and position.
 */
package com.galrovo.teacher.adapter;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.widget.TextView;

import cn.gavinliu.android.lib.shapedimageview.ShapedImageView;

import com.galrovo.teacher.R;
import com.galrovo.teacher.base.adapter.CommonAdapter;
import com.galrovo.teacher.base.adapter.ViewHolder;
import com.galrovo.teacher.bean.AccResultBean;
import com.galrovo.teacher.utils.LoadImageUtils;
import com.galrovo.teacher.utils.SearchTypes;
import com.galrovo.teacher.utils.clickCheck.AntiShake;
import com.galrovo.teacher.widget.MRatingBar;

import java.util.List;

public class AccResultAdapter extends CommonAdapter<AccResultBean> {

    /**
     * Source of the row just above the one being bound, or -1 for the first row; bindData
     * overwrites it on every call.
     */
    private int preType = -1;
    /**
     * Starts empty so the highlight check in bindData is skipped until notifyData supplies a
     * query.
     */
    private String searchText = "";
    private OnResultClickListener onResultClickListener;

    public void setOnResultClickListener(OnResultClickListener onResultClickListener) {
        this.onResultClickListener = onResultClickListener;
    }

    public AccResultAdapter(Context context, List<AccResultBean> list) {
        super(context, list, R.layout.item_acc_result);
    }

    /**
     * Replaces the backing list outright and redraws everything, so later highlighting uses the
     * new query.
     */
    public void notifyData(String searchText, List<AccResultBean> list) {
        this.searchText = searchText;
        mData = list;
        notifyDataSetChanged();
    }

    @Override
    protected void bindData(ViewHolder holder, int position) {
        AccResultBean bean = mData.get(position);
        // Recomputed from the list rather than carried over from the last bind, because rows are
        // not bound in order while scrolling.
        preType = position > 0 ? mData.get(position - 1).getSource() : -1;
        boolean isBooks = bean.getSource().equals(SearchTypes.BOOK.getType());
        if (!isBooks) {
            holder.getView(R.id.words_layout).setVisibility(View.VISIBLE);
            holder.getView(R.id.books_layout).setVisibility(View.GONE);
            MRatingBar ratingBar = (MRatingBar) holder.getView(R.id.level_bar);
            ratingBar.setStar(bean.getDifficultLevel());
            holder.setText(R.id.type_tv, bean.getIntroduce());
            holder.setText(R.id.from_tv, bean.getDescribe());
            TextView contentTv = (TextView) holder.getView(R.id.content_tv);
            TextView subContentTv = (TextView) holder.getView(R.id.sub_content_tv);
            // The width limit depends on whether the sub-line view is currently visible: 10 ems
            // when it is, 100 when it is not.
            if (subContentTv.getVisibility() == View.VISIBLE) {
                contentTv.setMaxEms(10);
            } else {
                contentTv.setMaxEms(100);
            }
            // Highlighting needs the content to contain the query and the trimmed query to be
            // non-empty. Each trimmed match is then wrapped with the formatted
            // accumulation_search_title_text string and rendered as HTML. Otherwise the plain
            // content is shown.
            if (bean.getContent().contains(searchText) && !searchText.trim().isEmpty() && !bean.getContent().isEmpty()) {
                String result = bean.getContent().replace(searchText.trim(), mContext.getString(R.string.accumulation_search_title_text, searchText.trim()));
                contentTv.setText(Html.fromHtml(result));
            } else {
                contentTv.setText(bean.getContent());
            }
            // An empty author falls back to the pinyin; otherwise the author is formatted through
            // search_author_text.
            subContentTv.setText(bean.getAuthor().isEmpty() ? bean.getPinyin() : mContext.getString(R.string.search_author_text, bean.getAuthor()));

            // With sources [1, 1, 2], row 2 differs from row 1, so it hides the divider and shows
            // the top spacer. Row 1 shows the divider. Row 0 shows neither.
            if (preType != -1 && bean.getSource() != preType) {
                holder.getView(R.id.top_divider_v).setVisibility(View.GONE);
                holder.getView(R.id.top_holder_v).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.top_divider_v).setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                holder.getView(R.id.top_holder_v).setVisibility(View.GONE);
            }
            // Only the last row gets the bottom spacer.
            holder.getView(R.id.bottom_holder_v).setVisibility(position == mData.size() - 1 ? View.VISIBLE : View.GONE);

        } else {
            holder.getView(R.id.words_layout).setVisibility(View.GONE);
            holder.getView(R.id.books_layout).setVisibility(View.VISIBLE);
            holder.setText(R.id.type_tv2, bean.getIntroduce());
            ShapedImageView coverIv = (ShapedImageView) holder.getView(R.id.mImageView2);
            LoadImageUtils.loadImage(bean.getImage(), coverIv);
            holder.setText(R.id.content_tv2, bean.getContent());
            holder.setText(R.id.sub_content_tv2, mContext.getString(R.string.search_author_text, bean.getAuthor()));
            // The same grouping rule as the non-book branch, applied to the book layout's own
            // divider and spacer views.
            if (preType != -1 && bean.getSource() != preType) {
                holder.getView(R.id.top_divider_v2).setVisibility(View.GONE);
                holder.getView(R.id.top_holder_v2).setVisibility(View.VISIBLE);
            } else {
                holder.getView(R.id.top_divider_v2).setVisibility(position == 0 ? View.GONE : View.VISIBLE);
                holder.getView(R.id.top_holder_v2).setVisibility(View.GONE);
            }

            holder.getView(R.id.bottom_holder_v2).setVisibility(position == mData.size() - 1 ? View.VISIBLE : View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If AntiShake.check returns true for this view id, the click is dropped before
                // reaching the listener.
                if (AntiShake.check(v.getId())) return;
                if (onResultClickListener != null) {
                    onResultClickListener.onResultItemClicked(bean, position);
                }
            }
        });
    }

    public interface OnResultClickListener {
        void onResultItemClicked(AccResultBean bean, int position);
    }
}
