/*
 * Shows a list of strings as a scrolling list, one text row per string. The constructor keeps the
 * caller's list as is, and the item count and row text read it directly. Each holder fills its
 * text view field when it is created, so binding only has to set the text.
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

import java.util.List;

public class ParaphraseAdapter extends RecyclerView.Adapter<ParaphraseAdapter.ParaphraseHolder> {

    private Context context;
    private List<String> listData;
    private MyItemClickListener myItemClickListener;

    /**
     * Returns the very list the adapter displays, so changes made through it show once the adapter
     * is notified.
     */
    public List<String> getMyResults() {
        return listData;
    }

    public ParaphraseAdapter(Context context, List<String> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public ParaphraseHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is passed so the
        // layout's params resolve against it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_paraphrase_text_view, parent, false);
        return new ParaphraseHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ParaphraseHolder holder, final int position) {
        holder.contentTv.setText(listData.get(position));
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public void setOnItemClick(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    class ParaphraseHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.content_tv)
        TextView contentTv;

        public ParaphraseHolder(View itemView) {
            super(itemView);
            // Fills contentTv here so it is ready before onBindViewHolder sets its text.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface MyItemClickListener {
        void onItemClick(View view, String bean, int position, int type);
    }
}
