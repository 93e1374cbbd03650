/*
 * Displays lesson tasks, each row showing a task's name and its description text. The list passed
 * to the constructor is kept as is and read on every bind and count. Callers change what is shown
 * by changing that list and notifying the adapter.
 */
package com.galrovo.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.teacher.R;
import com.galrovo.teacher.bean.BookLessonTaskBean;

import java.util.List;

public class PreviewSingleTaskAdapter extends RecyclerView.Adapter<PreviewSingleTaskAdapter.PreviewSingleTaskHolder> {

    private Context context;
    private List<BookLessonTaskBean.ListBean> listData;
    private MyItemClickListener myItemClickListener;

    public List<BookLessonTaskBean.ListBean> getMyResults() {
        return listData;
    }

    public PreviewSingleTaskAdapter(Context context, List<BookLessonTaskBean.ListBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public PreviewSingleTaskHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching; RecyclerView adds the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_preview_single_task_list_view, parent, false);
        return new PreviewSingleTaskHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PreviewSingleTaskHolder holder, final int position) {
        // Holders are reused, so both text views are written on every bind to overwrite the
        // previous row's values.
        BookLessonTaskBean.ListBean bean = listData.get(position);
        holder.nameTv.setText(bean.getName());
        holder.contentTv.setText(bean.getDescribes());
    }

    @Override
    public int getItemCount() {
        // Reads the shared list's size; an empty list shows no rows.
        return listData.size();
    }

    public void setOnItemClick(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    class PreviewSingleTaskHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.content_tv)
        TextView contentTv;

        /**
         * ButterKnife.bind fills nameTv and contentTv from itemView before the holder is used.
         */
        public PreviewSingleTaskHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface MyItemClickListener {
        void onItemClick(View view, BookLessonTaskBean.ListBean bean, int position, int type);
    }
}
