/*
 * Persists login data, the user profile and two boolean flags in the user_info SharedPreferences
 * file. Objects are stored as Gson JSON strings under fixed keys, and saving null removes that
 * key. Writes use apply, so they reach disk in the background while reads in the same process see
 * them at once. The singleton holds only the Gson instance and fetches the preferences from the
 * application on each call.
 */
package com.galrovo.teacher.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.galrovo.teacher.application.MyApplication;
import com.galrovo.teacher.bean.LoginUserData;
import com.galrovo.teacher.bean.UserInfoBean;
import com.google.gson.Gson;

/**
 * 用户信息管理：登录信息、用户资料、隐私协议同意状态、护眼模式，保存在 SharedPreferences 中
 */
public class UserManager {

    private static final String SP_NAME = "user_info";
    private static final String KEY_LOGIN_DATA = "login_data";
    /**
     * This is the same string as the file name, but it is only a key inside that file.
     */
    private static final String KEY_USER_INFO = "user_info";
    private static final String KEY_FIRST = "is_first";

    private static volatile UserManager ins;

    private final Gson gson = new Gson();

    private UserManager() {
    }

    public static UserManager getIns() {
        if (ins == null) {
            synchronized (UserManager.class) {
                if (ins == null) {
                    ins = new UserManager();
                }
            }
        }
        return ins;
    }

    private SharedPreferences getSp() {
        return MyApplication.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 登录信息(token)，未登录返回 null
     */
    public LoginUserData getLoginData() {
        String json = getSp().getString(KEY_LOGIN_DATA, null);
        return json == null ? null : gson.fromJson(json, LoginUserData.class);
    }

    public void saveLoginData(LoginUserData loginData) {
        if (loginData == null) {
            clearLoginData();
            return;
        }
        getSp().edit().putString(KEY_LOGIN_DATA, gson.toJson(loginData)).apply();
    }

    public void clearLoginData() {
        getSp().edit().remove(KEY_LOGIN_DATA).apply();
    }

    /**
     * 用户资料，未保存时返回空对象
     */
    public UserInfoBean getUser() {
        String json = getSp().getString(KEY_USER_INFO, null);
        UserInfoBean user = json == null ? null : gson.fromJson(json, UserInfoBean.class);
        // The result is never null: a missing record gives a fresh UserInfoBean, so callers need
        // no null check.
        return user == null ? new UserInfoBean() : user;
    }

    public void saveUserInfo(UserInfoBean userInfo) {
        if (userInfo == null) {
            clearUserInfo();
            return;
        }
        getSp().edit().putString(KEY_USER_INFO, gson.toJson(userInfo)).apply();
    }

    public void clearUserInfo() {
        getSp().edit().remove(KEY_USER_INFO).apply();
    }

    /**
     * 是否已同意用户隐私协议
     */
    public boolean isFirst() {
        // Defaults to false until setFirst(true) is called.
        return getSp().getBoolean(KEY_FIRST, false);
    }

    public void setFirst(boolean first) {
        getSp().edit().putBoolean(KEY_FIRST, first).apply();
    }

    /**
     * 是否开启护眼模式
     *
     * @param key SaveMessageType.SHIELD_EYES_MODE.getSaveCode()
     */
    public boolean getShieldEyesMode(String key) {
        // The key comes from the caller, so any boolean in this file can be read this way. An
        // absent key gives false.
        return getSp().getBoolean(key, false);
    }
}
