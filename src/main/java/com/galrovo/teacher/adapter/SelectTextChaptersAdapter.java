/*
 * Lists textbook units, each with its own nested list of lessons, and keeps exactly one lesson
 * selected after each pick. Each unit row gets a new SelectTextChaptersItemAdapter over its lesson
 * list. When a lesson is picked, the callback clears select on every lesson in every unit, marks
 * the picked one, redraws the outer list, and forwards the lesson with the unit position to the
 * listener set through setOnItemClick. Selection state lives on the LessonListBean objects in
 * listData, so getMyResults reflects it.
 */
package com.galrovo.teacher.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.teacher.R;
import com.galrovo.teacher.bean.LessonListBean;
import com.galrovo.teacher.bean.TextChaptersListBean;
import com.galrovo.teacher.utils.StringUtils;

import java.util.List;

public class SelectTextChaptersAdapter extends RecyclerView.Adapter<SelectTextChaptersAdapter.SelectTextChaptersTitleHolder> {
    private MyItemClickListener myItemClickListener;
    /**
     * Points only to the inner adapter made by the latest bind; each unit row keeps its own
     * instance through its RecyclerView.
     */
    private SelectTextChaptersItemAdapter selectTextChaptersItemAdapter;

    public List<TextChaptersListBean> getMyResults() {
        return listData;
    }

    private List<TextChaptersListBean> listData;
    private Context context;

    public SelectTextChaptersAdapter(Context context, List<TextChaptersListBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public SelectTextChaptersTitleHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_text_chapters_title_list_view, parent, false);
        SelectTextChaptersTitleHolder holder = new SelectTextChaptersTitleHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(SelectTextChaptersTitleHolder holder, final int position) {
        final TextChaptersListBean bean = listData.get(position);
        // The title is 第 + the unit number passed through StringUtils.getString(false, ...) + 单元.
        holder.titleTv.setText("第" + StringUtils.getString(false, bean.getUnit()+"") + "单元");
        // Rows with a null or empty lesson list get no inner adapter. The else branch clears any
        // adapter left on a recycled holder, so it cannot show another unit's lessons.
        if(bean.getLessonList() != null && bean.getLessonList().size() > 0){
            selectTextChaptersItemAdapter = new SelectTextChaptersItemAdapter(context, bean.getLessonList());
            holder.mRecyclerView.setAdapter(selectTextChaptersItemAdapter);
            selectTextChaptersItemAdapter.setOnItemClick(new SelectTextChaptersItemAdapter.MyItemClickListener() {
                // selectPosition is the lesson's index inside this unit, and position is the
                // unit's index captured when this row was bound.
                @Override
                public void onItemClick(View view, LessonListBean bean, int selectPosition, int action) {
                    //对所有的删除所有已选中得
                    for(int m = 0;m < listData.size();m++){
                        // Units with no lesson list are skipped, so the clearing pass never calls
                        // size on null.
                        if(listData.get(m).getLessonList() == null){
                            continue;
                        }
                        for(int n = 0;n < listData.get(m).getLessonList().size();n++){
                                listData.get(m).getLessonList().get(n).setSelect(false);
                        }
                    }
                    //给当前选中的设置成选中
                    listData.get(position).getLessonList().get(selectPosition).setSelect(true);
                    // Rebinding the outer list builds a new inner adapter for every row, so every
                    // unit shows the cleared flags and the one new selection.
                    SelectTextChaptersAdapter.this.notifyDataSetChanged();
                    if(myItemClickListener != null){
                        // The listener gets the unit position, not the lesson index, and action is
                        // always 0.
                        myItemClickListener.onItemClick(view, bean, position, 0);
                    }
                }
                });
        } else {
            holder.mRecyclerView.setAdapter(null);
        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    class SelectTextChaptersTitleHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.title_tv)
        TextView titleTv;
        @BindView(R.id.m_RecyclerView)
        RecyclerView mRecyclerView;

        public SelectTextChaptersTitleHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            //内部课文列表禁止纵向滚动
            LinearLayoutManager mLayout = new LinearLayoutManager(context){
                @Override
                public boolean canScrollVertically(){
                    return false;
                }
            };

            // The layout manager is set once per holder in the constructor, not on every bind,
            // because the same view is reused for different units.
            mRecyclerView.setLayoutManager(mLayout);

        }
    }

    //RecyclerView条目点击事件的自定义接口MyItemClickListener

    public interface MyItemClickListener {
        /**
         * bean is the picked lesson, position is the index of its unit in the outer list, and
         * action is 0 for every call this adapter makes.
         */
        void onItemClick(View view, LessonListBean bean, int position, int action);
    }

    public void setOnItemClick(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }
}
