/*
 * Lists lessons of a book in a RecyclerView, each row showing a name and a description. Rows come
 * from the list passed to the constructor, which is kept by reference and read directly by
 * getItemCount and onBindViewHolder. A tap reports the view, the lesson item and its position to
 * the listener from setOnItemClick, with the type argument fixed at 0.
 */
package com.galrovo.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.teacher.R;
import com.galrovo.teacher.bean.BookLessonTaskBean;

import java.util.List;

public class EntireBookDetailAdapter extends  RecyclerView.Adapter<EntireBookDetailAdapter.EntireBookDetailHolder> {
    private Context context;
    private List<BookLessonTaskBean.ListBean> listData;
    private EntireBookDetailAdapter.MyItemClickListener myItemClickListener;
    /**
     * Returns the backing list itself. Changes through it appear once the adapter is notified.
     */
    public List<BookLessonTaskBean.ListBean> getMyResults() {
        return listData;
    }
    public EntireBookDetailAdapter(Context context, List<BookLessonTaskBean.ListBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    @NonNull
    @Override
    public EntireBookDetailAdapter.EntireBookDetailHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_entire_book_detail_list_view, parent,false);
        return new EntireBookDetailAdapter.EntireBookDetailHolder(convertView);
    }

    @Override
    public void onBindViewHolder(@NonNull EntireBookDetailAdapter.EntireBookDetailHolder holder, int position) {
        // getItemCount and this lookup read the same list, so positions stay in range only while
        // the list is not changed without a notify.
        BookLessonTaskBean.ListBean listBean = listData.get(position);
        holder.nameTv.setText(listBean.getName());
        holder.contentTv.setText(listBean.getDescribes());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item and position are captured at bind time, and the type is always 0 from
                // this adapter. A null listener means taps are ignored.
                if (myItemClickListener != null)
                    myItemClickListener.onItemClick(v, listBean, position, 0);
            }
        });
    }




    @Override
    public int getItemCount() {
        return listData.size();
    }


    class EntireBookDetailHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.next_iv)
        ImageView nextIv;


        public EntireBookDetailHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
    public void setOnItemClick(EntireBookDetailAdapter.MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    public interface MyItemClickListener {
        void onItemClick(View view, BookLessonTaskBean.ListBean listBean, int position, int type);
    }
}
