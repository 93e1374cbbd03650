/*
 * Lists grades, each with a flow layout of class tags and a select-all control, and keeps one
 * selection of classes that can come from only one grade at a time. Tag changes and select-all
 * clicks write the chosen grade ID, grade name, class IDs and class names into adapter fields,
 * which callers read through the getters. Beans carry two flags: select marks the grade holding
 * the current tag picks, and selectALL marks a grade picked whole. Handlers clear these flags on
 * the other rows and then refresh those rows, so on rebind the other rows show no picks.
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
import com.galrovo.teacher.bean.TaskClassListBean;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * @Description 选择班级适配器
 */

public class SelectedTaskClassAdapter extends RecyclerView.Adapter<SelectedTaskClassAdapter.SelectedTaskClassHolder> {
    private List<TaskClassListBean> listData;
    private Context context;
    /**
     * Grade of the current selection as a string, or null after select-all is cleared. On bind,
     * each row's grade ID is compared with this before its tag picks are restored.
     */
    private String gradeId;
    private String gradeName;
    private MyItemClickListener myItemClickListener;

    /**
     * Class IDs and names of the current selection, added in step so index i of each refers to the
     * same class. Both lists are cleared and rebuilt on every selection change.
     */
    private List<String> ids = new ArrayList<>();
    private List<String> names = new ArrayList<>();

    //获取数据
    public List<TaskClassListBean> getMyResults() {
        return listData;
    }

    /**
     * Returns the live list rather than a copy, so its contents change as the user picks further
     * tags.
     */
    public List<String> getIds() {
        return ids;
    }

    public String getGradeId() {
        return gradeId;
    }

    public String getGradeName() {
        return gradeName;
    }

    public List<String> getNames() {
        return names;
    }

    public SelectedTaskClassAdapter(Context context, List<TaskClassListBean> listData) {
        this.context = context;
        this.listData = listData;
    }

    @Override
    public SelectedTaskClassHolder onCreateViewHolder(ViewGroup parent, int position) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_select_task_class_list_view, parent, false);
        return new SelectedTaskClassHolder(view);
    }

    @Override
    public void onBindViewHolder(final SelectedTaskClassHolder holder, final int position) {
        final TaskClassListBean taskClassListBean = listData.get(position);
        //年级
        holder.gradeTv.setText(taskClassListBean.getGradeName());
        // A type of 1 shows the tip icon, and any other value hides it.
        if (taskClassListBean.getType() == 1) {
            holder.tipIv.setVisibility(View.VISIBLE);
        } else {
            holder.tipIv.setVisibility(View.GONE);
        }
        //班级列表
        holder.classFlowlayout.setAdapter(new TagAdapter<TaskClassListBean.ClassListBean>(taskClassListBean.getClassList()) {
            @Override
            public View getView(FlowLayout parent, int position, TaskClassListBean.ClassListBean s) {
                TextView tv = (TextView) LayoutInflater.from(context).inflate(R.layout.task_selct_class_tv_flowlayout, holder.classFlowlayout, false);
                tv.setText(s.getName());
                return tv;
            }
        });
        // Runs when the user changes the tags in this row. It marks only this grade as select,
        // updates its select-all state, refreshes the other rows, and then rebuilds the selection
        // fields from the set of picked tag indices.
        holder.classFlowlayout.setOnSelectListener(new TagFlowLayout.OnSelectListener() {
            @Override
            public void onSelected(Set<Integer> selectPosSet) {
                for (int i = 0; i < listData.size(); i++) {
                    listData.get(i).setSelect(false);
                }
                listData.get(position).setSelect(true);
                // If the grade was fully selected and a tag is now dropped, for example 3 of 4
                // classes left, select-all and its icon are cleared. Otherwise select-all is
                // cleared on every grade, and it is set here only when all classes are picked, for
                // example 4 of 4.
                if (taskClassListBean.isSelectALL()) {
                    if (selectPosSet.size() != taskClassListBean.getClassList().size()) {
                        taskClassListBean.setSelectALL(false);
                        holder.classSelectAllIv.setImageResource(R.mipmap.yellow_select);
                    }
                } else {
                    for (int i = 0; i < listData.size(); i++) {
                        listData.get(i).setSelectALL(false);
                    }
                    if (selectPosSet.size() == taskClassListBean.getClassList().size()) {
                        taskClassListBean.setSelectALL(true);
                        holder.classSelectAllIv.setImageResource(R.mipmap.yellow_selected);
                    }
                }
                // The current row is skipped so its flow layout is not rebound during the
                // selection. Other rows rebind with select false and lose their picks.
                for (int i = 0; i < listData.size(); i++) {
                    if (i != position) {
                        notifyItemChanged(i);
                    }
                }

                ids.clear();
                names.clear();
                // Concatenating an empty string turns the grade ID into text, which the bind step
                // later compares with equals.
                gradeId = listData.get(position).getGradeId() + "";
                gradeName = listData.get(position).getGradeName();
                // Each index in the set is a position in this grade's class list, so it maps to
                // exactly one class ID and name.
                for (Integer integer : selectPosSet) {
                    ids.add(listData.get(position).getClassList().get(integer).getId());
                    names.add(listData.get(position).getClassList().get(integer).getName());
                }
            }
        });
        if (!taskClassListBean.isSelect()) {
            holder.classFlowlayout.getAdapter().setSelectedList();
        }
        // A select-all row picks every index from 0 to n-1. For example, 4 classes give {0, 1, 2,
        // 3}.
        if (taskClassListBean.isSelectALL()) {
            holder.classSelectAllIv.setImageResource(R.mipmap.yellow_selected);
            Set<Integer> selectPosSet = new HashSet<>();
            for (int i = 0; i < taskClassListBean.getClassList().size(); i++) {
                selectPosSet.add(i);
            }
            holder.classFlowlayout.getAdapter().setSelectedList(selectPosSet);
        } else {
            holder.classSelectAllIv.setImageResource(R.mipmap.yellow_select);
            Set<Integer> selectPosSet = new HashSet<>();
            // Picks are restored from ids only for the grade marked select whose ID matches
            // gradeId. Every other row gets an empty set.
            if (taskClassListBean.isSelect() && (taskClassListBean.getGradeId() + "").equals(gradeId)) {
                for (int i = 0; i < taskClassListBean.getClassList().size(); i++) {
                    if (ids.contains(taskClassListBean.getClassList().get(i).getId())) {
                        selectPosSet.add(i);
                    }
                }
            }
            holder.classFlowlayout.getAdapter().setSelectedList(selectPosSet);
        }
        holder.classSelectAllLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping select-all on a grade that is already fully chosen clears the whole
                // selection, including gradeId, so no row restores picks on rebind.
                if (taskClassListBean.isSelectALL()) {
                    for (int i = 0; i < listData.size(); i++) {
                        listData.get(i).setSelectALL(false);
                    }
                    notifyDataSetChanged();

                    ids.clear();
                    names.clear();
                    gradeId = null;
                    gradeName = null;
                } else {
                    // Otherwise this grade becomes the only select-all grade, and the fields are
                    // filled with all of its classes. notifyDataSetChanged rebinds every row, and
                    // the other rows then show no picks.
                    for (int i = 0; i < listData.size(); i++) {
                        listData.get(i).setSelectALL(false);
                    }
                    listData.get(position).setSelectALL(true);
                    notifyDataSetChanged();

                    ids.clear();
                    names.clear();
                    gradeId = listData.get(position).getGradeId() + "";
                    gradeName = listData.get(position).getGradeName();
                    for (int i = 0; i < listData.get(position).getClassList().size(); i++) {
                        ids.add(listData.get(position).getClassList().get(i).getId());
                        names.add(listData.get(position).getClassList().get(i).getName());
                    }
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
        void onItemClick(View v, String id, int position, int type);
    }

    /**
     *  自定义item点击事件
     */
    public void setOnItemClick(MyItemClickListener myItemClickListener) {
        this.myItemClickListener = myItemClickListener;
    }

    class SelectedTaskClassHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.grade_tv)
        TextView gradeTv;
        @BindView(R.id.class_flowlayout)
        TagFlowLayout classFlowlayout;
        @BindView(R.id.class_select_all_tv)
        TextView classSelectAllTv;
        @BindView(R.id.class_select_all_iv)
        ImageView classSelectAllIv;
        @BindView(R.id.class_select_all_layout)
        LinearLayout classSelectAllLayout;
        @BindView(R.id.tip_iv)
        ImageView tipIv;

        public SelectedTaskClassHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
