/*
 * Shows a list of reading-task results; each row has a title, a play/pause icon, a fold toggle and
 * a select marker. onBindViewHolder reads the row's bean, picks icons from its player and choose
 * flags, and measures the title to decide whether folding is offered. The click handlers change
 * fold or choose on the bean itself and then redraw the whole list. Select and play clicks go to
 * the listener set through setOnItemClick, with action 0 or 1. The list is held by reference, so
 * getMyResults returns the same list with these edits in it.
 */
package com.galrovo.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.teacher.R;
import com.galrovo.teacher.bean.ResultListBean;
import com.galrovo.teacher.utils.CommonUtils;
import com.galrovo.teacher.utils.TextViewLinesUtil;
import com.galrovo.teacher.utils.WindowUtil;

import java.util.List;

public class ReadingTaskItemAdapter extends RecyclerView.Adapter<ReadingTaskItemAdapter.ReadingTaskItemHolder> {
   private MyItemClickListener myItemClickListener;

    public List<ResultListBean> getMyResults() {
        return listData;
    }

    private List<ResultListBean> listData;
    private Context context;

    public ReadingTaskItemAdapter(Context context, List<ResultListBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public ReadingTaskItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_reading_task_item_list_view, parent, false);
        ReadingTaskItemHolder holder = new ReadingTaskItemHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final ReadingTaskItemHolder holder, final int position) {
        final ResultListBean resultListBean = listData.get(position);
        holder.contentTv.setText(resultListBean.getTitle());
        holder.contentAllTv.setText(resultListBean.getTitle());
        if(resultListBean.isPlayer()){
            holder.playIv.setImageResource(R.mipmap.icon_pause);
        }else {
            holder.playIv.setImageResource(R.mipmap.icon_player);
        }

        // Width left for the title: screen width minus 64dp of margins, minus the play and select
        // icons. getMeasuredWidth is 0 for a view that has not been measured yet, as in a newly
        // created holder, so on that first bind the icons are not subtracted.
        int maxWidth = WindowUtil.getWindowWith(context) - CommonUtils.dip2px(context, 64.0F);
        maxWidth = maxWidth - holder.playIv.getMeasuredWidth() - holder.selectIv.getMeasuredWidth();
        int lines = TextViewLinesUtil.getTextViewLines(holder.contentAllTv, maxWidth);
        // Only titles longer than two lines get the fold toggle. When isFold is true, contentAllTv
        // shows with the up icon; otherwise contentTv shows with the down icon. Every branch sets
        // all of these visibilities because a recycled holder keeps whatever the previous row
        // left.
        if(lines > 2){
            holder.foldIv.setVisibility(View.VISIBLE);
            if(resultListBean.isFold()){
                holder.contentTv.setVisibility(View.GONE);
                holder.contentAllTv.setVisibility(View.VISIBLE);
                holder.foldIv.setImageResource(R.mipmap.icon_text_up);
            }else {
                holder.contentTv.setVisibility(View.VISIBLE);
                holder.contentAllTv.setVisibility(View.GONE);
                holder.foldIv.setImageResource(R.mipmap.icon_text_down);
            }
        }else {
            holder.contentTv.setVisibility(View.GONE);
            holder.contentAllTv.setVisibility(View.VISIBLE);
            holder.foldIv.setVisibility(View.GONE);
        }

        // A choose value of 1 means selected; any other value shows as unselected. The select
        // click below only ever writes 0 or 1.
        if(resultListBean.getChoose() == 1){
            holder.selectIv.setImageResource(R.mipmap.yellow_selected);
        }else {
            holder.selectIv.setImageResource(R.mipmap.yellow_select);
        }


        holder.foldIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the flag on the bean, not on the view. The redraw rebinds every row, so
                // the visibilities set above follow the new value.
                resultListBean.setFold(!resultListBean.isFold());
                notifyDataSetChanged();
            }
        });

        holder.selectIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(resultListBean.getChoose() == 1){
                    resultListBean.setChoose(0);
                }else {
                    resultListBean.setChoose(1);
                }
                notifyDataSetChanged();
                // The listener gets the bean after its choose value has already changed, with
                // action 0 for a select click.
                if(myItemClickListener != null){
                    myItemClickListener.onItemClick(v, resultListBean, position, 0);
                }
            }
        });

        holder.playIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A play click leaves the bean as it is. The play icon changes only when isPlayer
                // changes on the bean and the row is bound again.
                if(myItemClickListener != null){
                    myItemClickListener.onItemClick(v, resultListBean, position, 1);
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     * ButterKnife.bind fills the five view fields from the inflated row in the constructor, so
     * they are set before onBindViewHolder uses them.
     */
    class ReadingTaskItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.play_iv)
        ImageView playIv;
        @BindView(R.id.content_tv)
        TextView contentTv;
        @BindView(R.id.content_all_tv)
        TextView contentAllTv;
        @BindView(R.id.fold_iv)
        ImageView foldIv;
        @BindView(R.id.select_iv)
        ImageView selectIv;

        public ReadingTaskItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //RecyclerView条目点击事件的自定义接口MyItemClickListener

    public interface MyItemClickListener {

        /**
         * action is 0 for the select icon and 1 for the play icon; these are the only two values
         * this adapter sends.
         */
        void onItemClick(View view, ResultListBean resultListBean, int position, int action);
    }

    /**
     * Replaces any earlier listener. While it is null, the fold and select toggles still work, but
     * nothing is forwarded.
     */
    public void setOnItemClick(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }
}
