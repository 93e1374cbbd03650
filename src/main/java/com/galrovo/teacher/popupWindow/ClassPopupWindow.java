/*
 * Popup that lists classes in a vertical RecyclerView and relays the tapped class to the caller.
 * The class list goes to BasePopupWindow at construction, and the overridden hooks supply the
 * layout, a content-sized height and the list setup. initBase wires a ClassPopupAdapter whose
 * click callback lands in onClassChoose, which forwards the bean and its position to the
 * OnClassSelectListener set by the caller.
 */
package com.galrovo.teacher.popupWindow;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.galrovo.teacher.R;
import com.galrovo.teacher.adapter.ClassPopupAdapter;
import com.galrovo.teacher.base.BasePopupWindow;
import com.galrovo.teacher.bean.ClassListBean;

import java.util.List;

/**
 * 班级列表的PopupWindow
 */

public class ClassPopupWindow extends BasePopupWindow<ClassListBean> implements ClassPopupAdapter.OnClassClickListener {

    private ClassPopupAdapter mAdapter;
    /**
     * May stay null; taps are then dropped silently.
     */
    private OnClassSelectListener onClassSelectListener;

    /**
     * 传入数据
     */
    public ClassPopupWindow(Context context, List<ClassListBean> list) {
        super(context, list);
    }

    public void setOnClassSelectListener(OnClassSelectListener onClassSelectListener) {
        this.onClassSelectListener = onClassSelectListener;
    }

    @Override
    public int getLayout() {
        return R.layout.popup_class;
    }

    @Override
    protected int setWindowHeight() {
        // WRAP_CONTENT lets the popup grow with the number of rows.
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void initBase(View view, List<ClassListBean> list) {
        RecyclerView mRecyclerView = (RecyclerView) holder(R.id.mRecyclerView);
        mAdapter = new ClassPopupAdapter(context, list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(mAdapter);
        // The popup registers itself as the adapter's listener, so adapter taps reach
        // onClassChoose and from there the outside listener.
        mAdapter.setOnClassClickListener(this);
    }

    @Override
    public void onClassChoose(ClassListBean bean, int pos) {
        // The null check lets the popup be used without a listener.
        if (onClassSelectListener != null) {
            onClassSelectListener.onClassSelected(bean, pos);
        }
    }

    /**
     * 返回被选择的班级实体类
     */
    public interface OnClassSelectListener {
        void onClassSelected(ClassListBean mBean, int pos);
    }
}
