/*
 * RecyclerView adapter base where every row inflates the same layout into a ViewHolder and binding
 * is handed to bindData with its position; the item count comes from the supplied list.
 */
package com.galrovo.teacher.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * @Description 通用RecyclerView适配器，子类只需绑定数据
 **/
public abstract class CommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {

    protected Context mContext;
    protected List<T> mData;
    private int mLayoutId;

    public CommonAdapter(Context context, List<T> data, int layoutId) {
        this.mContext = context;
        // The list is stored by reference, so changes made to it by the caller show after a notify
        // call.
        this.mData = data;
        this.mLayoutId = layoutId;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false so the row takes the RecyclerView's layout params without being
        // added to it here.
        return new ViewHolder(LayoutInflater.from(mContext).inflate(mLayoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        bindData(holder, position);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, giving zero rows instead of failing.
        return mData == null ? 0 : mData.size();
    }

    protected abstract void bindData(ViewHolder holder, int position);
}
