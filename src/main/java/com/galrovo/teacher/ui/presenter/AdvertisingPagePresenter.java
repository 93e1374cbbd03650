/*
 * Runs the advertising page countdown on a background thread and then routes the user onward.
 * countDown starts a thread that ticks once a second and reports 3, 2, 1 and 0 to the view while
 * mWorking stays true. release clears that flag, interrupts the thread and joins it before
 * returning. judgeIntent picks the main screen or the login screen by whether login data is
 * stored.
 */
package com.galrovo.teacher.ui.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.ui.activity.MainActivity;
import com.galrovo.teacher.ui.activity.login.LoginActivity;
import com.galrovo.teacher.ui.iView.IAdvertisingPageView;
import com.galrovo.teacher.utils.UserManager;

public class AdvertisingPagePresenter extends BasePresenter<IAdvertisingPageView> {

    public AdvertisingPagePresenter(Context context, IAdvertisingPageView iView) {
        super(context, iView);
    }

    private boolean mWorking = false;
    private Thread mThread;

    public void countDown(){
        //开启线程，计数
        mWorking = true;
        mThread = new Thread(new Runnable() {
            @Override
            public void run() {
                // Each pass sleeps one second before it reports, so the view gets 3 after one
                // second and 0 after four. Once mWorking is false, the remaining passes are
                // skipped without sleeping.
                for (int i = 3; i >= 0; i--) {
                    try {
                        if (mWorking){
                            Thread.sleep(1000);
                            iView.showCodeTime(i);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
        mThread.start();
    }

    @Override
    public void release() {
        super.release();
        // The interrupt wakes a sleeping thread at once, and the join waits for the loop to end,
        // so the view gets no further ticks after release returns.
        if (mWorking) {
            mWorking = false;
            mThread.interrupt();
            try {
                mThread.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }

    public void judgeIntent(Activity activity){
        if (UserManager.getIns().getLoginData()!=null){
            context.startActivity(new Intent(activity, MainActivity.class));
        } else {
            context.startActivity(new Intent(activity, LoginActivity.class));
        }
        activity.finish();
    }

}
