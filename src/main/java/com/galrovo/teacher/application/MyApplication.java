/*
 * Starts the app process. onCreate records the instance returned by getInstance and can point
 * NetWorkClient at a server taken from a system property. It initialises sharing and push only
 * when UserManager.getIns().isFirst() is true. It also hosts React Native with two packages and
 * keeps in memory the values that screens hand to each other, such as the selected home day and
 * exercise lists, which stay null until set.
 */
package com.galrovo.teacher.application;

import android.app.Application;
import android.text.TextUtils;

import com.facebook.react.ReactApplication;
import com.facebook.react.ReactNativeHost;
import com.facebook.react.ReactPackage;
import com.galrovo.teacher.bean.MoreExerciseBean;
import com.galrovo.teacher.bean.TaskCallBackBean;
import com.galrovo.teacher.bean.UnitTestingTaskListBean;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.rn.EventReactPackage;
import com.galrovo.teacher.rn.MyReactPackage;
import com.galrovo.teacher.utils.Constants;
import com.galrovo.teacher.utils.UserManager;
import com.mob.MobSDK;

import java.util.Arrays;
import java.util.List;

import cn.jpush.android.api.JPushInterface;

/**
 * @Description 应用入口：服务器地址设置、隐私协议同意后的第三方SDK初始化、React Native宿主、页面间传递的数据
 **/
public class MyApplication extends Application implements ReactApplication {

    /**
     * 服务器地址设置（如 127.0.0.1:8443/app），未设置时使用默认地址
     */
    public static final String SERVER_SETTING = "teacher.server";

    /**
     * Assigned in onCreate, so getInstance returns null before that runs.
     */
    private static MyApplication instance;

    /**
     * Starts as "" and setRegistrationId maps null to "", so getRegistrationId never returns null.
     */
    private String registrationId = "";
    private String homeSelectDay;
    private String cityName;
    private TaskCallBackBean taskCallBackBean;
    private List<MoreExerciseBean> moreMyExercisesList;
    private List<MoreExerciseBean> moreExercisesSystemList;
    private UnitTestingTaskListBean unitTestingTaskListBean;

    private final ReactNativeHost reactNativeHost = new ReactNativeHost(this) {
        @Override
        public boolean getUseDeveloperSupport() {
            // With developer support off, the host loads its bundled JavaScript instead of
            // connecting to a development server.
            return false;
        }

        @Override
        protected List<ReactPackage> getPackages() {
            // Only these two packages are registered, so JavaScript can reach native modules only
            // through them.
            return Arrays.<ReactPackage>asList(new MyReactPackage(), new EventReactPackage());
        }
    };

    public static MyApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // The value comes from System.getProperty, so it applies only when that property is set in
        // this process; a missing or empty value keeps NetWorkClient's default.
        String server = System.getProperty(SERVER_SETTING);
        if (!TextUtils.isEmpty(server)) {
            NetWorkClient.reset(server);
            // The image upload URL is rebuilt from the base URL just set, so it follows the chosen
            // server.
            Constants.DEFAULT_IMG_SERVER_URL = NetWorkClient.getBaseUrl() + "file/upload";
        }
        //已同意隐私协议
        if (UserManager.getIns().isFirst()) {
            initMob();
            JPushInterface.init(this);
            // The id is read right after init, and a null id is stored as "".
            setRegistrationId(JPushInterface.getRegistrationID(this));
        }
    }

    /**
     * 同意隐私协议后初始化分享/第三方登录
     */
    public void initMob() {
        MobSDK.submitPolicyGrantResult(true);
        MobSDK.init(this);
    }

    @Override
    public ReactNativeHost getReactNativeHost() {
        return reactNativeHost;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public void setRegistrationId(String registrationId) {
        this.registrationId = registrationId == null ? "" : registrationId;
    }

    public String getHomeSelectDay() {
        return homeSelectDay;
    }

    public void setHomeSelectDay(String homeSelectDay) {
        this.homeSelectDay = homeSelectDay;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public TaskCallBackBean getTaskCallBackBean() {
        return taskCallBackBean;
    }

    public void setTaskCallBackBean(TaskCallBackBean taskCallBackBean) {
        this.taskCallBackBean = taskCallBackBean;
    }

    public List<MoreExerciseBean> getMoreMyExercisesList() {
        return moreMyExercisesList;
    }

    public void setMoreMyExercisesList(List<MoreExerciseBean> moreMyExercisesList) {
        this.moreMyExercisesList = moreMyExercisesList;
    }

    public List<MoreExerciseBean> getMoreExercisesSystemList() {
        return moreExercisesSystemList;
    }

    public void setMoreExercisesSystemList(List<MoreExerciseBean> moreExercisesSystemList) {
        this.moreExercisesSystemList = moreExercisesSystemList;
    }

    public UnitTestingTaskListBean getUnitTestingTaskListBean() {
        return unitTestingTaskListBean;
    }

    public void setUnitTestingTaskListBean(UnitTestingTaskListBean unitTestingTaskListBean) {
        this.unitTestingTaskListBean = unitTestingTaskListBean;
    }
}
