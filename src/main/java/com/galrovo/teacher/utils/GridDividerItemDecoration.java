package com.galrovo.teacher.utils;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Spacing between the cells of a grid (or the rows of a list) — none on the outer edges — shared so
 * that every column keeps the same width; the gaps are painted in the given colour.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int dividerSize;
    private final Paint paint = new Paint();

    /**
     * @param dividerSize gap between neighbouring cells, in px
     * @param color       colour painted in the gaps (a colour value, may be transparent)
     */
    public GridDividerItemDecoration(int dividerSize, int color) {
        this.dividerSize = dividerSize;
        paint.setColor(color);
        paint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(0, 0, 0, 0);
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        int spanCount = 1;
        int spanIndex = 0;
        int spanSize = 1;
        int groupIndex = position;
        int orientation = RecyclerView.VERTICAL;
        if (layoutManager instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) layoutManager;
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            spanCount = grid.getSpanCount();
            spanIndex = lookup.getSpanIndex(position, spanCount);
            spanSize = Math.min(lookup.getSpanSize(position), spanCount);
            groupIndex = lookup.getSpanGroupIndex(position, spanCount);
            orientation = grid.getOrientation();
        } else if (layoutManager instanceof LinearLayoutManager) {
            orientation = ((LinearLayoutManager) layoutManager).getOrientation();
        }
        // cross-axis: share (spanCount - 1) gaps between spanCount cells so every cell gets the same space
        int start = spanIndex * dividerSize / spanCount;
        int end = dividerSize - (spanIndex + spanSize) * dividerSize / spanCount;
        // main axis: a gap before every row/column but the first
        int before = groupIndex > 0 ? dividerSize : 0;
        if (orientation == RecyclerView.VERTICAL) {
            outRect.set(start, before, end, 0);
        } else {
            outRect.set(before, start, 0, end);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager == null || Color.alpha(paint.getColor()) == 0 || dividerSize <= 0) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int tx = (int) child.getTranslationX();
            int ty = (int) child.getTranslationY();
            int left = layoutManager.getDecoratedLeft(child) + tx;
            int top = layoutManager.getDecoratedTop(child) + ty;
            int right = layoutManager.getDecoratedRight(child) + tx;
            int bottom = layoutManager.getDecoratedBottom(child) + ty;
            int childLeft = child.getLeft() + tx;
            int childTop = child.getTop() + ty;
            int childRight = child.getRight() + tx;
            int childBottom = child.getBottom() + ty;
            if (childLeft > left) {
                c.drawRect(left, top, childLeft, bottom, paint);
            }
            if (right > childRight) {
                c.drawRect(childRight, top, right, bottom, paint);
            }
            if (childTop > top) {
                c.drawRect(childLeft, top, childRight, childTop, paint);
            }
            if (bottom > childBottom) {
                c.drawRect(childLeft, childBottom, childRight, bottom, paint);
            }
        }
    }
}
