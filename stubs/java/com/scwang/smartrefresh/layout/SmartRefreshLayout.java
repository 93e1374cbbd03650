// Stand-in for SmartRefreshLayout v1 (com.scwang.smartrefresh.layout, not served by any registry): only the members this app calls.
package com.scwang.smartrefresh.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.util.DensityUtil;

import java.util.ArrayDeque;

/**
 * A FrameLayout around one content child. Pulling down at the top refreshes, reaching the bottom
 * (auto load-more) or pulling up there loads more; the app ends each with finishRefresh/finishLoadMore.
 */
public class SmartRefreshLayout extends FrameLayout implements RefreshLayout {
    private boolean enableRefresh = true;
    private boolean enableLoadMore = false;
    private boolean manualLoadMore = false;
    private boolean enableAutoLoadMore = true;
    private boolean noMoreData = false;
    private boolean refreshing = false;
    private boolean loading = false;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    private View scrollTarget;
    private int lastScrollY;
    private final int touchSlop;
    private final int pullThreshold = DensityUtil.dp2px(60);
    private float downY;
    private int dragDirection; // 0 none, 1 pulling down (refresh), -1 pulling up (load more)

    private final RecyclerView.OnScrollListener recyclerScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            if (dy > 0) {
                checkAutoLoadMore();
            }
        }
    };
    private final ViewTreeObserver.OnScrollChangedListener treeScrollListener = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            // any view of the window may have scrolled: react only when the content moved down
            if (scrollTarget == null || !(scrollTarget instanceof AbsListView) && scrollTarget.getScrollY() <= lastScrollY) {
                lastScrollY = scrollTarget == null ? 0 : scrollTarget.getScrollY();
                return;
            }
            lastScrollY = scrollTarget.getScrollY();
            if (scrollTarget.canScrollVertically(-1)) {
                checkAutoLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    /**
     * XML attributes such as srlEnableRefresh and srlEnableLoadMore are not read in this stub,
     * unlike SmartRefreshLayout, which applies them from the layout; here only the setters change
     * these options.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        manualLoadMore = true;
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    /** Setting a load-more listener turns load-more on unless the app chose it with setEnableLoadMore. */
    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        if (!manualLoadMore && listener != null) {
            enableLoadMore = true;
        }
        return this;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        // Only the flag is cleared. This stub has no refresh header, unlike SmartRefreshLayout,
        // which shows a header while refreshing and animates it closed when refreshing finishes.
        refreshing = false;
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        loading = false;
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        loading = false;
        noMoreData = true;
        return this;
    }

    @Override
    public boolean autoRefresh() {
        // The refresh listener is called at once, with nothing drawn, unlike SmartRefreshLayout,
        // which first animates its header open before the refresh starts.
        return startRefresh();
    }

    @Override
    public boolean isRefreshing() {
        return refreshing;
    }

    @Override
    public boolean isLoading() {
        return loading;
    }

    private boolean startRefresh() {
        if (!enableRefresh || refreshing || loading || refreshListener == null) {
            return false;
        }
        refreshing = true;
        refreshListener.onRefresh(this);
        return true;
    }

    private boolean canStartLoadMore() {
        return enableLoadMore && loadMoreListener != null && !loading && !refreshing && !noMoreData;
    }

    private void startLoadMore() {
        if (canStartLoadMore()) {
            loading = true;
            loadMoreListener.onLoadMore(this);
        }
    }

    private void checkAutoLoadMore() {
        if (enableAutoLoadMore && canStartLoadMore() && scrollTarget != null && !scrollTarget.canScrollVertically(1)) {
            startLoadMore();
        }
    }

    private boolean canScroll(int direction) {
        View target = scrollTarget != null ? scrollTarget : (getChildCount() > 0 ? getChildAt(0) : null);
        return target != null && target.canScrollVertically(direction);
    }

    /** The scrolling view of the content: the first RecyclerView / list / scroll view, breadth first. */
    private View findScrollTarget() {
        ArrayDeque<View> queue = new ArrayDeque<>();
        for (int i = 0; i < getChildCount(); i++) {
            queue.add(getChildAt(i));
        }
        while (!queue.isEmpty()) {
            View v = queue.poll();
            if (v instanceof RecyclerView || v instanceof AbsListView || v instanceof ScrollView || v instanceof NestedScrollView) {
                return v;
            }
            if (v instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) v;
                for (int i = 0; i < group.getChildCount(); i++) {
                    queue.add(group.getChildAt(i));
                }
            }
        }
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scrollTarget = findScrollTarget();
        if (scrollTarget instanceof RecyclerView) {
            ((RecyclerView) scrollTarget).addOnScrollListener(recyclerScrollListener);
        } else {
            getViewTreeObserver().addOnScrollChangedListener(treeScrollListener);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (scrollTarget instanceof RecyclerView) {
            ((RecyclerView) scrollTarget).removeOnScrollListener(recyclerScrollListener);
        } else {
            getViewTreeObserver().removeOnScrollChangedListener(treeScrollListener);
        }
        scrollTarget = null;
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                dragDirection = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - downY;
                if (dy > touchSlop && enableRefresh && !refreshing && !loading && !canScroll(-1)) {
                    dragDirection = 1;
                } else if (dy < -touchSlop && canStartLoadMore() && !canScroll(1)) {
                    dragDirection = -1;
                }
                return dragDirection != 0;
            default:
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        View content = getChildCount() > 0 ? getChildAt(0) : null;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE:
                if (dragDirection != 0 && content != null) {
                    float offset = (ev.getY() - downY) / 2;
                    offset = dragDirection > 0 ? Math.max(0, Math.min(offset, pullThreshold * 1.5f))
                            : Math.min(0, Math.max(offset, -pullThreshold * 1.5f));
                    content.setTranslationY(offset);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float pulled = (ev.getY() - downY) / 2;
                if (content != null) {
                    // The content snaps back on every release, even when a refresh or load-more
                    // starts. SmartRefreshLayout instead holds its header or footer open until
                    // finishRefresh or finishLoadMore.
                    content.setTranslationY(0);
                }
                if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
                    if (dragDirection > 0 && pulled >= pullThreshold) {
                        startRefresh();
                    } else if (dragDirection < 0 && -pulled >= pullThreshold) {
                        startLoadMore();
                    }
                }
                dragDirection = 0;
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }
}
