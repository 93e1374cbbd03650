/*
 * Shows detected classes as rows with a name and a select marker, and the user can toggle each
 * class on its own. The select flag lives on each DetectedClassBean in the shared list, so
 * getMyResults returns the current choices. A row tap flips the flag, updates the icon at once,
 * passes the whole list and the tapped position to the listener, and then rebinds every row.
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
import com.galrovo.teacher.bean.DetectedClassBean;

import java.util.List;

public class SelectCheckClassAdapter extends RecyclerView.Adapter<SelectCheckClassAdapter.SelectCheckClassHolder> {
   private MyItemClickListener myItemClickListener;

    public List<DetectedClassBean> getMyResults() {
        return listData;
    }

    private List<DetectedClassBean> listData;
    private Context context;

    public SelectCheckClassAdapter(Context context, List<DetectedClassBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public SelectCheckClassHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_check_class_list_view, parent, false);
        SelectCheckClassHolder holder = new SelectCheckClassHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(final SelectCheckClassHolder holder, final int position) {
        final DetectedClassBean bean = listData.get(position);
        holder.classTv.setText(bean.getGradeClassName());
        // The icon is set in both branches because a recycled holder would otherwise keep the
        // previous row's icon.
        if(bean.isSelect()){
        holder.selectIv.setImageResource(R.mipmap.yellow_selected);
        }else {
            holder.selectIv.setImageResource(R.mipmap.yellow_select);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps do nothing until a listener is set, because the flag is flipped only inside
                // this check.
                if(myItemClickListener != null){
                    bean.setSelect(!bean.isSelect());
                    // Setting the icon here gives instant feedback; the full rebind below then
                    // redraws the row from the same flag.
                    if(bean.isSelect()){
                        holder.selectIv.setImageResource(R.mipmap.yellow_selected);
                    }else {
                        holder.selectIv.setImageResource(R.mipmap.yellow_select);
                    }
                    // The listener receives the list with the new flag already applied, and
                    // position is the one captured at bind time.
                    myItemClickListener.onItemClick(listData, position);
                    notifyDataSetChanged();
                }
            }
        });

    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    class SelectCheckClassHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.select_iv)
        ImageView selectIv;
        @BindView(R.id.class_tv)
        TextView classTv;

        public SelectCheckClassHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    //RecyclerView条目点击事件的自定义接口MyItemClickListener

    public interface MyItemClickListener {
        /**
         * list is the adapter's own list, not a copy, so changes made to it through the listener
         * show up in later binds.
         */
        void onItemClick(List<DetectedClassBean> list, int position);
    }

    public void setOnItemClick(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }
}
