/*
 * Lists the terms built from a character, one text row per term. Rows are inflated in
 * onCreateViewHolder, and ButterKnife fills the holder's text field. onBindViewHolder shows the
 * term's content and attaches a click handler that hands the view, bean and position to the
 * optional listener.
 */
package com.galrovo.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.teacher.R;
import com.galrovo.teacher.bean.AccumulatedCharacterTermsBean;

import java.util.List;

public class AccumulatedCharacterWordsAdapter extends RecyclerView.Adapter<AccumulatedCharacterWordsAdapter.AccumulatedCharacterWordsHolder> {
    private Context context;
    private List<AccumulatedCharacterTermsBean> listData;
    private MyItemClickListener myItemClickListener;

    /**
     * Returns the list the adapter was given, not a copy made here, so changes to it show up after
     * the next notify.
     */
    public List<AccumulatedCharacterTermsBean> getMyResults() {
        return listData;
    }

    public AccumulatedCharacterWordsAdapter(Context context, List<AccumulatedCharacterTermsBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public AccumulatedCharacterWordsHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_accumulated_character_words_view, parent, false);
        AccumulatedCharacterWordsHolder viewHolder = new AccumulatedCharacterWordsHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AccumulatedCharacterWordsHolder holder, final int position) {
        final AccumulatedCharacterTermsBean accumulatedCharacterTermsBean = listData.get(position);
        holder.contentTv.setText(accumulatedCharacterTermsBean.getContent());
        // The handler captures the bean and position from this bind. A position shifted by later
        // inserts is not reflected until the row is rebound.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicks are ignored while no listener is set through setOnItemClick.
                if (myItemClickListener != null) {
                    myItemClickListener.onItemClick(v, accumulatedCharacterTermsBean, position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    public void setOnItemClick(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    public interface MyItemClickListener {
        void onItemClick(View v, AccumulatedCharacterTermsBean termsBean, int position);
    }

    /**
     * Its contentTv field is filled by ButterKnife.bind in the constructor.
     */
    class AccumulatedCharacterWordsHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.content_tv)
        TextView contentTv;

        public AccumulatedCharacterWordsHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
