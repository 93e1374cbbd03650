/*
 * Formats a duration in seconds as a minutes:seconds string. It also opens ReadAloudActivity once
 * the RECORD_AUDIO permission request through PermissionsHelper reports success. The permission
 * callback both starts the new screen and finishes the current activity, so those two steps always
 * happen together.
 */
package com.galrovo.teacher.ui.presenter.home;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import com.galrovo.teacher.R;
import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.ResultListBean;
import com.galrovo.teacher.ui.activity.home.ReadAloudActivity;
import com.galrovo.teacher.ui.iView.home.IPlayAudioView;
import com.galrovo.teacher.utils.PermissionsHelper;

/**
 * 语音播放选择界面的presenter
 */
public class PlayAudioPresenter extends BasePresenter<IPlayAudioView> {
    public PlayAudioPresenter(Context context, IPlayAudioView iView) {
        super(context, iView);
    }

    // 计算时间的方法
    public String calculateTime(int time) {//计算秒数
        int minute;
        int second;
        // At 60 seconds or more the time is split with / and %: 125 gives 2 and 5 and returns
        // 02:05, while 754 gives 12 and 34 and returns 12:34.
        if (time >= 60) {
            minute = time / 60;
            second = time % 60;
            //分钟再0~9
            if (minute >= 0 && minute < 10) {
                //判断秒
                if (second >= 0 && second < 10) {
                    // Both parts below 10 get a leading zero, as in 02:05.
                    return "0" + minute + ":" + "0" + second;
                } else {
                    return "0" + minute + ":" + second;
                }
            } else {
                //秒数再0~9
                if (second >= 0 && second < 10) {
                    // From 10 minutes up the minute part is printed unpadded, so 6000 seconds
                    // gives 100 and 0 and returns 100:00.
                    return minute + ":" + "0" + second;
                } else {
                    return minute + ":" + second;
                }
            }
        } else if (time < 60) {
            // Below 60 seconds the minute part is fixed as 00, so 7 returns 00:07 and 45 returns
            // 00:45.
            second = time;
            if (second >= 0 && second < 10) {
                return "00:" + "0" + second;
            } else {
                return "00:" + second;
            }
        }

        return null;
    }

    /**
     * 启动朗读界面
     *
     * @param activity
     * @param bean
     * @param lessonName
     * @param bookId
     * @param lessonId
     */
    public void startReadAloudActivity(Activity activity, ResultListBean bean, String lessonName, String bookId, String lessonId) {
        //申请权限，
        PermissionsHelper.getPermissions(context,//上下文
                activity,//activity
                "\u83b7\u53d6\u9ea6\u514b\u98ce\u6743\u9650",//提示框的标题
                "\u4ee5\u4fbf\u5728\u5f55\u5236\u8bed\u97f3\u8bc4\u8bed\u3001\u7ec3\u4e60\u5f55\u97f3\u7b49\u529f\u80fd\u4e2d\u91c7\u96c6\u60a8\u7684\u58f0\u97f3",//具体的提示内容
                new PermissionsHelper.MyClickListener() {//提供一个被点击后的回调方法，知道是否点击了
                    @Override
                    public void onClick(boolean isOpen) {
                        if (isOpen) {
                            ReadAloudActivity.startReadAloudActivity(activity, bean, lessonName, bookId, lessonId);
                            // Finishing after the start removes this screen from the back stack,
                            // so leaving ReadAloudActivity does not return here.
                            activity.finish();
                        } else {
                            // When the helper reports false, nothing is started and this activity
                            // stays open with a toast from BasePresenter's showToast.
                            showToast(activity.getString(R.string.permission_request_denied));
                        }
                    }
                }, Manifest.permission.RECORD_AUDIO);
    }
}
