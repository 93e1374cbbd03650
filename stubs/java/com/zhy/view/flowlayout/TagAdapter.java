// Stand-in for FlowLayout / TagFlowLayout (com.zhy.view.flowlayout, hongyangAndroid, not served by any registry): only the members this app calls.
package com.zhy.view.flowlayout;

import android.view.View;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Supplies one tag view per item and the positions that are selected when the tags are (re)built. */
public abstract class TagAdapter<T> {
    final List<T> mTagDatas;
    final Set<Integer> mCheckedPosList = new HashSet<>();
    TagFlowLayout mLayout;

    public TagAdapter(List<T> datas) {
        mTagDatas = datas;
    }

    public abstract View getView(FlowLayout parent, int position, T t);

    /** Rebuilds the tags from the data (the selection goes back to the adapter's selected list). */
    public void notifyDataChanged() {
        if (mLayout != null) {
            mLayout.onAdapterChanged();
        }
    }

    public void setSelectedList(int... poses) {
        Set<Integer> set = new HashSet<>();
        for (int pos : poses) {
            set.add(pos);
        }
        setSelectedList(set);
    }

    public void setSelectedList(Set<Integer> set) {
        mCheckedPosList.clear();
        if (set != null) {
            mCheckedPosList.addAll(set);
        }
        notifyDataChanged();
    }

    int count() {
        return mTagDatas == null ? 0 : mTagDatas.size();
    }
}
