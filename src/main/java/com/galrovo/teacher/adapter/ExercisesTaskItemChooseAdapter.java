/*
 * Shows one choice question's options as a vertical list, one row per option, with each row
 * prefixed by a label that CommonUtils.getIndexList supplies by position. Options whose flag is
 * the string "true" use the color_01AF66 colour, and all others use color_666666. The list passed
 * in is kept as given and returned by getMyResults.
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
import com.galrovo.teacher.bean.CsArrayBean;
import com.galrovo.teacher.utils.CommonUtils;
import com.galrovo.teacher.utils.StringUtils;

import java.util.List;

public class ExercisesTaskItemChooseAdapter extends RecyclerView.Adapter<ExercisesTaskItemChooseAdapter.ExercisesTaskItemChooseHolder> {


    private Context           context;
    private List<CsArrayBean> listData;

    /**
     * 获取当前的数据列表
     */
    public List<CsArrayBean> getMyResults() {
        return listData;
    }

    public ExercisesTaskItemChooseAdapter(Context context, List<CsArrayBean> listData) {
        this.context = context;
        this.listData = listData;
    }


    @NonNull
    @Override
    public ExercisesTaskItemChooseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_text_exercise_task_choose_item_list_view, parent, false);
        return new ExercisesTaskItemChooseHolder(view); //实例化ViewHolder

    }

    @Override
    public void onBindViewHolder(@NonNull ExercisesTaskItemChooseHolder holder, int position) {
        CsArrayBean bean = listData.get(position);
        // The row text is the label at this position, a dot, then the option content, so
        // getIndexList must have an entry for every bound position.
        StringUtils.getRanges(holder.contentTv, CommonUtils.getIndexList().get(position) + "." + bean.getContent());
        // Both colour branches run on every bind because a recycled row keeps the colour of the
        // option it showed before.
        if (bean.getFlag().equals("true")) {
            holder.contentTv.setTextColor(context.getResources().getColor(R.color.color_01AF66));
        } else {
            holder.contentTv.setTextColor(context.getResources().getColor(R.color.color_666666));

        }
    }

    @Override
    public int getItemCount() {
        return listData.size();
    }

    class ExercisesTaskItemChooseHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.content_tv)
        TextView contentTv;

        public ExercisesTaskItemChooseHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
