package com.galrovo.teacher.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Adapter side of {@link StickyHeaderDecoration}: items with the same header id form a group that
 * gets one header view above its first item.
 */
public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {

    /** Group id of the item at this position, or {@link StickyHeaderDecoration#NO_HEADER_ID} for none. */
    long getHeaderId(int position);

    T onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(T holder, int position);
}
