/*
 * Decides where the splash screen goes next. getAdvertisingImage requests the start-up
 * advertisement; when the server returns code 0 with data, it opens the advertising page and
 * passes that data as the AdvertisingBean extra. A failed request, any other code or null data
 * falls back to judgeIntent, which opens the main screen when login data is stored and the login
 * screen otherwise. Every path finishes the splash activity.
 */
package com.galrovo.teacher.ui.presenter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.galrovo.teacher.base.BasePresenter;
import com.galrovo.teacher.bean.AdvertisingBean;
import com.galrovo.teacher.bean.base.BaseObjectModel;
import com.galrovo.teacher.net.BaseSubscriber;
import com.galrovo.teacher.net.NetWorkClient;
import com.galrovo.teacher.ui.activity.AdvertisingPageActivity;
import com.galrovo.teacher.ui.activity.MainActivity;
import com.galrovo.teacher.ui.activity.login.LoginActivity;
import com.galrovo.teacher.ui.iView.ISplashView;
import com.galrovo.teacher.utils.UserManager;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SplashPresenter extends BasePresenter<ISplashView> {

    public SplashPresenter(Context context, ISplashView iView) {
        super(context, iView);
    }

    /**
     * Login data is the only test: stored data opens MainActivity, null opens LoginActivity, and
     * the splash activity is finished either way.
     */
    public void judgeIntent(Activity activity){
        if (UserManager.getIns().getLoginData()!=null){
            context.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        } else {
            context.startActivity(new Intent(activity, LoginActivity.class));
            activity.finish();
        }
    }

    public void getAdvertisingImage(final Activity activity){
        NetWorkClient.getInstance().getStartUpDiagram(0)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new BaseSubscriber<BaseObjectModel<AdvertisingBean>>(context,false){

                    @Override
                    public void onError(Throwable e) {
                        // A failed request continues to the next screen after the base error
                        // handling runs, so an error never leaves the user on the splash screen.
                        super.onError(e);
                        //进入首页
                        judgeIntent(activity);
                    }

                    @Override
                    public void onNext(BaseObjectModel<AdvertisingBean> listBaseObjectModel) {
                        super.onNext(listBaseObjectModel);
                        if (listBaseObjectModel.code.equals("0")){
                            //成功
                            //广告图
                            if (listBaseObjectModel.getData() != null){
                                //有广告图进入广告页
                                activity.startActivity(new Intent(activity, AdvertisingPageActivity.class).putExtra("AdvertisingBean",listBaseObjectModel.getData()));
                                // Finishing here removes the splash screen from the back stack, so
                                // pressing back on the advertising page does not return to it.
                                activity.finish();
                            } else {
                                //进入首页
                                judgeIntent(activity);
                            }
                        } else {
                            //进入首页
                            judgeIntent(activity);
                        }
                    }
                });
    }
}
