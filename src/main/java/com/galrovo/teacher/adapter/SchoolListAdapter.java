/*
 * Lists schools wrapped in CNPinyin entries and groups them under sticky headers. Each row shows
 * the school name and reports a tap, with its position and school bean, to the listener set
 * through onClickListener. For the headers, getHeaderId and onBindHeaderViewHolder both read
 * getFirstChar from the same entry. That value decides which rows share a header and what the
 * header prints.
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
import com.galrovo.teacher.bean.SchoolListBean;
import com.galrovo.teacher.utils.cn.CNPinyin;

import java.util.List;

public class SchoolListAdapter extends RecyclerView.Adapter<SchoolListAdapter.SchoolListHolder> implements StickyHeaderAdapter<HeaderHolder> {
    private Context context;

    private SchoolListAdapter.MyItemClickListener mListener;
    //RecyclerView条目点击事件的自定义接口MyItemClickListener

    public interface MyItemClickListener {
        public void onItemClick(View view, int position, SchoolListBean data);
    }

    private List<CNPinyin<SchoolListBean>> listData;


    public List<CNPinyin<SchoolListBean>> getMyResults() {
        return listData;
    }
    public SchoolListAdapter(Context context, List<CNPinyin<SchoolListBean>> listData) {
        this.context = context;
        this.listData = listData;
    }
    @Override
    public SchoolListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_school_list_view, parent, false);
        SchoolListHolder holder = new SchoolListHolder(view);
        return holder;
    }



    @Override
    public void onBindViewHolder(SchoolListHolder holder, final int position) {
        // The row shows only the wrapped school data; the CNPinyin entry itself is used only for
        // the header methods below.
        final SchoolListBean dataBean = listData.get(position).data;
        holder.schoolTextView.setText(dataBean.getSchoolName());

        //设置recyclerview中的单个item点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the value captured when this holder was last bound. With no listener
                // set, the tap is ignored.
                if (mListener != null){
                    mListener.onItemClick(v, position, dataBean);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }
    /**
     * The header id is the entry's getFirstChar value, so rows whose entries return the same value
     * share one header id.
     */
    @Override
    public long getHeaderId(int i) {
        return listData.get(i).getFirstChar();
    }
    @Override
    public HeaderHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return new HeaderHolder(LayoutInflater.from(context).inflate(R.layout.item_school_header, parent, false));
    }
    @Override
    public void onBindHeaderViewHolder(HeaderHolder holder, int position) {
        // Prints the same first-char value that getHeaderId used for this position, so a header's
        // text matches its group.
        holder.tv_header.setText(String.valueOf(listData.get(position).getFirstChar()));
    }





    class SchoolListHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.school_TextView)
        TextView schoolTextView;

        public SchoolListHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Stores the listener for row taps, replacing any earlier one. While it is null, taps do
     * nothing.
     */
    public void onClickListener(MyItemClickListener mListener) {
        this.mListener = mListener;
    }
}
