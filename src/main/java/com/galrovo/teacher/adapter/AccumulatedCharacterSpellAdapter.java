/*
 * Lists the pinyin readings of a character, one row per reading, marking the first row with an
 * icon. Rows are inflated in onCreateViewHolder, and the holder's fields are filled through
 * ButterKnife. onBindViewHolder sets the text and icon and attaches a click handler that reports
 * the reading and its position to the optional listener.
 */
package com.galrovo.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.teacher.R;
import com.galrovo.teacher.bean.CharacterDetailBean;

import java.util.List;

public class AccumulatedCharacterSpellAdapter extends RecyclerView.Adapter<AccumulatedCharacterSpellAdapter.AccumulatedCharacterSpellHolder> {
    private Context context;
    private List<CharacterDetailBean.pinyinListBean> listData;
    private MyItemClickListener myItemClickListener;

    /**
     * Returns the list the adapter was built with, the same object it reads from.
     */
    public List<CharacterDetailBean.pinyinListBean> getMyResults() {
        return listData;
    }

    public AccumulatedCharacterSpellAdapter(Context context, List<CharacterDetailBean.pinyinListBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public AccumulatedCharacterSpellHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.item_accumulated_character_spell_view, parent, false);
        AccumulatedCharacterSpellHolder viewHolder = new AccumulatedCharacterSpellHolder(v);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(AccumulatedCharacterSpellHolder holder, final int position) {
        final CharacterDetailBean.pinyinListBean pinyinListBean = listData.get(position);
        // Only position 0 shows the icon, and every other row hides it, since recycled holders may
        // still carry a visible icon.
        if (position == 0) {
            holder.spellIv.setVisibility(View.VISIBLE);
        } else {
            holder.spellIv.setVisibility(View.GONE);
        }
        holder.spellTv.setText(pinyinListBean.getPinyin());
        // The handler captures the bean and position at bind time and always passes 0 as the type
        // argument.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myItemClickListener != null) {
                    myItemClickListener.onItemClick(v, pinyinListBean, position, 0);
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
        void onItemClick(View v, CharacterDetailBean.pinyinListBean pinyinListBean, int position, int type);
    }

    /**
     * Its annotated fields are null until ButterKnife.bind runs in the constructor.
     */
    class AccumulatedCharacterSpellHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.spell_tv)
        TextView spellTv;
        @BindView(R.id.spell_iv)
        ImageView spellIv;
        @BindView(R.id.content_layout)
        LinearLayout contentLayout;

        public AccumulatedCharacterSpellHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
