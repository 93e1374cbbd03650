/*
 * Lists students for a task correction as avatar and name rows, using TaskCorrectDetailBean items
 * through CommonAdapter. A row's isSelect flag picks the name colour. A tap marks that row
 * selected, tells the listener which student was picked and redraws the list. Nothing is selected
 * unless a listener has been set.
 */
package com.galrovo.teacher.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.galrovo.teacher.R;
import com.galrovo.teacher.base.adapter.CommonAdapter;
import com.galrovo.teacher.base.adapter.ViewHolder;
import com.galrovo.teacher.bean.TaskCorrectDetailBean;
import com.galrovo.teacher.bean.base.SelectHelper;
import com.galrovo.teacher.utils.LoadImageUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CheckCustomTaskInfoStudentAdapter extends CommonAdapter<TaskCorrectDetailBean> {

    /**
     * Optional. When it is null, taps are ignored and the selection does not change.
     */
    private OnStudentClickListener onStudentClickListener;

    public void setOnStudentClickListener(OnStudentClickListener onStudentClickListener) {
        this.onStudentClickListener = onStudentClickListener;
    }

    public CheckCustomTaskInfoStudentAdapter(Context context, List<TaskCorrectDetailBean> datas) {
        super(context, datas, R.layout.item_check_custom_task_info_student);
    }

    @Override
    protected void bindData(ViewHolder viewHolder, int position) {
        TaskCorrectDetailBean taskCorrectDetailBean = mData.get(position);
        CircleImageView avatarIv = (CircleImageView) viewHolder.getView(R.id.avatar_iv);
        LoadImageUtils.loadImage(mContext, taskCorrectDetailBean.getUserAvatar(), avatarIv);
        TextView nameTv = (TextView) viewHolder.getView(R.id.name_tv);
        nameTv.setText(taskCorrectDetailBean.getUserName());
        // Selected rows use color_4B70EF for the name and all others use color_333333, so the
        // colour follows the flag on every rebind.
        nameTv.setTextColor(taskCorrectDetailBean.isSelect() ? mContext.getResources().getColor(R.color.color_4B70EF) : mContext.getResources().getColor(R.color.color_333333));
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (null != onStudentClickListener) {
                    // The order matters here. The helper is called with false for the whole list,
                    // then this bean is marked selected, so the listener sees the new state.
                    // notifyDataSetChanged comes last to recolour every visible name.
                    SelectHelper.selectAllSelectBeans(mData, false);
                    taskCorrectDetailBean.setSelect(true);
                    onStudentClickListener.onStudentClick(taskCorrectDetailBean, position);
                    notifyDataSetChanged();
                }
            }
        });
    }

    public interface OnStudentClickListener {
        /**
         * Receives the bean that has just been marked selected and its adapter position.
         */
        void onStudentClick(TaskCorrectDetailBean taskCorrectDetailBean, int position);
    }

}
