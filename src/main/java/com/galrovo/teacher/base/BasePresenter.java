/*
 * Presenter base holding a context and a view interface; init forwards to the view's initView,
 * release is an empty hook for subclasses, and the helpers toast or start activities through the
 * stored context.
 */
package com.galrovo.teacher.base;

import android.content.Context;
import android.content.Intent;

import com.galrovo.teacher.utils.ToastUtils;

/**
 * @Description Presenter基类，持有上下文和界面接口
 **/
public class BasePresenter<V extends IBaseView> {

    protected final String TAG = getClass().getSimpleName();
    protected Context context;
    protected V iView;

    public BasePresenter(Context context, V iView) {
        this.context = context;
        this.iView = iView;
    }

    /**
     * 初始化界面
     */
    public void init() {
        iView.initView();
    }

    /**
     * 界面销毁时释放资源
     */
    public void release() {
    }

    protected void showToast(String message) {
        ToastUtils.init(context).show(message);
    }

    protected void startActivity(Class<?> cls) {
        context.startActivity(new Intent(context, cls));
    }
}
