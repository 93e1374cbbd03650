/*
 * Base fragment that inflates getLayoutResId() and binds its views. In onViewCreated it subscribes
 * to two bus streams, delivered on the main thread: plain strings go to handleMessage and
 * MessageEvent objects go to handleMessageValue. It then calls initPresenter. Helpers finish a
 * refresh layout, show toasts and start activities. onDestroyView ends both subscriptions and the
 * binding, so they live as long as the view.
 */
package com.galrovo.teacher.base;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.galrovo.teacher.utils.MessageEvent;
import com.galrovo.teacher.utils.RxBus;
import com.galrovo.teacher.utils.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * @Description Fragment基类：加载布局、绑定控件、初始化Presenter、接收RxBus消息
 **/
public abstract class BaseFragment<P extends BasePresenter> extends Fragment {

    /**
     * Simple name of the runtime subclass, usable as a log tag.
     */
    protected final String TAG = getClass().getSimpleName();
    private Unbinder unbinder;
    private Subscription messageSubscription;
    private Subscription eventSubscription;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Subscribing after the view exists lets handlers touch bound views; observeOn moves
        // delivery to the main thread whatever thread posted the event.
        messageSubscription = RxBus.getInstance().toObservable(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String message) {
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
        // Runs last, so the presenter starts with views bound and both bus listeners active.
        initPresenter();
    }

    protected abstract int getLayoutResId();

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
     * 结束刷新和加载更多
     *
     * @param success 是否加载成功
     * @param hasMore 是否还有更多数据
     */
    protected void stopRefresh(RefreshLayout refreshLayout, boolean success, boolean hasMore) {
        // Refresh always ends; the load-more footer either closes normally or, when hasMore is
        // false, switches to its no-more-data state.
        refreshLayout.finishRefresh();
        if (hasMore) {
            refreshLayout.finishLoadMore();
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }

    public void showToast(String message) {
        // Uses the host activity as context, so the fragment has to be attached when this is
        // called.
        ToastUtils.init(getActivity()).show(message);
    }

    public void startActivity(Class<?> cls) {
        // Builds an explicit Intent from the host activity to the given class.
        startActivity(new Intent(getActivity(), cls));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Ends both bus subscriptions so no handler runs against a destroyed view, then releases
        // the bindings.
        messageSubscription.unsubscribe();
        eventSubscription.unsubscribe();
        unbinder.unbind();
    }
}
