/*
 * Gives every activity a shared lifecycle. onCreate registers the activity with MyActivityManager,
 * sets the layout from getLayoutID and binds views. It then subscribes to RxBus string and
 * MessageEvent messages delivered on the main thread and finally calls initPresenter; onDestroy
 * undoes each step. Subclasses react to messages by overriding handleMessage, handleMessageValue
 * and refreshLogin, which do nothing by default.
 */
package com.galrovo.teacher.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galrovo.teacher.utils.MessageEvent;
import com.galrovo.teacher.utils.MyActivityManager;
import com.galrovo.teacher.utils.RxBus;
import com.galrovo.teacher.utils.ToastUtils;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * @Description Activity基类：加载布局、绑定控件、初始化Presenter、接收RxBus消息
 **/
public abstract class BaseActivity<P extends BasePresenter> extends AppCompatActivity {

    protected final String TAG = getClass().getSimpleName();
    private Unbinder unbinder;
    private Subscription messageSubscription;
    private Subscription eventSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MyActivityManager.addActivity(this);
        setContentView(getLayoutID());
        // Binding must follow setContentView, since the views have to exist before ButterKnife can
        // find them.
        unbinder = ButterKnife.bind(this);
        messageSubscription = RxBus.getInstance().toObservable(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String message) {
                        // Only the exact text "refresh_logiin" triggers refreshLogin, and that
                        // message still reaches handleMessage afterwards.
                        if (message.equals("refresh_logiin")) {
                            refreshLogin();
                        }
                        handleMessage(message);
                    }
                });
        eventSubscription = RxBus.getInstance().toObservable(MessageEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MessageEvent>() {
                    @Override
                    public void call(MessageEvent messageEvent) {
                        handleMessageValue(messageEvent);
                    }
                });
        // Called last, so the presenter starts with views bound and both subscriptions active.
        initPresenter();
    }

    protected abstract int getLayoutID();

    protected abstract void initPresenter();

    /**
     * RxBus字符串消息
     */
    protected void handleMessage(String message) {
    }

    /**
     * RxBus带参数的消息
     */
    protected void handleMessageValue(MessageEvent messageEvent) {
    }

    /**
     * 登录成功
     */
    protected void refreshLogin() {
    }

    public void showToast(String message) {
        ToastUtils.init(this).show(message);
    }

    public void startActivity(Class<?> cls) {
        startActivity(new Intent(this, cls));
    }

    /**
     * 隐藏软键盘
     */
    public void hintKeyboard() {
        View view = getCurrentFocus();
        // With no focused view there is no window token to pass, so nothing is hidden.
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyActivityManager.removeActivity(this);
        // Unsubscribing stops RxBus from delivering to this destroyed activity and releases the
        // references the anonymous subscribers hold to it.
        messageSubscription.unsubscribe();
        eventSubscription.unsubscribe();
        // Clears the view fields bound in onCreate.
        unbinder.unbind();
    }
}
