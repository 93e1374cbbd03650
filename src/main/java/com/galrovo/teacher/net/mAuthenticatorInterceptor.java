/*
 * Checks the status code of every response and reacts on the UI thread without changing the
 * response. A 401 goes to the shared error handler as an ApiException, a 426 shows a login-error
 * toast, and any other code except 200 shows a service-unavailable toast. Because only 200 counts
 * as success, other 2xx codes such as 202 also show that toast.
 */
package com.galrovo.teacher.net;

import android.content.Context;
import android.util.Log;

import com.facebook.react.bridge.UiThreadUtil;
import com.galrovo.teacher.R;
import com.galrovo.teacher.application.MyApplication;
import com.galrovo.teacher.utils.ToastUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class mAuthenticatorInterceptor implements Interceptor {

    public static final int HTTP_CODE_ACCEPT = 202;
    /**
     * Used for the toasts and the error handler; NetWorkClient passes the application base
     * context.
     */
    private Context context;

    public mAuthenticatorInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        // The code is checked only after the rest of the chain has answered. If proceed throws an
        // IOException, it propagates and no toast is shown.
        Response response = chain.proceed(request);

        if (response.code() == 401) {
            Log.e("heepErrorCode", "intercept: " + response.code());
            // OkHttp runs interceptors off the main thread, so toasts and error UI are posted to
            // the UI thread.
            UiThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ApiErrorHelper.handleCommonError(context, new ApiException(401, "token过期"));
                }
            });

        } else if (response.code() == 426) {
            UiThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.init(context).show("手机号或密码或验证码错误");
                }
            });

        } else if (response.code() != 200) {
            UiThreadUtil.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.init(context).show(MyApplication.getInstance().getBaseContext().getString(R.string.service_temporarily_unavailable));
                }
            });

        }


        return response;
    }
}
