/*
 * Shows a list of ResultListBean titles, one text per row, with no click handling. The row
 * layout's root must itself be a TextView. onCreateViewHolder casts the inflated root, and the
 * holder keeps it as nameTv, so wrapping the text in another view would throw a
 * ClassCastException.
 */
package com.galrovo.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.galrovo.teacher.R;
import com.galrovo.teacher.bean.ResultListBean;

import java.util.List;

/**
 * 识字任务：会认/会写的字
 */
public class LiteracyTaskAdapter extends RecyclerView.Adapter<LiteracyTaskAdapter.LiteracyTaskHolder> {
    private Context context;
    private List<ResultListBean> listData;

    public LiteracyTaskAdapter(Context context, List<ResultListBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    @NonNull
    @Override
    public LiteracyTaskHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LiteracyTaskHolder((TextView) LayoutInflater.from(context).inflate(R.layout.item_literacy_task_list_view, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LiteracyTaskHolder holder, int position) {
        holder.nameTv.setText(listData.get(position).getTitle());
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    class LiteracyTaskHolder extends RecyclerView.ViewHolder {
        TextView nameTv;

        /**
         * Taking the TextView directly means the holder needs no view lookup.
         */
        LiteracyTaskHolder(TextView itemView) {
            super(itemView);
            nameTv = itemView;
        }
    }
}
