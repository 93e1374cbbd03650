/*
 * Handles an ApiException with code 401 by logging the user out: it clears stored login data and
 * user info, shows the exception message, posts "refresh_logout" on RxBus and starts LoginActivity
 * in a fresh task. All other codes are ignored.
 */
package com.galrovo.teacher.net;

import android.content.Context;
import android.content.Intent;

import com.galrovo.teacher.ui.activity.login.LoginActivity;
import com.galrovo.teacher.utils.RxBus;
import com.galrovo.teacher.utils.ToastUtils;
import com.galrovo.teacher.utils.UserManager;

/**
 * @Description 通用接口错误处理：401登录过期则退出登录并回到登录页
 **/
public class ApiErrorHelper {

    public static void handleCommonError(Context context, ApiException e) {
        if (e.getCode() == 401) {
            // The first call clears login data, so later 401s that arrive after it return here and
            // do not repeat the logout.
            if (UserManager.getIns().getLoginData() == null) {
                return;
            }
            UserManager.getIns().clearLoginData();
            UserManager.getIns().clearUserInfo();
            ToastUtils.init(context).show(e.getMessage());
            RxBus.getInstance().post("refresh_logout");
            Intent intent = new Intent(context, LoginActivity.class);
            // NEW_TASK lets a non-Activity context start the screen, and CLEAR_TASK removes the
            // activities already in that task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }
}
