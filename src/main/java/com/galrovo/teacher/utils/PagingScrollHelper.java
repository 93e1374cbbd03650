/*
 * Makes a RecyclerView snap one page per swipe, and reports the page index whenever scrolling
 * settles on a different page than the one last reported. Call setUpRecycleView once with the
 * view. The listener may be set before or after, since it is read only when a scroll ends.
 */
package com.galrovo.teacher.utils;

import android.view.View;

import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * RecyclerView 按页滑动，页码变化时回调
 */
public class PagingScrollHelper {

    public interface onPageChangeListener {
        void onPageChange(int index);
    }

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();
    private onPageChangeListener mOnPageChangeListener;
    /**
     * Last reported page. It starts at 0, so settling on page 0 before any other page raises no
     * callback.
     */
    private int currentPage = 0;

    public void setUpRecycleView(final RecyclerView recyclerView) {
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView rv, int newState) {
                // Only the idle state means the snap has finished, so dragging and settling states
                // are ignored.
                if (newState != RecyclerView.SCROLL_STATE_IDLE || rv.getLayoutManager() == null) return;
                View page = snapHelper.findSnapView(rv.getLayoutManager());
                int index = page == null ? RecyclerView.NO_POSITION : rv.getLayoutManager().getPosition(page);
                if (index != RecyclerView.NO_POSITION && index != currentPage) {
                    currentPage = index;
                    if (mOnPageChangeListener != null) mOnPageChangeListener.onPageChange(index);
                }
            }
        });
    }

    public void setOnPageChangeListener(onPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }
}
