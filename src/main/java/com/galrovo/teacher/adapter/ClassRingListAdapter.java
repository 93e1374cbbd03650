/*
 * Backs a RecyclerView of class ring rows inflated from item_class_ring_list_view. Each holder
 * binds through ButterKnife when it is constructed. The constructor keeps the given string list by
 * reference, and getMyResults returns it unchanged. A click listener can be stored through
 * setOnItemClick.
 */
package com.galrovo.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.galrovo.teacher.R;

import java.util.List;

public class ClassRingListAdapter extends RecyclerView.Adapter<ClassRingListAdapter.ClassRingListHolder> {
    private Context context;
    private List<String> listData;
    private MyItemClickListener myItemClickListener;

    public List<String> getMyResults() {
        return listData;
    }

    public ClassRingListAdapter(Context context, List<String> trayItems) {
        this.context = context;
        this.listData = trayItems;
    }

    @Override
    public ClassRingListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_class_ring_list_view, parent, false);
        return new ClassRingListHolder(v);
    }

    @Override
    public void onBindViewHolder(ClassRingListHolder holder, final int position) {

    }

    @Override
    public int getItemCount() {
        // The row count is the constant 10 and does not depend on the size of listData.
        return 10;
    }

    public void setOnItemClick(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    public interface MyItemClickListener {
        void onItemClick(View view, String item, int position, int type);
    }

    class ClassRingListHolder extends RecyclerView.ViewHolder {
        /**
         * ButterKnife.bind runs in the constructor, so each holder binds once when it is created
         * rather than on every rebind.
         */
        public ClassRingListHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
