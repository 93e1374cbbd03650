/*
 * Shows a list of lessons as rows with a name, a select icon and a divider. Each bind reads the
 * bean at the position, hides the divider on the last row, picks the selected or unselected icon
 * from the bean's flag, and forwards taps on the icon to the registered listener. The adapter
 * never changes the select flag itself. The icon changes only when the listener's owner updates
 * the bean and notifies the adapter.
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
import com.galrovo.teacher.bean.LessonListBean;

import java.util.List;

/**
 * @Description 选择课文章节适配器
 */

public class SelectTextChaptersItemAdapter extends RecyclerView.Adapter<SelectTextChaptersItemAdapter.SelectTextChaptersItemHolder> {
    /**
     * The caller's list is stored as is, and getMyResults hands back this same list. Edits made
     * through either show after a notify call.
     */
    private List<LessonListBean> listData;
    private Context context;

    /**
     * Null until setOnItemClick is called, and taps on the icon are ignored while it is null.
     */
    private MyItemClickListener myItemClickListener;

    //获取数据
    public List<LessonListBean> getMyResults() {
        return listData;
    }


    public SelectTextChaptersItemAdapter(Context context, List<LessonListBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public SelectTextChaptersItemHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_text_chapters_list_view, parent, false);
        return new SelectTextChaptersItemHolder(view);
    }

    @Override
    public void onBindViewHolder(SelectTextChaptersItemHolder holder, final int position) {
        final LessonListBean lessonListBean = listData.get(position);
        holder.nameTv.setText(lessonListBean.getName());
        // position + 1 equals the size only on the last row. For example, with 5 rows, position 4
        // hides the divider and positions 0 to 3 show it.
        if (position + 1 == listData.size()) {
            holder.lineView.setVisibility(View.GONE);
        } else {
            holder.lineView.setVisibility(View.VISIBLE);
        }
        // Both branches set the icon because holders are reused. Without the else, a recycled row
        // could keep the selected icon of an earlier bean.
        if (lessonListBean.isSelect()) {
            holder.selectIv.setImageResource(R.mipmap.ic_blue_selected);
        } else {
            holder.selectIv.setImageResource(R.mipmap.ic_blue_select);
        }
        // A new listener is set on every bind and captures this bean and position. This adapter
        // always passes 0 as the type.
        holder.selectIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myItemClickListener != null) {
                    myItemClickListener.onItemClick(v, lessonListBean, position, 0);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    /**
     *  自定义item点击监听
     */
    public interface MyItemClickListener {
        void onItemClick(View v,LessonListBean lessonListBean, int position, int type);
    }

    /**
     *  自定义item点击事件
     */
    public void setOnItemClick(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    class SelectTextChaptersItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.select_iv)
        ImageView selectIv;
        @BindView(R.id.line_view)
        View lineView;

        public SelectTextChaptersItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
