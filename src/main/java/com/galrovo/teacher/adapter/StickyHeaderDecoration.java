/*
 * Draws group headers for a RecyclerView whose adapter implements StickyHeaderAdapter, without
 * adding header items to the adapter. getItemOffsets reserves space above each group's first item,
 * and onDrawOver paints the headers into that space. The header of the group at the top of the
 * list stays pinned until the next group's header reaches it. Header holders are created, bound
 * and measured once per header id and cached in headerCache, which both passes share.
 */
package com.galrovo.teacher.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws a header above the first item of each group of a {@link StickyHeaderAdapter} and keeps
 * the header of the topmost group pinned to the top of the list, pushed up by the next one.
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    public static final long NO_HEADER_ID = -1L;

    /**
     * Keyed by header id and never cleared. A header is bound with the first position seen for its
     * id, and later data changes for that group are not rebound while this decoration is in use.
     */
    private final Map<Long, RecyclerView.ViewHolder> headerCache = new HashMap<>();
    @SuppressWarnings("rawtypes")
    private final StickyHeaderAdapter adapter;

    @SuppressWarnings("rawtypes")
    public StickyHeaderDecoration(StickyHeaderAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int headerHeight = 0;
        if (position != RecyclerView.NO_POSITION && hasHeader(position) && showHeaderAboveItem(position)) {
            // The offset is the cached header's height; getHeader measures and lays the header out
            // on first use, so the height is already valid here.
            headerHeight = getHeader(parent, position).itemView.getHeight();
        }
        outRect.set(0, headerHeight, 0, 0);
    }

    private boolean hasHeader(int position) {
        return adapter.getHeaderId(position) != NO_HEADER_ID;
    }

    private boolean showHeaderAboveItem(int position) {
        // Example: header ids 5, 5, 7 at positions 0 to 2 give a header above positions 0 and 2
        // only.
        return position == 0 || adapter.getHeaderId(position - 1) != adapter.getHeaderId(position);
    }

    @SuppressWarnings("unchecked")
    private RecyclerView.ViewHolder getHeader(RecyclerView parent, int position) {
        long key = adapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = headerCache.get(key);
        if (holder == null) {
            holder = adapter.onCreateHeaderViewHolder(parent);
            adapter.onBindHeaderViewHolder(holder, position);
            View header = holder.itemView;
            ViewGroup.LayoutParams lp = header.getLayoutParams();
            if (lp == null) {
                lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                header.setLayoutParams(lp);
            }
            // With the default MATCH_PARENT width, the header is measured exactly at the list
            // width minus horizontal padding. Its height is unbounded, so WRAP_CONTENT takes its
            // natural size, and the layout at the origin fixes getHeight for the offset and
            // drawing steps.
            int widthSpec = View.MeasureSpec.makeMeasureSpec(parent.getMeasuredWidth(), View.MeasureSpec.EXACTLY);
            int heightSpec = View.MeasureSpec.makeMeasureSpec(parent.getMeasuredHeight(), View.MeasureSpec.UNSPECIFIED);
            int childWidth = ViewGroup.getChildMeasureSpec(widthSpec,
                    parent.getPaddingLeft() + parent.getPaddingRight(), lp.width);
            int childHeight = ViewGroup.getChildMeasureSpec(heightSpec,
                    parent.getPaddingTop() + parent.getPaddingBottom(), lp.height);
            header.measure(childWidth, childHeight);
            header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
            headerCache.put(key, holder);
        }
        return holder;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        int count = parent.getChildCount();
        long previousHeaderId = NO_HEADER_ID;
        for (int layoutPos = 0; layoutPos < count; layoutPos++) {
            View child = parent.getChildAt(layoutPos);
            int adapterPos = parent.getChildAdapterPosition(child);
            if (adapterPos == RecyclerView.NO_POSITION || !hasHeader(adapterPos)) {
                continue;
            }
            long headerId = adapter.getHeaderId(adapterPos);
            // Consecutive visible children with the same id produce at most one header per pass.
            if (headerId == previousHeaderId) {
                continue;
            }
            previousHeaderId = headerId;
            // below the first visible row only the group's first item carries a header
            if (layoutPos > 0 && !showHeaderAboveItem(adapterPos)) {
                continue;
            }
            View header = getHeader(parent, adapterPos).itemView;
            int left = child.getLeft();
            int top = getHeaderTop(parent, child, header, adapterPos, layoutPos);
            canvas.save();
            canvas.translate(left, top);
            header.draw(canvas);
            canvas.restore();
        }
    }

    private int getHeaderTop(RecyclerView parent, View child, View header, int adapterPos, int layoutPos) {
        int headerHeight = header.getHeight();
        int top = (int) child.getY() - headerHeight;
        if (layoutPos == 0) {
            // pinned header: stays at the top until the next group's header pushes it up
            long currentId = adapter.getHeaderId(adapterPos);
            for (int i = 1; i < parent.getChildCount(); i++) {
                int nextPos = parent.getChildAdapterPosition(parent.getChildAt(i));
                if (nextPos == RecyclerView.NO_POSITION) {
                    continue;
                }
                long nextId = adapter.getHeaderId(nextPos);
                // Only the first following child of a different, real group matters; the loop
                // stops there.
                if (nextId != currentId && nextId != NO_HEADER_ID) {
                    View next = parent.getChildAt(i);
                    // Example: a 40px current header with the next group's child at y 70 and a
                    // 40px header gives 70 − (40 + 40) = −10, so the pinned header is drawn 10px
                    // above the top, pushed up by the next one. With that child at y 120, the
                    // offset is 40, the loop stops, and the header is clamped below.
                    int offset = (int) next.getY() - (headerHeight + getHeader(parent, nextPos).itemView.getHeight());
                    if (offset < 0) {
                        return offset;
                    }
                    break;
                }
            }
            // Clamping to 0 pins the header at the top while its group's first item scrolls above
            // it.
            top = Math.max(0, top);
        }
        return top;
    }
}
