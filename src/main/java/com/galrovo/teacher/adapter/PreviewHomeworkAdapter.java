/*
 * Lists lesson task units with their name, task count and release date, and shows a popup naming
 * the unit's tasks when the count is tapped. taskReleaseType, fixed at construction, picks the
 * mode: 1 counts and names every task in a unit, and other values count selected tasks and name a
 * filtered subset. onCreateViewHolder builds the popup and its text view into fields shared by all
 * rows, and each row's click handler fills and shows them. getTaskTime totals finish times across
 * all units.
 */
package com.galrovo.teacher.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrovo.teacher.R;
import com.galrovo.teacher.bean.DefaultTaskBean;
import com.galrovo.teacher.bean.TaskUnitListBean;
import com.galrovo.teacher.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class PreviewHomeworkAdapter extends RecyclerView.Adapter<PreviewHomeworkAdapter.PreviewHomeworkHolder> {

    private Context context;
    private List<TaskUnitListBean> listData;
    private MyItemClickListener myItemClickListener;
    private PopupWindow popupView;
    private TextView popupViewTv;
    private int taskReleaseType;

    public List<TaskUnitListBean> getMyResults() {
        return listData;
    }

    public PreviewHomeworkAdapter(Context context, List<TaskUnitListBean> listData, int taskReleaseType) {
        this.context = context;
        this.listData = listData;
        this.taskReleaseType = taskReleaseType;
    }

    @Override
    public PreviewHomeworkHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_preview_homework_list_view, parent, false);
        View contentView = LayoutInflater.from(context).inflate(R.layout.layout_commit_task_popwindow_recyclerview, parent, false);
        popupView = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, true);
        popupView.setTouchable(true);
        popupView.setOutsideTouchable(true);
        // An empty but non-null background goes with outside-touchable: on older platform versions
        // a PopupWindow closes on an outside touch only when it has a background.
        popupView.setBackgroundDrawable(new BitmapDrawable(context.getResources(), (Bitmap) null));
        popupViewTv = popupView.getContentView().findViewById(R.id.task_tv);
        return new PreviewHomeworkHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PreviewHomeworkHolder holder, final int position) {
        final TaskUnitListBean bean = listData.get(position);
        holder.nameTv.setText(bean.getLessonName());
        // In mode 1 the count is the whole singleList size; otherwise getTaskList counts only
        // selected entries, so three tasks with two selected show "2个任务" (2 tasks). singleList
        // must be non-null here.
        if (taskReleaseType == 1) {
            holder.taskNumTv.setText(bean.getSingleList().size() + "个任务");
        } else {
            holder.taskNumTv.setText(getTaskList(bean.getSingleList()) + "个任务");
        }
        holder.releaseTimeTv.setText("发布时间：" + bean.getReleaseDate());
        // Set on every bind, replacing the listener from the row this recycled holder showed
        // before.
        holder.taskNumTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (taskReleaseType == 1) {
                    popupViewTv.setText(getTaskName1(position));
                } else {
                    popupViewTv.setText(getTaskName(position));
                }
                int[] location = new int[2];
                view.getLocationInWindow(location); //获取在当前窗口内的绝对坐标
                // Shows the popup anchored to the tapped count view, moved up by
                // CommonUtils.dip2px(context, 68) pixels from the default spot below the anchor.
                popupView.showAsDropDown(view, 0, -CommonUtils.dip2px(context, 68), Gravity.TOP);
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

    /**
     * Counts entries whose isSelect is true; an empty list gives 0. The temporary list is used
     * only for its size.
     */
    private int getTaskList(List<DefaultTaskBean> list) {
        List<DefaultTaskBean> selectList = new ArrayList<DefaultTaskBean>();
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).isSelect()) {
                selectList.add(list.get(i));
            }
        }
        return selectList.size();
    }

    /**
     * Adds each unit's finish time into a long; an empty list returns 0.
     */
    public long getTaskTime() {
        long time = 0;
        for (int i = 0; i < listData.size(); i++) {
            time += listData.get(i).getFinishTime();
        }
        return time;
    }

    /**
     * Joins with "、" the type names of selected tasks that are question type 9 or have a choose
     * count above zero. isNo is true until the first name is written, so the separator goes only
     * between names. Example: A selected type 9, B selected with count 0, C selected with count 2
     * gives "A、C". A null or empty singleList returns "".
     */
    public String getTaskName(int position) {
        if (listData.get(position).getSingleList() == null || listData.get(position).getSingleList().size() == 0) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        boolean isNo = true;
        for (int i = 0; i < listData.get(position).getSingleList().size(); i++) {
            if (listData.get(position).getSingleList().get(i).isSelect()) {
                if (listData.get(position).getSingleList().get(i).getQuestionType() == 9) {
                    if (isNo) {
                        isNo = false;
                    } else {
                        stringBuilder.append("、");
                    }
                    stringBuilder.append(listData.get(position).getSingleList().get(i).getTypeName());
                } else if (listData.get(position).getSingleList().get(i).getChooseNum() > 0) {
                    if (isNo) {
                        isNo = false;
                    } else {
                        stringBuilder.append("、");
                    }
                    stringBuilder.append(listData.get(position).getSingleList().get(i).getTypeName());
                }
            }
        }
        return stringBuilder.toString();
    }

    /**
     * Joins every task's type name with "、", ignoring selection, so X and Y give "X、Y". The
     * separator depends on whether the builder is still empty, so an empty leading name lets the
     * next name go in without one.
     */
    public String getTaskName1(int position) {
        if (listData.get(position).getSingleList() == null || listData.get(position).getSingleList().size() == 0) {
            return "";
        }
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < listData.get(position).getSingleList().size(); i++) {
            if (TextUtils.isEmpty(stringBuilder.toString())) {
                stringBuilder.append(listData.get(position).getSingleList().get(i).getTypeName());
            } else {
                stringBuilder.append("、" + listData.get(position).getSingleList().get(i).getTypeName());
            }
        }
        return stringBuilder.toString();
    }


    class PreviewHomeworkHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.name_tv)
        TextView nameTv;
        @BindView(R.id.task_num_tv)
        TextView taskNumTv;
        @BindView(R.id.release_time_tv)
        TextView releaseTimeTv;
        @BindView(R.id.check_time_tv)
        TextView checkTimeTv;

        public PreviewHomeworkHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface MyItemClickListener {
        void onItemClick(View view, String bean, int position, int type);
    }
}
