/*
 * Popup that lists task statuses in a vertical RecyclerView and relays the chosen status to the
 * caller. It reuses the class popup's layout and RecyclerView id and differs only in its adapter
 * and bean type. initBase wires a StatusPopupAdapter whose callback lands in onStatusSelected,
 * which forwards the status and its position to the outer OnStatusSelectListener. That outer
 * interface has the same name as the adapter's interface but is a separate type.
 */
package com.galrovo.teacher.popupWindow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.StatusPopupAdapter;
import com.galrovo.teacher.base.BasePopupWindow;
import com.galrovo.teacher.bean.TaskStatusBean;

import java.util.List;

public class StatusPopupWindow extends BasePopupWindow<TaskStatusBean> implements StatusPopupAdapter.OnStatusSelectListener {


    private StatusPopupAdapter mAdapter;
    private OnStatusSelectListener onStatusSelectListener;

    /**
     * 传入数据
     */
    public StatusPopupWindow(Context context, List<TaskStatusBean> list) {
        super(context, list);
    }


    public void setOnStatusSelectListener(OnStatusSelectListener onStatusSelectListener) {
        this.onStatusSelectListener = onStatusSelectListener;
    }

    @Override
    public int getLayout() {
        // Same layout as ClassPopupWindow, so the mRecyclerView id looked up in initBase must
        // exist in popup_class.
        return R.layout.popup_class;
    }

    @Override
    protected int setWindowHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void initBase(View view, List<TaskStatusBean> list) {
        RecyclerView mRecyclerView = (RecyclerView) holder(R.id.mRecyclerView);
        mAdapter = new StatusPopupAdapter(context, list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
        // The popup acts as the adapter's listener, so a selection first reaches onStatusSelected
        // here.
        mAdapter.setOnStatusSelectListener(this);
    }


    @Override
    public void onStatusSelected(TaskStatusBean status, int pos) {
        // When no listener has been set, the selection is ignored.
        if (onStatusSelectListener != null) {
            onStatusSelectListener.onStatusSelected(status, pos);
        }
    }


    /**
     * 返回被选择的状态实体类
     */
    public interface OnStatusSelectListener {
        void onStatusSelected(TaskStatusBean bean, int pos);
    }
}
