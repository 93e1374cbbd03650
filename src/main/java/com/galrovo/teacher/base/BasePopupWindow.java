/*
 * Base popup window whose constructor inflates getLayout(), sizes the window to full width with
 * the subclass's height, and makes it focusable and dismissible by an outside touch. It then
 * passes the root view and the list to initBase for filling; holder looks up controls in that same
 * root.
 */
package com.galrovo.teacher.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import java.util.List;

/**
 * @Description 下拉列表PopupWindow基类：加载布局、设置宽高，子类在initBase中填充数据
 **/
public abstract class BasePopupWindow<T> extends PopupWindow {

    protected Context context;
    private View rootView;

    public BasePopupWindow(Context context, List<T> list) {
        super(context);
        this.context = context;
        rootView = LayoutInflater.from(context).inflate(getLayout(), null);
        setContentView(rootView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // These subclass hooks run inside this constructor before any subclass field initialisers,
        // so getLayout, setWindowHeight and initBase must not rely on such fields.
        setHeight(setWindowHeight());
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        initBase(rootView, list);
    }

    /**
     * 布局id
     */
    public abstract int getLayout();

    /**
     * 窗口高度
     */
    protected abstract int setWindowHeight();

    /**
     * 初始化控件和数据
     */
    public abstract void initBase(View view, List<T> list);

    /**
     * 查找布局中的控件
     */
    protected View holder(int id) {
        return rootView.findViewById(id);
    }
}
