/*
 * Rx subscriber for requests. On each result it reads code and msg from BaseObjectModel or
 * BaseListModel responses and shows msg when code is not "0". On failure it shows a network error
 * toast, but only for an IOException. Setting showError to false turns off both toasts;
 * onCompleted does nothing.
 */
package com.galrovo.teacher.net;

import android.content.Context;
import android.util.Log;

import com.galrovo.teacher.R;
import com.galrovo.teacher.bean.base.BaseListModel;
import com.galrovo.teacher.bean.base.BaseObjectModel;
import com.galrovo.teacher.utils.ToastUtils;

import java.io.IOException;

import rx.Subscriber;

/**
 * @Description 网络请求订阅者：业务失败时提示msg，网络失败时提示网络异常（HTTP错误码由mAuthenticatorInterceptor提示）
 **/
public class BaseSubscriber<T> extends Subscriber<T> {

    private Context context;
    private boolean showError;

    /**
     * Toasts are on by default.
     */
    public BaseSubscriber(Context context) {
        this(context, true);
    }

    public BaseSubscriber(Context context, boolean showError) {
        this.context = context;
        this.showError = showError;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        Log.e("BaseSubscriber", "onError: " + e);
        // Other throwables, including ApiException, are only logged here.
        if (showError && e instanceof IOException) {
            ToastUtils.init(context).show(context.getString(R.string.network_error_text));
        }
    }

    @Override
    public void onNext(T t) {
        String code = null;
        String msg = null;
        // Result types other than these two leave code null, so they never produce a toast.
        if (t instanceof BaseObjectModel) {
            code = ((BaseObjectModel) t).code;
            msg = ((BaseObjectModel) t).msg;
        } else if (t instanceof BaseListModel) {
            code = ((BaseListModel) t).code;
            msg = ((BaseListModel) t).msg;
        }
        // For example, code "500" with a msg shows that msg, while code "0", a null code or a null
        // msg shows nothing.
        if (showError && code != null && !code.equals("0") && msg != null) {
            ToastUtils.init(context).show(msg);
        }
    }
}
