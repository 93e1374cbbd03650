/*
 * Shows ObjListBean groups in a RecyclerView, each with a name, an exercise count and a selection
 * icon, and keeps each group's select flag in step with the choose flags of its exercises. Tapping
 * the row reports the group to the listener with click 1. Tapping the icon flips the group flag,
 * copies it to every exercise in the group, redraws and reports with click 0. selectAll and
 * selectNo set group flags for the whole list, and isSelectAll reads them back.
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
import com.galrovo.teacher.bean.ObjListBean;

import java.util.List;

public class MoreExercisesSystemAdapter extends RecyclerView.Adapter<MoreExercisesSystemAdapter.MoreExercisesSystemHolder>{

    private Context context;
    private List<ObjListBean> listData;
    private MyItemClickListener myItemClickListener;

    public List<ObjListBean> getMyResults() {
        return listData;
    }

    public MoreExercisesSystemAdapter(Context context, List<ObjListBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    @NonNull
    @Override
    public MoreExercisesSystemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_more_exercises_system_list_view, parent, false);
        return new MoreExercisesSystemHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MoreExercisesSystemHolder holder, int position) {
        ObjListBean objListBean = listData.get(position);
        holder.nameTv.setText(objListBean.getObjName());
        // The count shown is getNum() with a suffix, not the size of getExercisesList().
        holder.countTv.setText(objListBean.getNum() + "题");
        if (objListBean.isSelect()) {
            holder.selectIv.setImageResource(R.mipmap.yellow_selected);
        } else {
            holder.selectIv.setImageResource(R.mipmap.yellow_select);
        }
        // The listener can tell row taps from icon taps only by the click code: 1 here, 0 for the
        // icon.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (myItemClickListener != null)
                    myItemClickListener.onItemClick(v, objListBean, position, 1);
            }
        });
        holder.selectIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Looks the group up again by bind-time position in listData rather than using the
                // captured bean.
                listData.get(position).setSelect(!listData.get(position).isSelect());
                // Copies the new group flag to each exercise: selecting sets every choose to 1,
                // and deselecting sets 0. An empty exercise list changes only the group flag, and
                // a null list would throw on size().
                for (int i=0; i<listData.get(position).getExercisesList().size(); i++) {
                    if (listData.get(position).isSelect()) {
                        listData.get(position).getExercisesList().get(i).setChoose(1);
                    } else {
                        listData.get(position).getExercisesList().get(i).setChoose(0);
                    }
                }
                // The listener runs only after both the group and exercise flags are updated and
                // the list is redrawn.
                notifyDataSetChanged();
                if (myItemClickListener != null)
                    myItemClickListener.onItemClick(v, objListBean, position, 0);
            }
        });
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    class MoreExercisesSystemHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.count_tv)
        TextView countTv;
        @BindView(R.id.select_iv)
        ImageView selectIv;

        public MoreExercisesSystemHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public void setOnItemClick(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    public interface MyItemClickListener {
        void onItemClick(View view, ObjListBean course, int position, int click);
    }

    /**
     * Exercise choose flags inside each group are left untouched. Only the group flags change
     * before the redraw.
     */
    public void selectAll() {
        for (int i = 0; i < listData.size(); i++) {
            listData.get(i).setSelect(true);
        }
        notifyDataSetChanged();
    }

    public void selectNo() {
        for (int i = 0; i < listData.size(); i++) {
            listData.get(i).setSelect(false);
        }
        notifyDataSetChanged();
    }

    /**
     * True only when no group has a false select flag. An empty list gives true.
     */
    public boolean isSelectAll() {
        boolean isSelectAll = true;
        for (int i=0; i<listData.size(); i++) {
            if (!listData.get(i).isSelect()) {
                isSelectAll = false;
            }
        }
        return isSelectAll;
    }
}
