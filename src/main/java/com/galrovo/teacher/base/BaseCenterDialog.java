/*
 * Base for centered dialog fragments. On view creation it reads the arguments and applies the
 * subclass's title, outside-touch and back-key choices. It then inflates and binds the layout,
 * subscribes to MessageEvent posts on the bus, and hands the view to initView. onStart centers the
 * window and sets its dim, and onDestroyView releases the subscription and bindings, so each view
 * lifetime gets its own pair.
 */
package com.galrovo.teacher.base;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galrovo.teacher.utils.MessageEvent;
import com.galrovo.teacher.utils.RxBus;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * @Description 居中弹窗基类
 **/
public abstract class BaseCenterDialog extends DialogFragment {

    private Unbinder unbinder;
    private Subscription eventSubscription;

    /**
     * 读取传入参数
     */
    protected abstract void initBundle(Bundle bundle);

    /**
     * 布局id
     */
    protected abstract int setViewId();

    /**
     * 背景透明度 0-1
     */
    protected abstract float halfTpValue();

    /**
     * 返回键能否关闭
     */
    protected abstract boolean clickBack();

    /**
     * 点击外部能否关闭
     */
    protected abstract boolean setOutSide();

    protected abstract void initView(View view);

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Arguments are read first so that initView and the other hooks can use values stored
        // here.
        initBundle(getArguments());
        // A window feature must be requested before the dialog's content is set, which is why this
        // happens here and not in onStart.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(setOutSide());
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // Returning true consumes the back key, so when clickBack() is false the press
                // never reaches the dialog and it stays open; all other keys pass through.
                return keyCode == KeyEvent.KEYCODE_BACK && !clickBack();
            }
        });
        View view = inflater.inflate(setViewId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        eventSubscription = RxBus.getInstance().toObservable(MessageEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<MessageEvent>() {
                    @Override
                    public void call(MessageEvent messageEvent) {
                        handleMessageValue(messageEvent);
                    }
                });
        initView(view);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The dialog's window is adjusted in onStart because the dialog is shown there;
        // halfTpValue() in 0 to 1 sets how much the content behind darkens, e.g. 0.5 dims it by
        // half.
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.dimAmount = halfTpValue();
        window.setAttributes(params);
    }

    /**
     * RxBus带参数的消息
     */
    protected void handleMessageValue(MessageEvent event) {
    }

    /**
     * 立即显示：返回时弹窗的控件已创建
     */
    public void showThis(FragmentManager manager, String tag) {
        // showNow commits the transaction synchronously, so the view and its bound controls exist
        // once this returns.
        showNow(manager, tag);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops bus events from reaching handleMessageValue once the view is gone.
        eventSubscription.unsubscribe();
        unbinder.unbind();
    }
}
